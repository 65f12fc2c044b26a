/*
 * Downloads an XML list from a fixed server and handles each item whose AppID matches this app's.
 * The handling depends on the item's Type: logging, asking the user to download or update, or
 * opening a market or web link. ChecNewApp saves the context and, when a network is up, starts
 * loadSpecialGameOnline. Its background step fetches the text through GetDataFromSourceURL, parses
 * it with convertStringToDocument and keeps the Item nodes. Its post-execute step then reads each
 * item's child values with getValueOfNode and shows dialogs or starts activities. The saved field
 * ct is the state shared between the caller and the task, so ChecNewApp must run before any dialog
 * is built.
 */
package share.wifi.mobile.network.forlaptop.android;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;


public  class Specialappsai {
	public  Context ct;
	public final String ServerURL="https://appservice.example/Game";
	public final String ServerFolderAdv="/Adv";
	public final String fileSpecialGameURL="specialapp2.xml";
	/**
	 * Matched as a substring of each item's AppID, so an item AppID of "1010" or "205,101" matches
	 * as well as "101".
	 */
	public final String AppID="101";
	/**
	 * Downloads the text at ServerURL + folder + "/" + name; with ServerFolderAdv and
	 * fileSpecialGameURL that is ServerURL followed by "/Adv/specialapp2.xml". It blocks on
	 * network I/O, and in this class it is reached only from the task's background step. It
	 * returns an empty string when there is no entity or when a protocol or I/O error occurs,
	 * because qResult is assigned only after the whole body has been read.
	 */
	public String GetDataFromSourceURL(String _serverfolder,String sourceNameURL) // cusomizeable
	{
		String QueryURL=ServerURL+_serverfolder+"/"+sourceNameURL;  
	    String qResult = "";  
	    HttpClient httpClient = new DefaultHttpClient();  
	    HttpGet httpGet = new HttpGet(QueryURL);  
	    try  
	    {  
	        HttpResponse httpResponse = httpClient.execute(httpGet);       
	        HttpEntity httpEntity = httpResponse.getEntity();  
	        if (httpEntity != null) {  
	            InputStream inputStream = httpEntity.getContent();               
	            Reader in = new InputStreamReader(inputStream);  
	            BufferedReader bufferedreader = new BufferedReader(in);  
	            StringBuilder stringBuilder = new StringBuilder();  
	              String stringReadLine = null;  
	              while ((stringReadLine = bufferedreader.readLine()) != null) {  
	                  // readLine strips each line terminator, so every line is re-ended with "\n";
	                  // a non-empty body therefore always ends in a newline and "\r\n" endings
	                  // become "\n".
	                  stringBuilder.append(stringReadLine + "\n");  
	            }  
	            qResult = stringBuilder.toString();  
	      }  
	    }  
	    catch (ClientProtocolException e)  
	    {  
	    e.printStackTrace();  
	        } catch (IOException e) {  
	        e.printStackTrace();  
	    }   
	    // Reached after success and after either caught exception, releasing this call's
	    // connections; every call creates its own client.
	    httpClient.getConnectionManager().shutdown();
	      
	    return qResult;  
	}

	/**
	 * The context is saved first because the task's dialogs and startActivity calls read it later
	 * through GetContext or ct. When offline, nothing happens and no task is started.
	 */
	public void ChecNewApp(Context c)
	{
		   ct=c;
		   if (checkOnlineState(c)) 
		   {
		      new loadSpecialGameOnline().execute();
		   }
	}
	public Context GetContext() // cusomizeable
	{
		return ct;
	}

    /**
     * True when an active network exists and is connected or still connecting, so a connection in
     * progress counts as online; false when there is no active network at all.
     */
    public  boolean  checkOnlineState(Context c)
    {
          ConnectivityManager CManager =  (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo NInfo = CManager.getActiveNetworkInfo();
          return NInfo!=null && NInfo.isConnectedOrConnecting();
    }
   
    /**
     * Parses the text into a DOM and returns null on any configuration, parse or I/O error. An
     * empty string, as GetDataFromSourceURL returns on failure, does not parse and yields null,
     * which doInBackground checks for. The bytes come from the platform default charset.
     */
    public Document convertStringToDocument(String src ) 
    { 
	      Document dest = null; 
	      DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance(); 
	      // refuse DOCTYPE declarations so remote XML cannot pull in external entities
	      try {
	        dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	      } catch (ParserConfigurationException e)
	      {
	        // parser does not support the feature
	      }
	      dbFactory.setExpandEntityReferences(false);
	      DocumentBuilder parser; 
	      try { 
	        parser = dbFactory.newDocumentBuilder(); 
	        dest = parser.parse(new ByteArrayInputStream(src.getBytes())); 
	      } catch (ParserConfigurationException e1) 
	      { 
	        e1.printStackTrace(); 
	      } catch (SAXException e) 
	      { 
	        e.printStackTrace(); 
	      } catch (IOException e) 
	      { 
	        e.printStackTrace(); 
	      } 
	      return dest; 
    } 
    
    
    public Document getDataXML(String _serverfolder,String fname)
    {
    	return convertStringToDocument(GetDataFromSourceURL(_serverfolder,fname));
    }
    
    /// chuc nang khac
    String getValueOfNode(String nodename,NodeList arrsource)
    {
    	// Looks only at the nodes given, not their descendants, compares names ignoring case and
    	// returns the trimmed text of the first match. No match or an empty list gives "", so
    	// callers never receive null.
    	String strret="";
    	for(int inti=0;inti<arrsource.getLength();inti++)
    	  if (arrsource.item(inti).getNodeName().equalsIgnoreCase(nodename))
    	  {
    		  strret = arrsource.item(inti).getTextContent().trim();
    		  break;
    	  }
    	return strret;
    }
    
    
    /**
     * The fetch and parse run off the UI thread and the dialog work runs on it. arrData hands the
     * result from doInBackground to onPostExecute and stays null if the fetch or parse fails.
     */
    class loadSpecialGameOnline extends AsyncTask<Void,Void,Void> // cusomizeable
    {
    	NodeList arrData; 
    	@Override
    	protected void onPreExecute()  
    	{									
    		super.onPreExecute();
    		
    	}

    	@Override
    	protected Void doInBackground(Void... params) 
    	{

    		// Waits on this task's own monitor five times for up to 1 ms each, so the fetch starts
    		// after a pause of only a few milliseconds; the synchronized block is required because
    		// wait needs the monitor held.
    		synchronized (this)
    		 {
    			for (int counter = 0;counter<= 4;counter++)
                {
    				try
    				{
    				  wait(1);
    				}
    				catch(InterruptedException e)
    				{
    					e.printStackTrace();
    				}
                }
     		}
			 
    		try
			{
				  
				   Document objXML=getDataXML(ServerFolderAdv,fileSpecialGameURL); // cusomizeable
					if (objXML!=null)
					{
		      		  
		      		  // Collects every Item element at any depth in document order; an empty list
		      		  // is kept as is and leads to no dialogs.
		      		  arrData=objXML.getElementsByTagName("Item");
		      		  
					}
			}
			catch(DOMException x)
			{
				x.printStackTrace();
			}
    		
			
			return null;
    	}
    	@Override
    	protected void onPostExecute(Void args) 
    	{
    		String _AppID;
    		String _AppName;
    		String _Type;
    		
    		// Nothing is shown when the fetch or parse failed, since arrData is then still null.
    		if (arrData!=null) 
    		{
	   			  if (arrData.getLength()>0)
	   			     for (int i=0;i<arrData.getLength();i++)
	   			     {
	   			    	{
	   			    	    // The child list also holds text nodes such as whitespace;
	   			    	    // getValueOfNode passes over them because their names never equal the
	   			    	    // tag names asked for.
	   			    	    NodeList properties=arrData.item(i).getChildNodes();
	   			    		_AppID=getValueOfNode("AppID",properties);
	   			    		_Type=getValueOfNode("Type",properties);
	   			    		_AppName=getValueOfNode("AppName",properties);
	   			    		// Declared final because the dialog listeners below capture it.
	   			    		final String _AppPath=getValueOfNode("AppPath",properties);
	   			    		// Each Type test below is independent, so a Type such as "12" shows
	   			    		// both the Type 1 and Type 2 dialogs, and an empty Type matches none
	   			    		// of them.
	   			    		if ((_AppID.contains(AppID))) 
	   			    		{
	   			    			
	   			    			Log.d("abcd","abcd:"+_AppID);// cusomizeable
	   			    			if (_Type.contains("0"))
	   			    			{
	   			    				
	   			    				Log.d("abcd","abcd:Type 0");// cusomizeable
	   			    				
	   			    			}
	   			    			if (_Type.contains("1")) // info
	   			    			{
	   			    				
	   			    				Log.d("abcd","abcd:Type 1");// cusomizeable
	   			    	  			// Built with the context saved by ChecNewApp; the negative
	   			    	  			// button only dismisses the dialog.
	   			    	  			new AlertDialog.Builder(GetContext())
	   			    		    	.setTitle(_AppName)
	   			    		    	.setMessage("Download "+_AppName+" Free?")
	   			    		    	
	   			    		    	.setPositiveButton("Yes", new DialogInterface.OnClickListener()
	   			    		    	{
	   			    		        	public void onClick(DialogInterface dialog, int which) 
	   			    		        	{						        		             
	   						              // AppPath is used as the package id of a market details
	   						              // link. If no app can handle the link, the exception is
	   						              // printed and nothing else happens.
	   						              String strMarket="market://details?id="+_AppPath;
	   						              Log.d("abcd","abcd:strMarket:"+strMarket);// cusomizeable
	   						              Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(strMarket));
	   						                try {
	   						                	GetContext().startActivity(intent);
	   						                } catch (ActivityNotFoundException e) {
	   						                	e.printStackTrace();
	   						                }
	   			    		             }
	   			    		    	 }) 
	   			    		    	.setNegativeButton("No", new DialogInterface.OnClickListener()
	   			    		    	{
	   			    		        	     public void onClick(DialogInterface dialog, int which)
	   			    		        	     {
	   			    		        		 
	   			    		        	     } 
	   			    		        }).show(); 
	   			    			}
	   			    			// Same flow as Type 1 with update wording: the positive button
	   			    			// opens the market link for AppPath, and the negative button only
	   			    			// dismisses.
	   			    			if (_Type.contains("2")) // update bat buoc
	   			    			{
	   			    				
	   			    				Log.d("abcd","abcd:Type 2"); // cusomizeable
	   			    				new AlertDialog.Builder(GetContext())
	   			    		   		.setTitle(_AppName+" - Update")
	   			    		   		.setMessage("You need download new Vesion to Play")
	   			    		   		.setPositiveButton("Update", new DialogInterface.OnClickListener()
	   			    		   		{
	   			    		   			
	   				                 public void onClick(DialogInterface dialog, int which) 
	   				                 {						        		             
	   				                     String strMarket="market://details?id="+_AppPath;
	   				              		 Log.d("abcd","abcd:strMarket:"+strMarket);// cusomizeable
	   					                 Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(strMarket));
	   					                 try {
	   					                 	GetContext().startActivity(intent);
	   					                 } catch (ActivityNotFoundException e) {
	   					                 	e.printStackTrace();
	   					                 }
	   					       
	   				                      }
	   			    		   		  }) 
	   			    		         .setNegativeButton("No", new DialogInterface.OnClickListener() 
	   			    		          {
	   			    		        	  public void onClick(DialogInterface dialog, int which) 
	   				                      {
	   			    		        		 
		   				                  }
	   			    		                 }).show(); 
	   			    			}
	   			    			// Same flow as Type 2 with different wording; declining only
	   			    			// dismisses the dialog.
	   			    			if (_Type.contains("3")) // update  non bat buoc
	   			    			{
	   			    				
	   			    				Log.d("abcd","abcd:Type 3"); // cusomizeable
	   			    				new AlertDialog.Builder(GetContext())
	   			    		   		.setTitle(_AppName+" - Cập nhật")
	   			    		   		.setMessage("Bạn nên cập nhật phiên bản mới để sử dụng?")
	   			    		   		.setPositiveButton("Đồng ý", new DialogInterface.OnClickListener()
	   			    		   		{
	   			    		   			
	   				                 public void onClick(DialogInterface dialog, int which) 
	   				                 {						        		             
	   				                     String strMarket="market://details?id="+_AppPath;
	   				                     Log.d("abcd","abcd:strMarket:"+strMarket);// cusomizeable
	   					                 Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(strMarket));
	   					                 try {
	   					                 	GetContext().startActivity(intent);
	   					                 } catch (ActivityNotFoundException e) {
	   					                 	e.printStackTrace();
	   					                 }
	   					       
	   				                      }
	   			    		   		  }) 
	   			    		         .setNegativeButton("Lúc khác", new DialogInterface.OnClickListener() {
	   			    		        	     public void onClick(DialogInterface dialog, int which)
	   			    		        	     {
	   			    		        		 
	   			    		        	     }
	   			    		                 }).show(); 
	   			    			}
	   			    			// Opens the market link for AppPath straight away, without asking
	   			    			// the user.
	   			    			if (_Type.contains("4")) // go toi market
	   			    			{
	   			    				 String strMarket="market://details?id="+_AppPath;
	   				                 Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(strMarket));
	   				                 try {
	   				                 	GetContext().startActivity(intent);
	   				                 } catch (ActivityNotFoundException e) {
	   				                 	e.printStackTrace();
	   				                 }
	   			    			}
	   			    			if (_Type.contains("5")) // go toi web
	   			    			{
	   			    				  Uri webUri = Uri.parse(_AppPath);
	   			    				  String webScheme = webUri.getScheme();
	   			    				  // Only http and https links are opened. Any other scheme, or
	   			    				  // an AppPath with no scheme, makes getScheme return
	   			    				  // something else or null, so nothing happens.
	   			    				  if ("http".equalsIgnoreCase(webScheme) || "https".equalsIgnoreCase(webScheme))
	   			    				  {
	   				                  Intent intent = new Intent(Intent.ACTION_VIEW , webUri);
	   				                  intent.addCategory(Intent.CATEGORY_BROWSABLE);
	   					              try {
	   					              	GetContext().startActivity(intent);
	   					              } catch (ActivityNotFoundException e) {
	   					              	e.printStackTrace();
	   					              }
	   			    				  }
	   			    			}
	   			    			if (_Type.contains("6")) // suggest UC Browser from the market
	   			    			{
	   			    				// Uses ct directly, the same field GetContext returns. The
	   			    				// market link below is fixed and does not depend on AppPath.
	   			    				new AlertDialog.Builder(ct)
	   			                     .setTitle("Đề xuất cho bạn!")	   			                     
	   			                     .setMessage("Tải ứng trình duyệt UC Browser tối ưu cho di động") // cusomizeable
	   			                     .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	   			                         public void onClick(DialogInterface dialog, int which) { 
	   			                            
	   			                             	String strMarket="market://details?id=com.UCMobile.intl&referrer=utm_source%3Dpartner%2540samplestudio"; // cusomizeable
	   			    				              Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(strMarket));
	   			    				              try {
	   			    				              	ct.startActivity(intent);
	   			    				              } catch (ActivityNotFoundException e) {
	   			    				              	e.printStackTrace();
	   			    				              }
	   			                         }

	   			                     })
	   			                     
	   			                     
	   			                     .setNegativeButton("No", new DialogInterface.OnClickListener() {
	   			                         public void onClick(DialogInterface dialog, int which) {
	   			                             // Nothing to do
	   			                         }
	   			                     })
	   			                     .show();
	   			    			}
	   			    		}
	   			    	}
	   			     }
    			
    		}
    		
    	}
    }
}
