/*
 * Prints a snapshot of the app after start rather than checking it: no assertion is made, so the
 * test passes whenever launch and printing do not throw. The served process is destroyed in the
 * finally block even when launch fails.
 */
package share.wifi.mobile.network.forlaptop.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The app's start (README): launches MainActivityWifi as the launcher does, with the stand-ins of
 * stubs/, lets it run a few seconds and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppHost.installHotspot();
		Process appService = AppHost.serve(new File("stubs/appservice"));
		try {
			MainActivityWifi activity = AppHost.launch();
			// The condition never holds, so this only runs the main looper for the full 3 seconds
			// in 50 ms steps, giving delayed ad loads and downloaded offers time to appear before
			// printing.
			AppHost.waitFor(() -> false, 3000);
			System.out.println("== Share Wifi ==");
			System.out.println("Wifi name: [" + ((TextView) activity.findViewById(R.id.inputUser)).getText() + "]");
			System.out.println("Password:  [" + ((TextView) activity.findViewById(R.id.inputPassword)).getText() + "]");
			System.out.println("Button:    " + ((TextView) activity.findViewById(R.id.btnShare)).getText());
			// Every dialog shown is printed, not only the latest, each cast to AlertDialog.
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				ShadowAlertDialog shown = shadowOf((AlertDialog) dialog);
				System.out.println("Dialog:    " + shown.getTitle() + " - " + shown.getMessage());
			}
			System.out.println("Toast:     " + ShadowToast.getTextOfLatestToast());
		} finally {
			appService.destroy();
		}
	}
}
