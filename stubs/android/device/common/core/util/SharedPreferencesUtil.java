// Stand-in for device.common.core (a company device library that is not served): int values kept in SharedPreferences (newer package name).
package device.common.core.util;

import android.content.Context;

import device.common.core.utils.SpUtils;

public class SharedPreferencesUtil {
    public static int getInt(Context context, String key, int defValue) {
        return SpUtils.getInt(context, key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        SpUtils.putInt(context, key, value);
    }
}
