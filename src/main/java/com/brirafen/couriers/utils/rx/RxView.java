/*
 * Gives each view its own click listener with its own last-click time, so throttling is per view
 * while all views share one Action1.
 */
package com.brirafen.couriers.utils.rx;

import android.os.SystemClock;
import android.view.View;

/**
 * 批量设置点击事件，并对每个 View 做防抖（间隔内只响应第一次点击）
 */
public class RxView {

    private static final long THROTTLE_MILLIS = 1000;

    public interface Action1<T> {
        void onClick(T t);
    }

    public static void setOnClickListeners(final Action1<View> listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime;

                @Override
                public void onClick(View v) {
                    long now = SystemClock.elapsedRealtime();
                    // With clicks at 5000, 5600 and 6000 ms, the first and third pass, since 6000
                    // - 5000 reaches the 1000 ms gap.
                    if (lastClickTime == 0 || now - lastClickTime >= THROTTLE_MILLIS) {
                        lastClickTime = now;
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
