// Stand-in for the Baidu express-receipt OCR SDK (its vendor AAR is not served): without a licence no model loads and every prediction fails with NotInit.
package com.baidu.vis.ocrexpressreceipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class Predictor {
    private static final Predictor INSTANCE = new Predictor();

    public static int getAlgorithmId() {
        return 0;
    }

    public static Predictor getInstance() {
        return INSTANCE;
    }

    public void isReWriteIfExist(boolean reWrite) {
    }

    /** Returns -1: the model cannot be loaded without a licence. */
    public int initModelFromAssets(Context context, String assetDir, int threadNum) {
        return -1;
    }

    public ExpressReceiptResult predict(Context context, Bitmap bitmap, Rect rect, int rotation, boolean isStream) throws SDKExceptions.NotInit {
        throw new SDKExceptions.NotInit("model not initialised");
    }

    public ExpressReceiptResult predictStreamNV21(Context context, byte[] nv21, int preWidth, int preHeight, int x, int y, int w, int h,
                                                  UIImageOrientation orientation, boolean isStream) throws SDKExceptions.NotInit {
        throw new SDKExceptions.NotInit("model not initialised");
    }

    public enum UIImageOrientation {
        UIImageOrientationRight
    }
}
