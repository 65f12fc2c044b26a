/*
 * One-method callback that hands an ArrayList of ClientScanResultWifi entries to its implementer.
 */
package share.wifi.mobile.network.forlaptop.android;

import java.util.ArrayList;

public interface FinishScanListenerWifi {
	void onFinishScan(final ArrayList<ClientScanResultWifi> clients);
}
