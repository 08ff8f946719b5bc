/*
 * Drives the overdue-parcel screen of a smart box: loading retention or recovery lists,
 * re-delivering one or all parcels, running a retention or recovery command on one parcel, and
 * exiting. Each action opens the loading dialog and calls the model created in attachModel. In its
 * callback it closes the dialog and updates the view only if the view is still attached. Several
 * error handlers treat state 200 as success, so onError does not always mean failure.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.couriers.control.api.BoxOverdueApi;
import com.brirafen.couriers.control.model.BoxOverdueModel;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.List;

public class BoxOverduePresenter extends BasePresenterImpl<BoxOverdueApi.View,BoxOverdueApi.Model> implements BoxOverdueApi.Presenter {

    public BoxOverduePresenter(Context context) {
        super(context);
    }

    @Override
    public BoxOverdueApi.Model attachModel() {
        return new BoxOverdueModel(mContext);
    }

    /**
     * Fills the list through the view's retentionRecoveryList. recoveryList uses the same view
     * method, so the view cannot tell from that call alone which list arrived.
     */
    @Override
    public void retentionList(String swaoBoxSno) {
        getView().showLoadDialog();
        getModel().retentionList(swaoBoxSno, new OnResultCallBack<List<RetentionRecoveryBean>>() {
            @Override
            public void onSuccess(List<RetentionRecoveryBean> s) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().retentionRecoveryList(s);
                }
            }

            @Override
            public void onError(int state, String message) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    // Errors appear as a toast built with the presenter's context, and the view's
                    // list is not touched.
                    ToastUtil.showMessage(mContext,message);
                }
            }
        });
    }

    /**
     * Only the express number is sent. The whole bean is final so the callback can hand the same
     * item back to the view.
     */
    @Override
    public void reDelivery(final RetentionRecoveryBean bean) {
        getView().showLoadDialog();
        getModel().reDelivery(bean.getExpressNumber(), new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().reDelivery(bean);
                }
            }

            @Override
            public void onError(int state, String message) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    // Any non-200 error only shows its message. State 200 calls reDelivery on the
                    // view as success does, and also shows the message.
                    if(200 !=  state){
                        ToastUtil.showCenterToast(message);
                    }else{
                        getView().reDelivery(bean);
                        ToastUtil.showCenterToast(message);
                    }
                }
            }
        });
    }

    /**
     * Sends a JSON list of express numbers built by the caller. The view's reDeliveryAll runs on
     * both success and error, so the view is updated whatever the outcome, and the toast shows
     * either a fixed success text or the server message.
     */
    @Override
    public void reDeliveryAll(String expressNumberListJson) {
        getView().showLoadDialog();
        getModel().reDeliveryAll(expressNumberListJson, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().reDeliveryAll();
                    ToastUtil.showCenterToast("滞留件重投成功");
                }
            }

            @Override
            public void onError(int state, String message) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().reDeliveryAll();
                    ToastUtil.showCenterToast(message);
                }
            }
        });
    }

    /**
     * Same flow as retentionList, but it calls the model's recoveryList for the given box.
     */
    @Override
    public void recoveryList(String smartBoxSno) {
        getView().showLoadDialog();
        getModel().recoveryList(smartBoxSno, new OnResultCallBack<List<RetentionRecoveryBean>>() {
            @Override
            public void onSuccess(List<RetentionRecoveryBean> s) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().retentionRecoveryList(s);
                }
            }

            @Override
            public void onError(int state, String message) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext,message);
                }
            }
        });
    }

    @Override
    public void retentionAndRecovery(final RetentionRecoveryBean bean, String swaoBoxSno, boolean isRecovery) {
        // A null bean or box serial returns before the dialog opens, so no dialog is left showing.
        if(bean == null || swaoBoxSno == null){return;}
        getView().showLoadDialog();
        // function code sent to the box: 313 for recovery, 312 otherwise
        int funcation = 312;
        if(isRecovery){
            funcation = 313;
        }
        getModel().retentionAndRecovery(swaoBoxSno, bean.getExpressNumber(), bean.getExpressId(), funcation, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().retentionAndRecoverySuccess(bean);
                }
            }

            @Override
            public void onError(int state, String message) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    // Non-200 errors report failure with the bean and message. State 200 reports
                    // success and also toasts the message.
                    if(200 != state){
                        getView().retentionAndRecoveryFiled(bean,message);
                    }else{
                        getView().retentionAndRecoverySuccess(bean);
                        ToastUtil.showCenterToast(message);
                    }
                }
            }
        });
    }

    @Override
    public void exitSend(String swaoBoxSno) {
        getView().showLoadDialog();
        // The view exits on both success and error, so a failed request never keeps the user on
        // this screen.
        getModel().exitSend(swaoBoxSno, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().exit();
                }
            }

            @Override
            public void onError(int state, String message) {
                if(isViewAttached()){
                    getView().dimissLoadDialog();
                    getView().exit();
                }
            }
        });
    }
}
