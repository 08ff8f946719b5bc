/*
 * Passes a touch event to a capture component, which returns whether it handled it.
 */
package com.brirafen.couriers.utils.lib;

import android.view.MotionEvent;

public interface CaptureTouchEvent {
    boolean onTouchEvent(MotionEvent event);
}
