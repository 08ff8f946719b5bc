/*
 * Presenter that asks the model for the app's version information, shows a loading dialog while
 * waiting and hands the result to the view if it is still attached.
 */
package com.brirafen.courier.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.courier.control.api.AppVersionApi;
import com.brirafen.courier.control.model.AppVersionModel;
import com.brirafen.courier.db.bean.VersionBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.HashMap;

public class AppVersionPresenter extends BasePresenterImpl<AppVersionApi.AppVersionView, AppVersionApi.AppVersionModel> implements AppVersionApi.AppPresenter {

    public AppVersionPresenter(Context context) {
        super(context);
    }

    @Override
    public void getAppVersion() {
        getView().showLoadDialog();
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        getModel().getAppVersion(params, new OnResultCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (getView() != null) {
                    getView().dimissDialog();
                    getView().getAppVersion(versionBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().dimissDialog();
                    // Errors are logged only while a view is attached, so a failure after the view
                    // is gone leaves no trace.
                    Log.e("TGA", code + "-getAppVersion-" + msg);
                }
            }
        });
    }

    @Override
    public AppVersionApi.AppVersionModel attachModel() {
        return new AppVersionModel(mContext);
    }
}
