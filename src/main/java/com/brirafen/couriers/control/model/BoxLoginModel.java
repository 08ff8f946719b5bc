/*
 * Backs the box login screen with two server calls: a smart login keyed by a string, and a lookup
 * of retained parcels by box serial number. Each call is built through getNewApi(), wrapped with
 * newCommitHttpRequest and subscribed with a BaseHttpSubscriber. Its success and error hooks
 * forward directly to the caller's OnResultCallBack. The model keeps no state between calls, so
 * the two may be issued in either order.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.control.api.BoxLoginApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.List;

public class BoxLoginModel extends BaseModelImpl implements BoxLoginApi.Model {
    public BoxLoginModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {
    }

    @Override
    public void smartLogin(String s, OnResultCallBack<String> onRequestCallBack) {
        // Follows the same pattern as the scan login in BoxCameraModel but uses the smartLogin
        // endpoint. The server's string is relayed as it arrives.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().smartLogin(s)).subscribe(new BaseHttpSubscriber<String>() {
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
    public void getRetentionList(String boxSn, OnResultCallBack<List<RetentionRecoveryBean>> onRequestCallBack) {
        // Uses the same retentionList endpoint as BoxOverdueModel.retentionList and delivers the
        // parsed RetentionRecoveryBean list unchanged.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().retentionList(boxSn)).subscribe(new BaseHttpSubscriber<List<RetentionRecoveryBean>>() {
            @Override
            public void onSuccess(List<RetentionRecoveryBean> retentionRecoveryBeans) {
                onRequestCallBack.onSuccess(retentionRecoveryBeans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onRequestCallBack.onError(errorCode, errorMsg);
            }
        });

    }
}
