/*
 * Runs one screen that starts and stops Wi-Fi sharing with a name and password typed by the user,
 * alongside banner and interstitial ads and promotion dialogs chosen by the SIM country. onCreate
 * asks for Wi-Fi on, asks for mobile data on below Android 5 (from Android 5 it only warns), and
 * reads any running access point's settings through reflection. It then wires the START/STOP
 * button to ShareOnOff. TrangThai is the shared on/off flag: ShareOnOff and CheckCurrenHotSpot
 * write it, and the click handler and Vegiaodienkhoitao read it. When an interstitial is ready, a
 * start waits until the ad closes, and mstrSSID and mstrPass carry the values to the ad listener.
 */
package share.wifi.mobile.network.forlaptop.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MainActivityWifi extends Activity {
    /**
     * Set to 1 by ShareOnOff(1, ...) and by CheckCurrenHotSpot when an access point is already
     * enabled. Set back to 0 only by ShareOnOff(0, ...). The button handler picks the start or the
     * stop branch from it.
     */
    int TrangThai=0; // 0 off, 1 on
    /**
     * A new instance is created on every start and in CheckCurrenHotSpot. The stop branch of
     * ShareOnOff reuses whichever instance was created last, and onCreate always creates one
     * before the button can be pressed.
     */
    WifiApManagerWifi wifiApManager;
    Button btnShare;
    TextView txtSSID,txtPass;
    Boolean b_HoTroUC=true;
    /**
     * Created in onCreate after the click listener is attached. The listener only reads it when a
     * click happens, which is after onCreate has finished.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Hold the name and password of a start that waits behind an interstitial. A non-empty
     * mstrSSID tells onAdClosed to finish that start, and onAdClosed clears it afterwards.
     */
    String mstrSSID="",mstrPass="";
    private AdView adView;
    /**
     * Filled by CheckCurrenHotSpot from the running configuration, then copied into the text
     * fields by Vegiaodienkhoitao.
     */
    String SSIDHienTai="";
    String PassHienTai="";

    /**
     * super is not called, so Back does not close the activity. It only opens the exit dialog, and
     * that dialog's negative button is what calls finish().
     */
    @Override
    public void onBackPressed() {
        // Hien thi them tin khac
        MoiChaoDungUCCuoiApp();
    }



	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Duoi Android 5 thi tu dong bat 3G, tu Android 5 chi nhac nguoi dung
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Bat3G();
        }else {

            Bat3G_Android5();
        }

        BatWifi();

		// Check app moi
        Specialappsai newAppChecker =  new Specialappsai();
		newAppChecker.ChecNewApp(this);


        // If the SIM country contains "US", the opening promotion dialog is skipped. Every other
        // country gets it on each launch, including an empty code.
        if (!isUSA()){
			// moi chao dung UC
			MoiChaoDungUCDauApp();

		}


        // Kiem tra xem có đang hotspot chưa
        CheckCurrenHotSpot();


        // QUANG CAO
		// Lookup your AdView in your application's layout
		 adView = (AdView) findViewById(R.id.adView);
		// Request an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);



        // CheckCurrenHotSpot runs before these views are looked up, so it only records state in
        // fields. Vegiaodienkhoitao copies that state into the views further down, once they
        // exist.
        txtSSID = (TextView) findViewById(R.id.inputUser);
		txtPass = (TextView) findViewById(R.id.inputPassword);
        btnShare = (Button) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strSSID = txtSSID.getText().toString();
				String strPass = txtPass.getText().toString();
				// The checks run in order, so an empty name is reported before a short password.
				// Only the minimum length of 8 is enforced: "abc1234" has 7 characters and is
				// refused, while "abcd1234" passes.
				if (strSSID.length() == 0) {
					Alert(MainActivityWifi.this, "Share Wifi", "Wifi name must not be empty", "OK");
				} else if (strPass.length() < 8) {
					Alert(MainActivityWifi.this, "Share Wifi", "Password must be 8-16 characters", "OK");
				} else if (TrangThai == 0) {
                    // Chua on
                    // Hiên quang cao
                    if (mInterstitialAd.isLoaded()) {
                        // Luu lai de bat chia se khi dong quang cao
                        mstrPass = strPass;
                        mstrSSID = strSSID;
                        // The start itself is finished later by onAdClosed, using the values saved
                        // just above.
                        HienQuangCaoTrungGian();
                    } else {
						// With no interstitial loaded, sharing starts at once, so a start never
						// waits for an ad to load.
						ShareOnOff(1, strSSID, strPass);
					}
                } else {
                    // Stopping ignores the typed name and password; only the branch with intStatur
                    // 1 reads them.
                    ShareOnOff(0, strSSID, strPass);

                    // After a stop, Wi-Fi is requested on again. Mobile data is retried only below
                    // Android 5, the only case where Bat3G's reflection is used.
                    BatWifi(); // bat lai wifi
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Bat3G(); // bat lai duong mang
                    }


                    // Queues an interstitial reload 5000 ms later on a Handler created on the main
                    // thread, so the reload runs outside the click handler.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            LoadQuangCaoTrungGian();
                        }
                    }, 5000);




                }
            }
        });
        // Must run after the views are looked up. If CheckCurrenHotSpot found sharing on, the form
        // shows the running name and key and the button reads STOP.
        Vegiaodienkhoitao();



        // setup ads
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// onAdClosed requests the next interstitial before anything else, so each ad that is shown
		// and closed is followed by a new load.
		mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();

                // Only the ad shown for a start has a saved name: the one shown after stopping
                // leaves sharing stopped.
                if (mstrSSID.length() > 0) {
                    // Finishes the start that waited at the button. Clearing mstrSSID afterwards
                    // stops a later ad close from starting it again.
                    ShareOnOff(1, mstrSSID, mstrPass);
                    mstrSSID = "";
                }
            }
        });


        // The first interstitial load is queued 1000 ms after onCreate. Until an ad has loaded,
        // isLoaded() is false and START shares immediately.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                LoadQuangCaoTrungGian();
            }
        }, 1000);


    }
    /**
     * Only asks WifiManager to enable Wi-Fi; the boolean result of setWifiEnabled is not read. It
     * is called at launch and after each stop.
     */
    void BatWifi() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
    }
    /**
     * Delegates to requestNewInterstitial; both delayed Runnables in onCreate call this method.
     */
    void LoadQuangCaoTrungGian(){
		requestNewInterstitial();
	}

    /**
     * Each call builds a fresh default AdRequest and loads it into the single shared
     * InterstitialAd object.
     */
    private void requestNewInterstitial() {
        // Create an ad request.

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }
	/**
	 * Does nothing when no ad is loaded, so callers can call it without checking first, as the
	 * stop branch of ShareOnOff does.
	 */
	void HienQuangCaoTrungGian(){
		// Show the ad if it's ready
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}

	}

	void LoadQuangCao() {
    	
    	// QUANG CAO
    	LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout2);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adView.setAdSize(AdSize.BANNER);
        
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        layout.addView(adView);

    }
    /**
     * Static, so any Context can show this one-button dialog. The button has a null listener, so
     * tapping it only dismisses the dialog.
     */
    public static void Alert(Context mcontext,String TitltThongBao,String NoiDungThongBao,String NoiDungButton ){
        new AlertDialog.Builder(mcontext)
                .setIcon(R.drawable.wifi4)
                .setTitle(TitltThongBao)
                .setMessage(NoiDungThongBao)
                .setNegativeButton(NoiDungButton, null)
                .show();
    }
    /**
     * With intStatur 1, builds a WPA/WPA2 PSK configuration from the name and password and enables
     * it. Any other value disables sharing, shows a stop notice and then an interstitial if one is
     * loaded. Both branches set TrangThai and the button label to match, so the next click takes
     * the other branch.
     */
    public void ShareOnOff(int intStatur,String strSSID,String strPass)
    {
        if(intStatur==1) // on
        {

            // Below Android 5, mobile data is requested again by reflection before each start.
            if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Bat3G();
            }


                // A fresh manager for every start; the stop branch later uses this same instance.
                wifiApManager = new WifiApManagerWifi(this);
                WifiConfiguration config = new WifiConfiguration();
                config.SSID=strSSID;
                config.preSharedKey = strPass;

                // Unlike preSharedKey, the WEP slot gets the password wrapped in double quotes,
                // the WifiConfiguration form for an ASCII key: pass12345 becomes "pass12345".
                config.wepKeys[0] = "\"" + strPass + "\"";
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

                // Both the WPA and RSN (WPA2) protocols are allowed, together with TKIP and CCMP
                // below, so clients using either generation can join.
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            	config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

                // Right after this call the label becomes STOP and TrangThai becomes 1, which
                // sends the next click to the stop branch.
                wifiApManager.setWifiApEnabled(config, true);
                btnShare.setText("STOP");
                TrangThai=1;

            // Confirms with exactly the values passed in, for example "Wifi Name: MyNet" on one
            // line and "Password: 12345678" on the next.
            Alert(this,"Share Wifi","Wifi Name: "+strSSID+"\n" +"Password: "+strPass,"OK");
            }
        else
        {
            // Disabling passes no configuration. It relies on wifiApManager having been set by an
            // earlier start or by CheckCurrenHotSpot.
            wifiApManager.setWifiApEnabled(null, false);
            TrangThai=0;
            btnShare.setText("START");
            Alert(this,"Share Wifi","Wifi Share - Stopped","OK");


            // Shown after the stop dialog; if no ad has loaded yet, nothing appears.
            HienQuangCaoTrungGian();
        }
    }
    /**
     * Changes the form only when TrangThai is 1; otherwise the views keep what the layout gives
     * them.
     */
    public void Vegiaodienkhoitao(){
        if (TrangThai==1) {
            btnShare.setText("STOP");
            txtSSID.setText(SSIDHienTai);
			txtPass.setText(PassHienTai);
        }

    }
    /**
     * Runs only when the access point state is enabled. It searches the runtime WifiManager
     * class's declared methods for getWifiApConfiguration and invokes it with no arguments to read
     * the running name and key. If no method has that name, or reflection throws, the error is
     * printed, TrangThai stays 0 and the form stays in its START state.
     */
    public void CheckCurrenHotSpot(){
        wifiApManager = new WifiApManagerWifi(this);
        if(wifiApManager.getWifiApState()==WIFI_AP_STATEWifi.WIFI_AP_STATE_ENABLED)
        {

            WifiManager wifimanager= (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
            Method[] methods = wifimanager.getClass().getDeclaredMethods();
            for (Method m: methods){
                if (m.getName().equals("getWifiApConfiguration")) {
                    WifiConfiguration wificonfiguration = null;
                    try {
                        // Hidden API, goi qua reflection
                        wificonfiguration = (WifiConfiguration) m.invoke(wifimanager);
                        // Keep them somewhere
                        TrangThai=1;
                       // The SSID and preSharedKey are stored as the configuration holds them,
                       // then copied into the text fields as they are.
                       SSIDHienTai=  wificonfiguration.SSID;
                        PassHienTai= wificonfiguration.preSharedKey;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
    /**
     * Only warns when the mobile network is not CONNECTED. The state is appended to the text, e.g.
     * "You must enable 3G/4G before.DISCONNECTED". A device with no mobile network, such as a
     * Wi-Fi-only tablet, gets no warning.
     */
    public void Bat3G_Android5(){

        ConnectivityManager connManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo == null) {
            return;
        }
        NetworkInfo.State s = mobileInfo.getState();
        // Any state other than CONNECTED triggers the warning, including CONNECTING.
        if (!s.equals(NetworkInfo.State.CONNECTED)) {

            Toast.makeText(this, "You must enable 3G/4G before."+ s, Toast.LENGTH_LONG).show();



        }

    }
    /**
     * Calls the hidden ConnectivityManager.setMobileDataEnabled(true) through reflection; the
     * callers shown use it only below Android 5. If the method is missing, dataMtd stays null and
     * the call is skipped. Any failure when invoking is printed and ignored, so mobile data can
     * stay off without the user being told.
     */
    public void Bat3G() {
        ConnectivityManager dataManager;
        dataManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Method dataMtd = null;
        try {
            dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (dataMtd!=null) {
            // setAccessible(true) allows the non-public method to be invoked.
            dataMtd.setAccessible(true);
            try {
                dataMtd.invoke(dataManager, true);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu display.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only menu_settings does anything: it opens the exit dialog, the same one Back opens.
		// Every item, including unknown ones, returns true, meaning handled.
		switch (item.getItemId()) {
		case R.id.menu_settings:
			MoiChaoDungUCCuoiApp();
			break;
		default:
			break;
		}
		return true;
	}
// khu quang cao máy rung
	public void MoiChaoDungUCDauApp(){

		// Chooses one of four dialogs. isVietNam picks Vietnamese or English text. A browser offer
		// appears when HoTroUC is true and isAppInstalledUC is false; otherwise another app's
		// store page is offered. Neither button closes the activity.
		if(isVietNam()){
			if (HoTroUC()&&!isAppInstalledUC()){
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.logouc3)
						.setTitle("Đặc biệt!")
						.setMessage("Bạn chưa có UC Browser? Nhận miễn phí ngay!")
						.setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.UCMobile.intl&referrer=utm_source%3Dvietnam%2540bestfreeapp"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Để sau", new DialogInterface.OnClickListener() {
							// Empty listener: this button only dismisses the dialog.
							public void onClick(DialogInterface dialog, int which) {



							}
						})

						.show();

			}else{
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.logo3)
						.setTitle("Tiện ích mới!")
						.setMessage("Tải Máy rung mát xa cho phụ nữ?")
						.setPositiveButton("Thử ngay", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=rung.matxa.adnroid.massagevibrator&referrer=utm_source%3Dvietnam%2540WIFISHARE"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Để sau", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {



							}
						})

						.show();
			}

		}else{
			// Outside Vietnam the same test is made with English text, and the store links are the
			// same as in the Vietnamese branch.
			if (HoTroUC()&&!isAppInstalledUC()) {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.logouc3)
						.setTitle("Get Best Free App!")
						.setMessage("UC Browser - Fast Download!")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.UCMobile.intl&referrer=utm_source%3Dvietnam%2540bestfreeapp"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Later", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {



							}
						})

						.show();

			}else{

				new AlertDialog.Builder(this)
						.setIcon(R.drawable.logo3)
						.setTitle("Best for Girls")
						.setMessage("Try Vibrator for girls free?")
						.setPositiveButton("Download", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=rung.matxa.adnroid.massagevibrator&referrer=utm_source%3Dvietnam%2540WIFISHARE"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Later", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {



							}
						})

						.show();


			}

		}


	}
	
	
	/**
	 * Exit dialog reached from Back and from the settings menu. It uses the same country and
	 * install tests as the opening dialog, but the fallback offers this app's own package. The
	 * four negative buttons below are the only places in this class that call finish().
	 */
	public void MoiChaoDungUCCuoiApp(){

		if(isVietNam()){
			if (HoTroUC()&&!isAppInstalledUC()){
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.logouc3)
						.setTitle("Đặc biệt!")
						.setMessage("Bạn chưa có UC Browser? Nhận miễn phí ngay!")
						.setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.UCMobile.intl&referrer=utm_source%3Dvietnam%2540bestfreeapp"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Thoát", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {



								// Closes the activity. The positive button instead leaves it open
								// while the store page shows.
								finish();

							}
						})

						.show();

			}else{
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.icon8)
						.setTitle("Thử Tiện ích mới!")
						.setMessage("Chia sẻ Wifi free từ điện thoại?")
						.setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=share.wifi.mobile.network.forlaptop.android&referrer=utm_source%3Dvietnam%2540WIFIPASS"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Thoát", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {



								finish();

							}
						})

						.show();
			}

		}else{
			if (HoTroUC()&&!isAppInstalledUC()) {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.logouc3)
						.setTitle("Get Best Free App!")
						.setMessage("UC Browser - Fast Download!")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.UCMobile.intl&referrer=utm_source%3Dvietnam%2540bestfreeapp"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {



								finish();

							}
						})

						.show();

			}else{
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.icon8)
						.setTitle("Best free app!")
						.setMessage("Share wifi mobile hotspot?")
						.setPositiveButton("Download", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=share.wifi.mobile.network.forlaptop.android&referrer=utm_source%3Dvietnam%2540WIFIPASS"));
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}


							}

						})
						.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {



								finish();

							}
						})

						.show();


			}

		}


	}
	

	
	/**
	 * Uses contains, not equals; with two-letter ISO codes this behaves like an exact match. For
	 * example, "vn " becomes "VN" after trim and upper-casing and returns true. An empty code, as
	 * from a device with no SIM, returns false.
	 */
	Boolean isVietNam(){

		String ContryCode="";
		ContryCode = getContryCode().toUpperCase();
        ContryCode=ContryCode.trim().toUpperCase();
        Log.d("ContryCode", "ContryCode:"+ContryCode);
        
        if (ContryCode.contains("VN"))
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
	}
	/**
	 * Same test as isVietNam, for "US"; only onCreate uses it, to skip the opening dialog.
	 */
	Boolean isUSA(){

		String ContryCode="";
		ContryCode = getContryCode().toUpperCase();
        ContryCode=ContryCode.trim().toUpperCase();
        Log.d("ContryCode", "ContryCode:"+ContryCode);
        
        if (ContryCode.contains("US"))
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
	}
	/**
	 * Reads the country of the SIM card, not of the network or the locale, and upper-cases it.
	 * Callers upper-case again and also trim it.
	 */
	String getContryCode(){

	     TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

	     String countryCode = tm.getSimCountryIso();

	     return countryCode.toUpperCase();
	    }
	
	/**
	 * True when the SIM country contains any of the listed two-letter codes. "IN" gives true,
	 * while "US" or an empty code gives false. Each call reads the SIM and writes a log line
	 * again.
	 */
	Boolean HoTroUC(){

		String ContryCode="";
		ContryCode = getContryCode().toUpperCase();
        ContryCode=ContryCode.trim().toUpperCase();
        Log.d("ContryCode", "ContryCode:"+ContryCode);
        
        if (ContryCode.contains("VN")
        		||ContryCode.contains("RU")
        		||ContryCode.contains("IN")
        		||ContryCode.contains("PK")
        		||ContryCode.contains("BD")
        		||ContryCode.contains("MY")
        		||ContryCode.contains("LK")// Sri Lanka
        		||ContryCode.contains("SG")// Singapore
				 ||ContryCode.contains("NG")// Nigeria

				||ContryCode.contains("DZ")// Algeria

				||ContryCode.contains("NP")// Nepal

				||ContryCode.contains("ZA")// South Africa

				||ContryCode.contains("OM")//	Oman

				 ||ContryCode.contains("EG")//	Egypt

				 ||ContryCode.contains("QA")//	Qatar

				 ||ContryCode.contains("BR")//	Brazil

		        ||ContryCode.contains("AR")//	Argentina

				 ||ContryCode.contains("GT")//	Guatemala

		        ||ContryCode.contains("CO")//	Colombia

				||ContryCode.contains("BO")//	Bolivia

		        ||ContryCode.contains("SV")//	El Salvador

		        ||ContryCode.contains("MX")//	Mexico

		        ||ContryCode.contains("KZ")//	Kazakhstan

				||ContryCode.contains("BY")//	Belarus

				||ContryCode.contains("UZ")//	Uzbekistan

				 ||ContryCode.contains("TH")//	Thailand


				||ContryCode.contains("KR")//		South Korea


				||ContryCode.contains("TR")//	Turkey

				||ContryCode.contains("GH")//	Ghana

				||ContryCode.contains("KW")//	Kuwait

        		)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
	}
	
	/**
	 * Same as isAppInstalled for the one fixed package name written below.
	 */
	public boolean isAppInstalledUC(){
		
		//com.UCMobile.intl
		if(isAppInstalled(this, "com.UCMobile.intl")){
			return true;
		}
	    	
	    return false;
		
	   	
	}
	
	// Wifi key
	public boolean isAppInstalledWifiChua(){
		if(isAppInstalled(this, "com.halo.wifikey.wifilocating")){
			return true;
		}
		return false;
		    
	}
	// khoa man hinh
	public boolean isAppInstalledKhoaLich(){
	    if(isAppInstalled(this, "khoamanhinh.cool.zipper.lock.screen")){
	        return true;
        }
	    
	    return false;
		
	   	
	}
	
	/**
	 * The answer comes from whether getApplicationInfo throws NameNotFoundException for the
	 * package. Flags 0 asks for no extra data.
	 */
	public boolean isAppInstalled(Context context, String packageName) {
	    PackageManager pm = context.getPackageManager();
	    try {
	        pm.getApplicationInfo(packageName, 0);
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	}

}
