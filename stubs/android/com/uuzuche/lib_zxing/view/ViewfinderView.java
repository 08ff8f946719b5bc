// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library is not served): a plain view where the scan frame would be drawn.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
