/*
 * Starts the given activity class from the passed context with an explicit Intent.
 */
package com.brirafen.couriers.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class ActivityUtils {

    public static void jump(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
