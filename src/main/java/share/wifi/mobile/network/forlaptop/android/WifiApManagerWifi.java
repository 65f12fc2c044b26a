/*
 * Switches the phone's hotspot on or off and reads its state, looking both hidden methods up by
 * name on the runtime class of the Wi-Fi service fetched once in the constructor. The two calls
 * share only that manager and may come in any order; neither keeps its own state.
 */
package share.wifi.mobile.network.forlaptop.android;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reaches the phone's hidden hotspot calls of WifiManager by reflection. A failure is logged and
 * reported as false or WIFI_AP_STATE_FAILED.
 */
public class WifiApManagerWifi {
	private final WifiManager mWifiManager;

	public WifiApManagerWifi(Context context) {
		mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Wifi is switched off before the hotspot is switched on.
	 */
	public boolean setWifiApEnabled(WifiConfiguration wifiConfig, boolean enabled) {
		try {
			if (enabled) {
				mWifiManager.setWifiEnabled(false);
			}
			Method method = mWifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
			// invoke boxes the hidden method's boolean result, and the cast unboxes it; a missing
			// method, a refused call or a null result all end in the catch below.
			return (Boolean) method.invoke(mWifiManager, wifiConfig, enabled);
		} catch (Exception e) {
			Log.e("WifiApManagerWifi", "setWifiApEnabled", e);
			return false;
		}
	}

	/**
	 * The platform's WIFI_AP_STATE_* run from 10 to 14, and from 0 to 4 on the oldest phones, in
	 * the order of WIFI_AP_STATEWifi.
	 */
	public WIFI_AP_STATEWifi getWifiApState() {
		try {
			Method method = mWifiManager.getClass().getMethod("getWifiApState");
			int state = (Integer) method.invoke(mWifiManager);
			// The remainder maps both numberings to one index: 13 % 10 and 3 % 10 both give 3, the
			// fourth constant.
			return WIFI_AP_STATEWifi.values()[state % 10];
		} catch (Exception e) {
			Log.e("WifiApManagerWifi", "getWifiApState", e);
			return WIFI_AP_STATEWifi.WIFI_AP_STATE_FAILED;
		}
	}
}
