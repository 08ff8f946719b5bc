/*
 * Shows centered short toasts through one reused Toast built from the application context, so
 * every context argument is ignored. A new text replaces the text of the existing toast instead of
 * stacking another one, and a repeated text only reshows it. oldMsg holds the last text set, and
 * oneTime and twoTime hold the times of the previous and current calls.
 */
package com.brirafen.couriers.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.brirafen.courier.MyApplication;

/**
 * 类描述－－－－Toast的改进（防跳闪）
 */
public class ToastUtil {
    /**
     * Created on the first call and reused after that.
     */
    private static Toast mToast;
    private static long oneTime;
    private static long twoTime;
    private static String oldMsg;

    public static void showToast(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (StringUtils.equals(oldMsg, msg)) {
                // oneTime holds the previous call's twoTime, which is 0 after the first call, so a
                // repeat in the same millisecond is not reshown.
                if (twoTime - oneTime > 0) {
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                }
            } else {
                // The first call never sets oldMsg, so a second call with the same text also comes
                // here.
                oldMsg = msg;
                mToast.setText(msg);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        }
        oneTime = twoTime;
    }
    /**
     * 快速弹出toast(不会跳闪)
     *
     * @param msg      Toast的内容
     */
    public static void showMessage(Context context, final String msg) {
        // The context is passed on, but showToast always uses the application context.
        showToast(context, msg);
    }

    public static void showMessage(final String msg) {
        showMessage(null, msg);
    }


    public static void showCenterToast(final Context context, final String msg) {
        showToast(context, msg);
    }

    public static void showCenterToast(final String msg) {
        showCenterToast(null, msg);
    }
}
