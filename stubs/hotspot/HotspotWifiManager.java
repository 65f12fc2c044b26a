// Stand-in for the phone's hotspot (a device): a WifiManager that has the hidden hotspot calls of
// the app's era and keeps the hotspot's state and configuration. The start command and the tests
// install it as the Wi-Fi service before the activity starts.
package hotspot;

import android.content.Context;
import android.net.wifi.IWifiManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.lang.reflect.Proxy;

public class HotspotWifiManager extends WifiManager {
    private int apState = WIFI_AP_STATE_DISABLED;
    private WifiConfiguration apConfiguration;

    public HotspotWifiManager(Context context) {
        super(context, noService(), Looper.getMainLooper());
    }

    // The platform's service, answering 0, false or null: the constructor already calls it.
    private static IWifiManager noService() {
        return (IWifiManager) Proxy.newProxyInstance(IWifiManager.class.getClassLoader(),
                new Class<?>[] {IWifiManager.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
    }

    public boolean setWifiApEnabled(WifiConfiguration configuration, boolean enabled) {
        if (configuration != null) {
            apConfiguration = configuration;
        }
        // The state changes at once here, whereas on a phone it passes through ENABLING or
        // DISABLING and settles later.
        apState = enabled ? WIFI_AP_STATE_ENABLED : WIFI_AP_STATE_DISABLED;
        return true;
    }

    @Override
    public int getWifiApState() {
        return apState;
    }

    @Override
    public WifiConfiguration getWifiApConfiguration() {
        return apConfiguration;
    }
}
