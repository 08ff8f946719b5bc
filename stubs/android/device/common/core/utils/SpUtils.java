// Stand-in for device.common.core (a company device library that is not served): int values kept in SharedPreferences.
package device.common.core.utils;

import android.content.Context;

public class SpUtils {
    private static final String NAME = "device_common_core";

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
