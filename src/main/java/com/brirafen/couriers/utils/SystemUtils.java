/*
 * Small Android system helpers: whether a given activity class is on top of the most recent task,
 * whether the app may post notifications, and copying plain text to the clipboard. Each returns
 * false or does nothing when the system service is unavailable.
 */
package com.brirafen.couriers.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;

/**
 * 系统相关工具
 */
public class SystemUtils {

    /** 判断指定的 Activity 是否在栈顶（前台） */
    public static boolean isForeground(Context context, String className) {
        if (context == null || className == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Only the most recent task is requested; its top activity's full class name must equal
        // className exactly.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && !list.isEmpty()) {
            ComponentName cpn = list.get(0).topActivity;
            return cpn != null && className.equals(cpn.getClassName());
        }
        return false;
    }

    /** 通知权限是否开启 */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 复制文本到剪贴板 */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip label is always "text"; only the content changes.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
