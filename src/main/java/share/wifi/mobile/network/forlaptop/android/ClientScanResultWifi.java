package share.wifi.mobile.network.forlaptop.android;

/**
 * One client found by a scan, handed to FinishScanListenerWifi.
 */
public class ClientScanResultWifi {
}
