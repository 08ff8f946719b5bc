/*
 * Reads screen size and the system navigation bar height, and converts dp to px.
 */
package com.brirafen.couriers.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸与单位换算
 */
public class DensityUtil {

    /** 屏幕宽度（px） */
    public static int getAndroiodScreenPropertyWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度（px） */
    public static int getAndroiodScreenPropertyHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 底部导航栏高度（px），没有则为 0 */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Looks up the framework dimen by name. An id of 0 means the resource does not exist, so
        // the height is reported as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** dp 转 px（系统密度） */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses system density, not a context's. Adding 0.5 rounds to the nearest pixel, so 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
