/*
 * Implements the version model. getAppVersion takes its request from the new API of the
 * HttpApiHelper singleton and wraps it with newCommitHttpRequest, and a BaseHttpSubscriber then
 * relays the VersionBean, or the error code and message, to the caller's callback.
 */
package com.brirafen.courier.control.model;

import android.content.Context;

import com.brirafen.courier.control.api.AppVersionApi;
import com.brirafen.courier.db.bean.VersionBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.Map;

public class AppVersionModel extends BaseModelImpl implements AppVersionApi.AppVersionModel {
    BaseHttpSubscriber<VersionBean> subscriber;

    public AppVersionModel(Context context) {
        super(context);
    }

    @Override
    public void getAppVersion(Map<String, String> params, final OnResultCallBack<VersionBean> callBack) {
        // Success and error reach the callback exactly as the subscriber receives them, with no
        // remapping of codes and no retry.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getAppVersion()).subscribe(new BaseHttpSubscriber<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(int msgCode, String message) {
                callBack.onError(msgCode,message);
            }
        });
    }


    @Override
    public void canCelRequest() {

    }

}
