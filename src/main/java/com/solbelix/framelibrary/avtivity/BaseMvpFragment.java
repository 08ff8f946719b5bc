/*
 * Ties a fragment's lifecycle to an MVP presenter: onCreate builds it through createPresenter and
 * attaches this fragment as its view, onCreateView hands layout building to startInvoke, and
 * onDestroy detaches view and model. The context stored in onAttach is cleared in onDetach, so
 * mContext is usable only between those calls.
 */
package com.solbelix.framelibrary.avtivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

/**
 * Fragment base that owns one presenter from onCreate to onDestroy, the fragment twin of
 * BaseMvpActivity.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenterImpl> extends Fragment implements BaseView {
    private P mPresenter;
    protected Context mContext;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter may return null, and attach and detach are then skipped.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreate, so getPresenter() already returns the presenter (or null) while the
        // layout is built.
        return startInvoke(inflater, container, savedInstanceState);
    }

    /**
     * Fragment 初始化入口，在 onCreateView 中调用，返回根布局
     */
    protected abstract View startInvoke(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called on each onCreate, so a recreated fragment gets a new presenter.
     */
    public abstract P createPresenter();

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the view first makes getView() return null for late replies; detachModel then
        // cancels the model's requests.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.detachModel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
