// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library is not served): shows the layout given by CodeUtils.setFragmentArgs; decoded text comes from deliverResult, since there is no camera.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private static CaptureFragment shown;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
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

    /** Hands a decoded text to the callback of the fragment on screen, as the camera decoder would; false when none is resumed. */
    public static boolean deliverResult(String text) {
        CaptureFragment fragment = shown;
        if (fragment == null) return false;
        fragment.analyzeCallback.onAnalyzeSuccess(null, text);
        return true;
    }
}
