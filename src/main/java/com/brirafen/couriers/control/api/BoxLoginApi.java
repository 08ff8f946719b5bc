/*
 * Contract for logging in to a smart box and fetching its retention parcels. The view supplies the
 * box sn, and the presenter's two argument-free calls pair with model calls that need that sn.
 * Results come back through callbacks and end on the view's success, failure, message-dialog or
 * list methods.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public interface BoxLoginApi {

    interface View extends BaseView {
        void smartLoginSuccess();

        void smartLoginFailed(String error);//登录失败，提示

        String getSmartBoxSn();

        void showLoadDialog();

        void dismissDialog();

        void showMessageDialog(String message);

        /**
         * Despite the getter-style name, it returns nothing: it receives the list the model
         * produced.
         */
        void getRetentionList(List<RetentionRecoveryBean> retentionList);//滞留件列表回调

    }

    interface Presenter {

        void smartLogin();//智能柜登录

        void getRetentionList();//获取滞留件
    }


    interface Model extends BaseModel {

        /**
         * The login result arrives as a plain String through the callback.
         */
        void smartLogin(String sn, OnResultCallBack<String> resultCallBack);//智能柜sn，登录

        void getRetentionList(String sn, OnResultCallBack<List<RetentionRecoveryBean>> listOnResultCallBack);//获取滞留超时件
    }
}
