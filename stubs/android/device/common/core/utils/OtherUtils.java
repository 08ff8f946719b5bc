// Stand-in for device.common.core (a company device library that is not served): network checks.
package device.common.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class OtherUtils {
    public static boolean isNetConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the host of the setting device.ping.host (default: this machine) answers within 3 s. */
    public static boolean isPingNetAddress() {
        try {
            return java.net.InetAddress.getByName(System.getProperty("device.ping.host", "localhost")).isReachable(3000);
        } catch (Exception e) {
            return false;
        }
    }
}
