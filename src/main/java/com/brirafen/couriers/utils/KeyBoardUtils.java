/*
 * Shows or hides the soft keyboard through InputMethodManager. Two helpers toggle it using the
 * application context. hideInputWindow hides it for a given Activity's window.
 */
package com.brirafen.couriers.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brirafen.courier.MyApplication;

/**
 * 软键盘工具
 */
public class KeyBoardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** 收起软键盘（切换当前显示状态，调用方先判断键盘已显示） */
    public static void hideKeyboard() {
        InputMethodManager imm = imm(MyApplication.getApplication());
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** 弹出软键盘 */
    public static void openKeyboard() {
        InputMethodManager imm = imm(MyApplication.getApplication());
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /** 收起指定页面的软键盘 */
    public static void hideInputWindow(Context context) {
        // Only an Activity gives a window to hide the keyboard from, so other contexts do nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view still has a window token when no view holds focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = imm(activity);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
