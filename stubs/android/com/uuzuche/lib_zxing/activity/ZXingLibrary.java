// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library is not served): the scanner's display setup, which has nothing to set up without a camera.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
