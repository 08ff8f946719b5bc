/*
 * Receives a decoded ZXing Result along with its barcode bitmap and scale factor.
 */
package com.brirafen.couriers.utils.lib;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface OnCaptureListener {
    void onHandleDecode(Result result, Bitmap barcode, float scaleFactor);
}
