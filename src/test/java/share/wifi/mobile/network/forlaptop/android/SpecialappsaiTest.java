/*
 * Tests of the offers built from a list the app downloads at launch. Each test writes
 * Game/Adv/specialapp2.xml into a temporary folder, serves that folder with stubs/appservice.py on
 * port 443, launches the activity and polls every shown dialog's title, then drains the started
 * intents. Only items whose AppID is 101 take effect, and the Type value decides whether an item
 * shows a dialog or opens a link. After each test the server process is destroyed and awaited.
 */
package share.wifi.mobile.network.forlaptop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SpecialappsaiTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Set only by serve, so stopAppService throws NullPointerException for a test that never calls
	 * it.
	 */
	private Process appService;

	@After
	public void stopAppService() throws InterruptedException {
		appService.destroy();
		// Waiting for the exit frees port 443 before the next test starts its own server.
		appService.waitFor();
	}

	/** Serves specialapp2.xml with one Item for each {AppID, Type, AppName, AppPath}. */
	private void serve(String[]... items) throws Exception {
		StringBuilder xml = new StringBuilder("<Items>");
		for (String[] item : items) {
			// Values are appended without escaping, so they must not contain XML special
			// characters.
			xml.append("<Item><AppID>").append(item[0]).append("</AppID><Type>").append(item[1])
					.append("</Type><AppName>").append(item[2]).append("</AppName><AppPath>").append(item[3])
					.append("</AppPath></Item>");
		}
		File adv = new File(folder.getRoot(), "Game/Adv");
		adv.mkdirs();
		Files.write(new File(adv, "specialapp2.xml").toPath(), xml.append("</Items>").toString().getBytes("UTF-8"));
		// The server starts only after the file is written, so the app's first fetch finds it.
		appService = AppHost.serve(folder.getRoot());
	}

	private static List<String> dialogTitles() {
		List<String> titles = new ArrayList<>();
		// getShownDialogs keeps every dialog shown in the test, not just the latest, so titles
		// hidden behind later dialogs still count; each one is cast to AlertDialog.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			titles.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
		}
		return titles;
	}

	@Test
	public void launchShowsTheDownloadOfferForThisAppOnly() throws Exception {
		serve(new String[] {"202", "1", "Other App", "com.example.other"},
				new String[] {"101", "1", "Battery Saver", "com.example.battery"});
		AppHost.launch();
		// Polled for up to 10 seconds because the list arrives over the local server after launch.
		assertTrue(AppHost.waitFor(() -> dialogTitles().contains("Battery Saver"), 10000));
		// The item with AppID 202 must never show, even though the list served it first.
		assertFalse(dialogTitles().contains("Other App"));
	}

	@Test
	public void eachTypeDoesItsOwnThing() throws Exception {
		serve(new String[] {"101", "2", "Two", "com.example.two"},
				new String[] {"101", "3", "Three", "com.example.three"},
				new String[] {"101", "4", "Four", "com.example.four"},
				new String[] {"101", "5", "Five", "https://appservice.example/five"},
				new String[] {"101", "5", "Not Web", "ftp://appservice.example/six"},
				new String[] {"101", "6", "Six", "com.example.six"});
		MainActivityWifi activity = AppHost.launch();
		// Types 2 and 3 show dialogs titled with the name plus " - Update" or " - Cập nhật". The
		// wait is for the dialog titled "Đề xuất cho bạn!".
		assertTrue(AppHost.waitFor(() -> dialogTitles().contains("Đề xuất cho bạn!"), 10000));
		assertTrue(dialogTitles().contains("Two - Update"));
		assertTrue(dialogTitles().contains("Three - Cập nhật"));

		Set<String> opened = new HashSet<>();
		// Drains every started intent; the set must equal exactly the type-4 store link and the
		// https type-5 path, so the ftp path and the others opened nothing.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			opened.add(intent.getDataString());
		}
		assertEquals(Set.of("market://details?id=com.example.four", "https://appservice.example/five"), opened);
	}

	@Test
	public void withoutAStoreAppNothingOpensAndTheAppRuns() throws Exception {
		serve(new String[] {"101", "4", "Four", "com.example.four"},
				new String[] {"101", "1", "Battery Saver", "com.example.battery"});
		// Robolectric now throws for unresolvable intents, so the type-4 store link fails, yet the
		// launch must still reach the type-1 dialog, and its positive button must start nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivityWifi activity = AppHost.launch();
		assertTrue(AppHost.waitFor(() -> dialogTitles().contains("Battery Saver"), 10000));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void offlineShowsNothing() throws Exception {
		serve(new String[] {"101", "1", "Battery Saver", "com.example.battery"});
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, the offer must not appear within 2 seconds, so waitFor returning
		// false is the expected result.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AppHost.launch();
		assertFalse(AppHost.waitFor(() -> dialogTitles().contains("Battery Saver"), 2000));
	}
}
