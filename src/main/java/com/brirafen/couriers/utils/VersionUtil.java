package com.brirafen.couriers.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersionUtil {

    /** 应用版本名，获取失败为 "" */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
