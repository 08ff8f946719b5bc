/*
 * Owns a presenter for the activity's lifetime and answers the BaseView queries. onCreate stores
 * the context, creates the presenter via createPresenter and attaches this view, all before
 * super.onCreate, so code reached from the base onCreate can already use mContext and
 * getPresenter.
 */
package com.brirafen.couriers.view.base;

import android.content.Context;
import android.os.Bundle;

import com.solbelix.framelibrary.avtivity.BaseActivity;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.solbelix.framelibrary.utils.VersionUtil;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenterImpl> extends BaseActivity implements BaseView {
    private P mPresenter;
    public Context mContext;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;

        initWidget();
        super.onCreate(savedInstanceState);
    }

    private void initWidget() {
        mPresenter = createPresenter();

        // createPresenter may return null, as AppUpdateLogsActivity and MyWalletActivity do, and
        // every presenter call in this class checks for that.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public abstract P createPresenter();


    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    public String getReqTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public String getTerminalVersion() {
        return String.valueOf(VersionUtil.getVersionName(mContext));
    }

    @Override
    public void finish() {
        super.finish();
        // Detaching happens on finish and again in onDestroy, which also covers destruction
        // without finish.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.detachModel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.detachModel();
        }
        // mContext is null from here on, so callbacks that arrive after destruction see null.
        mContext = null;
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
