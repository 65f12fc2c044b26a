package share.wifi.mobile.network.forlaptop.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
