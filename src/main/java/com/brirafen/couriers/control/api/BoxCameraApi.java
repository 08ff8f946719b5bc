/*
 * Declares the view, presenter and model contracts for a smart-box login screen, where success or
 * failure is reported back to the view.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

public interface BoxCameraApi {

    interface View extends BaseView {
        void smartLoginSuccess();

        void smartLoginFailed(String error);//登录失败，提示

        /**
         * The presenter's smartLogin takes no arguments, while the model's needs an sn, so the
         * view is where that sn comes from.
         */
        String getSmartBoxSn();

        void showLoadDialog();

        void dimissLoadDialog();
    }

    interface Presenter {
        void smartLogin();//智能柜登录
    }

    interface Model extends BaseModel {

        /**
         * The result is handed back through the callback, not a return value.
         */
        void smartLogin(String sn, OnResultCallBack<String> onResultCallBack);//智能柜登录
    }
}
