// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout is not served): holds its content, runs the default header/footer creators and calls onRefresh / onLoadmore on autoRefresh / autoLoadmore (the pull gestures).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The created header and footer are dropped, so nothing shows above or below the content,
        // whereas the library adds them as views.
        if (sHeaderCreater != null) sHeaderCreater.createRefreshHeader(context, this);
        if (sFooterCreater != null) sFooterCreater.createRefreshFooter(context, this);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /** Starts a refresh and calls onRefresh; false while a refresh or load-more is running. */
    public boolean autoRefresh() {
        // The listener runs at once on this call, not after the header animation the library plays
        // first; no pull gesture starts a refresh here.
        if (mRefreshing || mLoading) return false;
        mRefreshing = true;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more and calls onLoadmore; false when disabled or busy. */
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mRefreshing || mLoading) return false;
        mLoading = true;
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }
}
