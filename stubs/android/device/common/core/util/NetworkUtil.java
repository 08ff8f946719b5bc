// Stand-in for device.common.core (a company device library that is not served): network checks (newer package name).
package device.common.core.util;

import android.content.Context;

import device.common.core.utils.OtherUtils;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        return OtherUtils.isNetConnect(context);
    }

    public static boolean isInternetAvailable() {
        return OtherUtils.isPingNetAddress();
    }
}
