/*
 * Writes debug logs through Log.d, turning a null message into "null", and serializes objects to
 * JSON with Gson.
 */
package com.brirafen.couriers.utils;

import android.util.Log;

import com.google.gson.Gson;

/**
 * 日志
 */
public class CLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** 对象转 JSON 文本 */
    public static String toString(Object obj) {
        return new Gson().toJson(obj);
    }
}
