/*
 * Logs into a smart box identified by a serial number read from the view, showing a loading dialog
 * while the model's request runs. The model is created in attachModel from the presenter's
 * context, and results reach the view only while it is still attached.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.couriers.control.api.BoxCameraApi;
import com.brirafen.couriers.control.model.BoxCameraModel;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

public class BoxCameraPresenter extends BasePresenterImpl<BoxCameraApi.View,BoxCameraApi.Model> implements BoxCameraApi.Presenter{


    public BoxCameraPresenter(Context context) {
        super(context);
    }

    @Override
    public BoxCameraApi.Model attachModel() {
        return new BoxCameraModel(mContext);
    }

    @Override
    public void smartLogin() {
        // Without a model nothing is shown or sent, so the dialog never opens for a request that
        // cannot run.
        if(isModelAttached()){
            getView().showLoadDialog();
            getModel().smartLogin(getView().getSmartBoxSn(), new OnResultCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    if(isViewAttached()){
                        getView().dimissLoadDialog();
                        getView().smartLoginSuccess();
                    }
                }

                @Override
                public void onError(int state, String message) {
                    if(isViewAttached()){
                        getView().dimissLoadDialog();
                        // An error callback carrying state 200 still counts as a login success;
                        // any other state shows the failure message.
                        if(200 == state){
                            getView().smartLoginSuccess();
                        }else{
                            getView().smartLoginFailed(message);
                        }
                    }
                }
            });
        }
    }
}
