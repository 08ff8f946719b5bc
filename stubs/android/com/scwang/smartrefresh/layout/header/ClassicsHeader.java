// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout is not served): a plain header view that keeps its spinner style.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }
}
