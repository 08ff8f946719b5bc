// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library is not served): fragment arguments, the torch flag and the result callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";
    /** Whether the torch was asked to be on; there is no camera here to light. */
    public static boolean lightEnabled;

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public static void isLightEnable(boolean isEnable) {
        lightEnabled = isEnable;
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
