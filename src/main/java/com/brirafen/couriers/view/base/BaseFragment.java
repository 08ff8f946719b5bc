/*
 * Gives MVP fragments a view-binding setup and fixed request metadata. startInvoke inflates the
 * subclass binding, then calls initData, initView and initListener in that order, and returns the
 * binding root as the fragment view, so all three hooks can already use viewBinding. The remaining
 * methods answer the BaseView queries with fixed identifiers, the app version and a timestamp, and
 * wrap the input method service.
 */
package com.brirafen.couriers.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.brirafen.couriers.utils.ToastUtil;
import com.solbelix.framelibrary.avtivity.BaseMvpFragment;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.solbelix.framelibrary.utils.VersionUtil;

public abstract class BaseFragment<VB extends ViewBinding, V extends BaseView, P extends BasePresenterImpl> extends BaseMvpFragment<V, P> {

    protected VB viewBinding;

    @Override
    protected View startInvoke(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getViewBinding must not return null, because getRoot is called on the result right away.
        viewBinding = getViewBinding(inflater, container);
        View view = viewBinding.getRoot();
        initData();
        initView(savedInstanceState);
        initListener();

        return view;
    }

    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected void initData() {

    }

    protected void initListener() {

    }

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Toasts only failures: a code of 0 shows nothing, while any other code, e.g. 1, shows msg
     * centred.
     */
    public void showToast(int code, String msg) {
        if (code != 0) {
            ToastUtil.showCenterToast(getActivity(), msg);
        }
    }

    public String getReqTime() {
        // Milliseconds since the epoch, as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public String getTerminalVersion() {
        return String.valueOf(VersionUtil.getVersionName(mContext));
    }

    protected void showSoftInput(View view) {
        // Any exception from the input method service is swallowed here, unlike in hideSoftInput
        // below.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        } catch (Exception e) {
        }
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public String getAppID() {
        return "10203";
    }

    @Override
    public String getTenantID() {
        return "1";
    }

    @Override
    public String getTerminalType() {
        return "Android";
    }

}
