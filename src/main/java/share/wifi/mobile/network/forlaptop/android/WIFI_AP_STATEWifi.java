/*
 * Names five access-point states: disabling, disabled, enabling, enabled and failed.
 */
package share.wifi.mobile.network.forlaptop.android;

public enum WIFI_AP_STATEWifi {
    	WIFI_AP_STATE_DISABLING,
    	WIFI_AP_STATE_DISABLED,
    	WIFI_AP_STATE_ENABLING,
    	WIFI_AP_STATE_ENABLED,
    	WIFI_AP_STATE_FAILED,
    	;
}
