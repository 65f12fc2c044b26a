/*
 * Helpers that run the app inside Robolectric. installHotspot registers HotspotWifiManager as the
 * Wi-Fi service, launch starts the manifest's launcher activity, serve starts the local script on
 * port 443, and waitFor polls a condition while draining the main looper. Tests call
 * installHotspot before launch, so the activity already finds the hotspot object when it asks for
 * the Wi-Fi service.
 */
package share.wifi.mobile.network.forlaptop.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import hotspot.HotspotWifiManager;

/**
 * Starts the app as the launcher does, with the stand-ins of stubs/: the phone's hotspot and the
 * app service.
 */
final class AppHost {
	private AppHost() {
	}

	static HotspotWifiManager installHotspot() {
		Application app = RuntimeEnvironment.getApplication();
		HotspotWifiManager hotspot = new HotspotWifiManager(app);
		// Set on the application's shadow, so later getSystemService(WIFI_SERVICE) calls from the
		// app's context return this object instead of Robolectric's default.
		shadowOf(app).setSystemService(Context.WIFI_SERVICE, hotspot);
		return hotspot;
	}

	static MainActivityWifi launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launcher entry rather than being named here; the
		// cast below throws ClassCastException if that entry is not MainActivityWifi.
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so onCreate's work has run
		// and the views exist when the activity is returned.
		return (MainActivityWifi) Robolectric.buildActivity(start, launcher).setup().get();
	}

	/** stubs/appservice.py on 127.0.0.1 port 443, where stubs/hosts sends the app service's host. */
	static Process serve(File folder) throws Exception {
		// Output and errors both go to target/appservice.log. The port is then polled for up to 10
		// seconds, and the process is returned whether or not it opened.
		Process server = new ProcessBuilder("python3", "stubs/appservice.py", folder.getPath())
				.redirectErrorStream(true).redirectOutput(new File("target/appservice.log")).start();
		waitFor(() -> {
			// Try-with-resources closes the probe connection at once; only whether it opened
			// matters.
			try (Socket socket = new Socket("127.0.0.1", 443)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		}, 10000);
		return server;
	}

	/** Runs the main looper until the condition holds or the time is up; answers the condition. */
	static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// Each round sleeps 50 ms and then runs the main looper's due tasks, so work the app
			// posts can change the condition; with millis 10000 the condition is checked about 200
			// times.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return true;
	}
}
