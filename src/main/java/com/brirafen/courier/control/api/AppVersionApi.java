/*
 * Declares the view, presenter and model contracts for fetching the app's version information. The
 * presenter triggers a lookup, the model delivers a VersionBean through its callback, and the view
 * receives it and shows or dismisses the loading dialog.
 */
package com.brirafen.courier.control.api;

import com.brirafen.courier.db.bean.VersionBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.Map;

public interface AppVersionApi {
    interface AppVersionView extends BaseView {
        void getAppVersion(VersionBean bean);

        void dimissDialog();

        void showLoadDialog();
    }

    interface AppPresenter {
        void getAppVersion();
    }

    interface AppVersionModel extends BaseModel {
        void getAppVersion(Map<String, String> map, OnResultCallBack<VersionBean> onResultCallBack);
    }
}
