/*
 * Keeps a process-wide stack of open activities, so screens can be finished one at a time, all at
 * once, or all except one class. Activities enter through addActivity and leave when one of the
 * finish methods here removes them; until then the stack holds strong references to them. A static
 * helper separately asks the system whether the app's process is in the foreground.
 */
package com.brirafen.couriers.utils.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManagerUtils {

    private static volatile AppManagerUtils instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManagerUtils() {
    }

    public static AppManagerUtils getInstance() {
        if (instance == null) {
            synchronized (AppManagerUtils.class) {
                if (instance == null) {
                    instance = new AppManagerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        // Duplicates are ignored, so adding the same activity again keeps a single entry.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从栈移除并结束指定的 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        // Activities already finishing are skipped, so the same instance does not get a second
        // finish call.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        // Iterating over a copy lets the stack change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束除指定类之外的所有 Activity
     */
    public void finishAllOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The match is on the exact class: every instance of cls stays, but subclasses of cls
            // are finished.
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 应用进程是否处于前台
     */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly like the package is checked. The first match decides,
            // and no match returns false.
            if (packageName.equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
