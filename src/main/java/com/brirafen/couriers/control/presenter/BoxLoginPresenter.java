/*
 * Drives the box login screen: it logs into a smart box by the serial number the view supplies and
 * can load that box's retention list. Both actions show a loading dialog and call the model
 * created in attachModel. On reply they dismiss the dialog and update the view only if it is still
 * attached, because the view may leave while a request is pending.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.couriers.control.api.BoxLoginApi;
import com.brirafen.couriers.control.model.BoxLoginModel;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.List;

public class BoxLoginPresenter extends BasePresenterImpl<BoxLoginApi.View,BoxLoginApi.Model> implements BoxLoginApi.Presenter {

    public BoxLoginPresenter(Context context) {
        super(context);
    }

    @Override
    public BoxLoginApi.Model attachModel() {
        return new BoxLoginModel(mContext);
    }

    @Override
    public void smartLogin() {
        if(isModelAttached()){
            getView().showLoadDialog();
            getModel().smartLogin(getView().getSmartBoxSn(), new OnResultCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    if(isViewAttached()){
                        getView().dismissDialog();
                        getView().smartLoginSuccess();
                    }
                }

                @Override
                public void onError(int state, String message) {
                    if(isViewAttached()){
                        getView().dismissDialog();
                        // State 200 arriving through onError counts as success, the same as the
                        // success path.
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

    @Override
    public void getRetentionList() {
        getView().showLoadDialog();
        getModel().getRetentionList(getView().getSmartBoxSn(), new OnResultCallBack<List<RetentionRecoveryBean>>() {
            @Override
            public void onSuccess(List<RetentionRecoveryBean> list) {
                if(isViewAttached()){
                    getView().dismissDialog();
                    // A null list only closes the dialog; an empty list is still passed to the
                    // view.
                    if(list != null){
                        getView().getRetentionList(list);
                    }
                }
            }

            @Override
            public void onError(int state, String message) {
                // Failures close the dialog without showing the message.
                if(isViewAttached()){
                    getView().dismissDialog();
                }
            }
        });
    }
}
