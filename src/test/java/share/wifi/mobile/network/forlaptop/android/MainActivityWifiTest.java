/*
 * Robolectric tests of MainActivityWifi's launch and of its opening and closing offer dialogs, run
 * on Robolectric's default Wi-Fi, connectivity, telephony and package-manager shadows. Each test
 * sets a shadow (SIM country, mobile network info, installed packages, whether intents resolve)
 * before AppHost.launch, then reads the toast, the latest dialog or the next started activity.
 * Launches within one test share the application and its shadows, so a setting carries over to
 * every later launch in that test.
 */
package share.wifi.mobile.network.forlaptop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityWifiTest {
	/**
	 * The application the activity runs in; its system services are shadowed before launch to
	 * change what the activity sees.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	private void simCountry(String country) {
		// The SIM country decides which opening offer, if any, is shown.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// An AlertDialog button delivers its listener through a Handler message, so the main
		// looper is idled to run it before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsTheScreenSwitchesWifiOnAndRequestsAds() throws Exception {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi starts off so that the later check shows the launch switched it on.
		wifi.setWifiEnabled(false);
		MainActivityWifi activity = AppHost.launch();

		assertTrue(activity.findViewById(R.id.inputUser) instanceof EditText);
		assertTrue(activity.findViewById(R.id.inputPassword) instanceof EditText);
		assertEquals("START", ((Button) activity.findViewById(R.id.btnShare)).getText().toString());
		// The AdView stub sets a background only in loadAd, so a non-null background shows a
		// banner request was made.
		assertNotNull(((AdView) activity.findViewById(R.id.adView)).getBackground());
		assertTrue(wifi.isWifiEnabled());
		assertNull(ShadowToast.getTextOfLatestToast());

		assertFalse(activity.mInterstitialAd.isLoaded());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Not loaded right after launch but loaded after a second of looper time, so the
		// interstitial request is posted with a delay.
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void mobileNetworkNotConnectedWarnsAndNoMobileNetworkStartsQuietly() throws Exception {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		// With no mobile network info at all, the launch shows no toast.
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		AppHost.launch();
		assertNull(ShadowToast.getTextOfLatestToast());

		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		AppHost.launch();
		// A mobile network that exists but is not connected gives the warning with the state's
		// name appended straight after the full stop.
		assertEquals("You must enable 3G/4G before.DISCONNECTED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openingOfferIsChosenBySimCountry() throws Exception {
		simCountry("us");
		AppHost.launch();
		// Robolectric clears dialogs between tests, so null means this launch showed none.
		assertNull(latestDialog());

		simCountry("vn");
		AppHost.launch();
		assertEquals("Đặc biệt!", shadowOf(latestDialog()).getTitle());

		simCountry("in");
		AppHost.launch();
		assertEquals("Get Best Free App!", shadowOf(latestDialog()).getTitle());

		PackageInfo uc = new PackageInfo();
		uc.packageName = "com.UCMobile.intl";
		shadowOf(app.getPackageManager()).installPackage(uc);
		// The SIM country is still "in" here, so the installed package alone changes the offer's
		// title.
		MainActivityWifi activity = AppHost.launch();
		assertEquals("Best for Girls", shadowOf(latestDialog()).getTitle());

		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// startsWith leaves room for anything appended after the package id.
		assertTrue(store.getDataString().startsWith("market://details?id=rung.matxa.adnroid.massagevibrator"));
	}

	@Test
	public void backAndMenuOpenTheClosingOfferWhoseButtonsExitOrOpenTheStore() throws Exception {
		MainActivityWifi activity = AppHost.launch();
		// Back and the settings menu item both open the same closing offer.
		activity.onBackPressed();
		assertEquals("Best free app!", shadowOf(latestDialog()).getTitle());
		// The negative button finishes the activity.
		click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());

		activity = AppHost.launch();
		shadowOf(activity).clickMenuItem(R.id.menu_settings);
		assertEquals("Best free app!", shadowOf(latestDialog()).getTitle());
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(activity.isFinishing());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The positive button opens the store page of the app's own package and leaves the
		// activity running.
		assertTrue(store.getDataString().startsWith("market://details?id=share.wifi.mobile.network.forlaptop.android"));

		// With no app for store links, the button opens nothing and the screen stays.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
		// no activity resolves, so reaching the assertion shows the click survived it.
		activity.onBackPressed();
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(activity.isFinishing());
	}
}
