// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library is not served): shows the layout given by CodeUtils.setFragmentArgs; decoded text comes from deliverResult, since there is no camera.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private static CaptureFragment shown;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = this;
    }

    @Override
    public void onPause() {
        if (shown == this) shown = null;
        super.onPause();
    }

    /**
     * Hands a decoded text (null for a failed decode) to the callback of the fragment on screen,
     * as the camera decoder would; returns false when no CaptureFragment is resumed.
     */
    public static boolean deliverResult(String text) {
        CaptureFragment fragment = shown;
        if (fragment == null || fragment.analyzeCallback == null) return false;
        if (text != null) {
            fragment.analyzeCallback.onAnalyzeSuccess(null, text);
        } else {
            fragment.analyzeCallback.onAnalyzeFailed();
        }
        return true;
    }
}
