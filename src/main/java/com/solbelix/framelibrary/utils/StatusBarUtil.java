/*
 * Static helpers that restyle an Activity's status bar. immersive and transparencyBar clear the
 * translucent flag, let the window draw the bar's background, set its colour and lay content out
 * under it; immersive also picks dark or light icons from the colour's brightness on Android 6.0
 * and later. System UI flags already set are kept and ORed into.
 */
package com.solbelix.framelibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

/**
 * 状态栏工具：沉浸式、透明及字体颜色
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下并设置状态栏颜色；浅色背景时状态栏字体为暗色
     */
    public static void immersive(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag setStatusBarColor has no effect, and the translucent flag would
        // override the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Alpha is forced opaque so only RGB counts; e.g. white (luminance 1.0) gets dark
            // icons, black (0) light ones.
            if (ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Cleared explicitly because the earlier flags were kept, e.g. from a previous
                // light colour.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏字体、图标设为暗色（Android 6.0 及以上）
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 全透明状态栏
     */
    public static void setStatusTransparency(Activity activity) {
        transparencyBar(activity);
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
