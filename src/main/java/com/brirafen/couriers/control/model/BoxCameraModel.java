/*
 * Sends a smart-box scan login to the server and reports the result to the caller. The call built
 * by getNewApi().smartScanLogin is wrapped by newCommitHttpRequest. It is then subscribed with a
 * BaseHttpSubscriber whose onSuccess and onError pass straight to the given OnResultCallBack.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.control.api.BoxCameraApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

public class BoxCameraModel extends BaseModelImpl implements BoxCameraApi.Model {
    public BoxCameraModel(Context context) {
        super(context);
    }

    @Override
    public void smartLogin(String s, OnResultCallBack<String> onRequestCallBack) {
        // The reply string is passed on unchanged. This differs from BoxLoginModel.smartLogin only
        // in calling smartScanLogin instead of smartLogin.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().smartScanLogin(s)).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                onRequestCallBack.onSuccess(s);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onRequestCallBack.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void canCelRequest() {

    }
}
