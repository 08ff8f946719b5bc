package com.solbelix.framelibrary.avtivity.base;

import android.content.Context;

/**
 * 持有View和Model
 * The model is created in the constructor; the view is attached by the owning Activity/Fragment
 * and detached when it is destroyed, after which getView() returns null.
 */
public abstract class BasePresenterImpl<V extends BaseView, M extends BaseModel> implements BasePresenter {
    protected Context mContext;
    private V mView;
    private M mModel;

    public BasePresenterImpl(Context mContext) {
        this.mContext = mContext;
        this.mModel = attachModel();
    }

    //创建Model
    protected abstract M attachModel();

    public void attachView(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public boolean isModelAttached() {
        return mModel != null;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void detachModel() {
        // Cancels the model's running requests before dropping it.
        if (mModel != null) {
            mModel.canCelRequest();
            mModel = null;
        }
    }
}
