/*
 * Runs the overdue-parcel actions for one smart box: it lists retained and recovered parcels,
 * redelivers one or all, takes a parcel out as retained or recovered, and logs out of the box.
 * Every method follows one path: build a call on getNewApi(), wrap it with newCommitHttpRequest,
 * subscribe a BaseHttpSubscriber and relay onSuccess or onError unchanged to the caller's
 * OnResultCallBack. Only retentionAndRecovery builds a JSON body; the others pass their strings
 * straight to the API method. The class keeps no fields, so the calls do not depend on one
 * another's order.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.courier.net.params.CreateRequest;
import com.brirafen.couriers.control.api.BoxOverdueApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BoxOverdueModel extends BaseModelImpl implements BoxOverdueApi.Model {
    public BoxOverdueModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {

    }

    @Override
    public void retentionList(String boxSn, OnResultCallBack<List<RetentionRecoveryBean>> onRequestCallBack) {
        // Returns the retained parcels for boxSn as a list of RetentionRecoveryBean. recoveryList
        // uses the same bean type for its own list.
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

    @Override
    public void reDelivery(String expressNo, OnResultCallBack<String> onRequestCallBack) {

        // Redelivers a single parcel identified by its express number and relays the server's
        // string reply.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().reDelivery(expressNo)).subscribe(new BaseHttpSubscriber<String>() {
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
    public void reDeliveryAll(String boxSn, OnResultCallBack<String> onRequestCallBack) {
        // Keyed by the box serial number instead of an express number. The server's string reply
        // is relayed unchanged.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().reDeliveryAll(boxSn)).subscribe(new BaseHttpSubscriber<String>() {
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
    public void recoveryList(String boxSn, OnResultCallBack<List<RetentionRecoveryBean>> onRequestCallBack) {
        // Returns the recovered parcels for boxSn in the same RetentionRecoveryBean shape that
        // retentionList uses.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().recoveryList(boxSn)).subscribe(new BaseHttpSubscriber<List<RetentionRecoveryBean>>() {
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

    @Override
    public void retentionAndRecovery(String boxSn, String expressCompanyId, String expressId, int outType, OnResultCallBack<String> onRequestCallBack) {
        // The JSON body carries only expressId and outType, under those exact key names. boxSn and
        // expressCompanyId travel as separate arguments to the API call.
        Map<String, Object> map = new HashMap<>();
        map.put("expressId", expressId);
        map.put("outType", outType);
        String jsonRequest = CreateRequest.createJsonRequest(map);
        RequestBody requestBody = CreateRequest.createRequestBody(jsonRequest);
        // Here expressCompanyId comes before boxSn, the reverse of this method's parameter order,
        // so keep this order when editing the call.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().retentionAndRecovery(expressCompanyId,boxSn,requestBody))
                .subscribe(new BaseHttpSubscriber<String>() {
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
    public void exitSend(String exitBoxSn, OnResultCallBack<String> onRequestCallBack) {
        // Logs out of the box through smartLoginOut, the same endpoint that
        // HttpDeliverModel.ExitSend calls.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().smartLoginOut(exitBoxSn)).subscribe(new BaseHttpSubscriber<String>() {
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
}
