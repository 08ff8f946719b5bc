/*
 * Carries out parcel delivery steps against the server for a smart box. It confirms or cancels a
 * send into the box, confirms a delivery, fetches the configured companies and a company's grid
 * info, and logs out of the box. Each method builds a call on getNewApi(), wraps it with
 * newCommitHttpRequest and subscribes a BaseHttpSubscriber that forwards onSuccess and onError
 * unchanged to the caller's callback. SendOrder and CancelSend turn a caller-built map into a JSON
 * request body, while the other calls pass only strings. The class holds no state of its own.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.bean.GridInfoBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.courier.net.params.CreateRequest;
import com.brirafen.couriers.control.api.HttpDeliverApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HttpDeliverModel extends BaseModelImpl implements HttpDeliverApi.CourierDeliverModel {

    public HttpDeliverModel(Context context) {
        super(context);
    }

    @Override
    public void SendOrder(String boxSn, String expressNo, Map<String, Object> map, OnResultCallBack<String> onRequestCallBack) {
        // The whole map is serialized, so every key the caller puts in it reaches the request
        // body. boxSn and expressNo go as separate arguments instead.
        RequestBody requestBody = CreateRequest.createRequestBody(CreateRequest.createJsonRequest(map));
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().confirmSend(boxSn, expressNo, requestBody)).subscribe(new BaseHttpSubscriber<String>() {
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
    public void CancelSend(String boxSn, String expressNo, Map<String, Object> builder, OnResultCallBack<String> onRequestCallBack) {
        // Mirrors SendOrder but uses the cancelSend endpoint. The builder map is serialized the
        // same way, and the caller chooses its keys.
        RequestBody requestBody = CreateRequest.createRequestBody(CreateRequest.createJsonRequest(builder));
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().cancelSend(boxSn, expressNo, requestBody)).subscribe(new BaseHttpSubscriber<String>() {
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

    @Override
    public void ExitSend(String exitBoxSn, OnResultCallBack<String> onRequestCallBack) {
        // Calls the same smartLoginOut endpoint as BoxOverdueModel.exitSend.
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

    @Override
    public void getCompany(OnResultCallBack<List<ExpressCompany>> onResultCallBack) {
        // Makes the same getConfigCompany call, with the same result type, as
        // ExpressCompanyModel.getData.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getConfigCompany()).subscribe(new BaseHttpSubscriber<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> companyBeans) {
                onResultCallBack.onSuccess(companyBeans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onResultCallBack.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void confirmDeliver(String expressNo, OnResultCallBack<String> onRequestCallBack) {
        // Confirms delivery by express number alone, with no box serial number and no body.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().confirmDeliver(expressNo)).subscribe(new BaseHttpSubscriber<String>() {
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
    public void getGridInfo(String expressCompanyId, OnResultCallBack<List<GridInfoBean>> onRequestCallBack) {
        // Grid info is requested per express company id and returned as a GridInfoBean list.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getGridInfo(expressCompanyId)).subscribe(new BaseHttpSubscriber<List<GridInfoBean>>() {
            @Override
            public void onSuccess(List<GridInfoBean> gridInfoBeans) {
                onRequestCallBack.onSuccess(gridInfoBeans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onRequestCallBack.onError(errorCode, errorMsg);
            }

        });
    }
}
