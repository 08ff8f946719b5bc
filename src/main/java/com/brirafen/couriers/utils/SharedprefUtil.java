/*
 * Reads and writes string and boolean values in one private SharedPreferences file. Each call
 * fetches that file by name, so every method works on the same store.
 */
package com.brirafen.couriers.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取（单一文件）
 */
public class SharedprefUtil {
    private static final String FILE_NAME = "courier_share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void put(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** 清除全部数据 */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
