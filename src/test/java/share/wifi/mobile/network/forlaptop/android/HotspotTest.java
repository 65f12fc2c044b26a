/*
 * Robolectric tests of what the share button does to the hotspot. Each test gets a fresh
 * HotspotWifiManager before launch, types a name and password, clicks the button, then reads the
 * hotspot's state and configuration, the button's label and the latest dialog's message. The
 * activity's interstitial is loaded only after about a second of looper time, so a test clicks
 * before that to take the unloaded path or idles first to take the loaded one.
 */
package share.wifi.mobile.network.forlaptop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import hotspot.HotspotWifiManager;

@RunWith(RobolectricTestRunner.class)
public class HotspotTest {
	private HotspotWifiManager hotspot;

	@Before
	public void installHotspot() {
		// Fresh before each test: disabled and with no configuration, so nothing carries over from
		// an earlier test.
		hotspot = AppHost.installHotspot();
	}

	private static String text(MainActivityWifi activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void share(MainActivityWifi activity, String name, String password) {
		((TextView) activity.findViewById(R.id.inputUser)).setText(name);
		((TextView) activity.findViewById(R.id.inputPassword)).setText(password);
		// performClick calls the click listener at once on the test thread.
		activity.findViewById(R.id.btnShare).performClick();
	}

	private static String latestMessage() {
		// Assumes the latest dialog is an AlertDialog; if none was shown, getLatestDialog gives
		// null and this throws.
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
	}

	private void assertSharing(String name, String password) {
		// Compared with the platform's int constants because HotspotWifiManager returns raw ints,
		// not WIFI_AP_STATEWifi values.
		assertEquals(WifiManager.WIFI_AP_STATE_ENABLED, hotspot.getWifiApState());
		assertEquals(name, hotspot.getWifiApConfiguration().SSID);
		assertEquals(password, hotspot.getWifiApConfiguration().preSharedKey);
	}

	@Test
	public void startSwitchesTheHotspotOnWithTheTypedNameAndPassword() throws Exception {
		MainActivityWifi activity = AppHost.launch();
		share(activity, "CafeNet", "secret123");

		assertSharing("CafeNet", "secret123");
		// One key management only: the platform refuses a hotspot with more than one.
		assertEquals(WifiConfiguration.KeyMgmt.WPA_PSK, hotspot.getWifiApConfiguration().getAuthType());
		// Station Wi-Fi is off once the hotspot is on, because WifiApManagerWifi switches it off
		// first.
		assertFalse(hotspot.isWifiEnabled());
		assertEquals("STOP", text(activity, R.id.btnShare));
		assertEquals("Wifi Name: CafeNet\nPassword: secret123", latestMessage());
	}

	@Test
	public void stopSwitchesTheHotspotOffForGood() throws Exception {
		MainActivityWifi activity = AppHost.launch();
		share(activity, "CafeNet", "secret123");
		// One second of looper time loads the interstitial, so the stop click below takes the
		// loaded-ad path.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.mInterstitialAd.isLoaded());

		activity.findViewById(R.id.btnShare).performClick();
		// Five seconds let any work the stop click posted, even with a delay, run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		assertEquals(WifiManager.WIFI_AP_STATE_DISABLED, hotspot.getWifiApState());
		assertEquals("START", text(activity, R.id.btnShare));
		assertEquals("Wifi Share - Stopped", latestMessage());
		assertTrue(hotspot.isWifiEnabled());
		// The stub's show() clears loaded, so if the stop click showed the ad, this passes only
		// because a new one was requested within those five seconds.
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void launchWhileSharingShowsTheRunningHotspot() throws Exception {
		WifiConfiguration running = new WifiConfiguration();
		running.SSID = "CafeNet";
		running.preSharedKey = "secret123";
		// The hotspot is already on with a configuration before launch, as when the app is opened
		// while sharing.
		hotspot.setWifiApEnabled(running, true);

		MainActivityWifi activity = AppHost.launch();
		assertEquals("CafeNet", text(activity, R.id.inputUser));
		assertEquals("secret123", text(activity, R.id.inputPassword));
		assertEquals("STOP", text(activity, R.id.btnShare));

		activity.findViewById(R.id.btnShare).performClick();
		// No looper time is run here: a click while sharing switches the hotspot off at once.
		assertEquals(WifiManager.WIFI_AP_STATE_DISABLED, hotspot.getWifiApState());
	}

	@Test
	public void emptyNameOrShortPasswordIsRefused() throws Exception {
		MainActivityWifi activity = AppHost.launch();
		share(activity, "", "secret123");
		assertEquals("Wifi name must not be empty", latestMessage());
		// "secret1" has 7 characters, one below the 8 to 16 range, so it is refused.
		share(activity, "CafeNet", "secret1");
		assertEquals("Password must be 8-16 characters", latestMessage());

		// Neither refused attempt touched the hotspot or the label.
		assertEquals(WifiManager.WIFI_AP_STATE_DISABLED, hotspot.getWifiApState());
		assertEquals("START", text(activity, R.id.btnShare));
	}

	@Test
	public void startWithALoadedInterstitialSharesWhenTheAdCloses() throws Exception {
		MainActivityWifi activity = AppHost.launch();
		// The ad is loaded before the click here; the stub's show() calls onAdClosed at once, so
		// sharing from the close callback happens within the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		share(activity, "CafeNet", "secret123");

		assertSharing("CafeNet", "secret123");
		assertEquals("STOP", text(activity, R.id.btnShare));
	}
}
