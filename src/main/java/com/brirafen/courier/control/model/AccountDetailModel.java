/*
 * Implements the account detail model by issuing one network request per method and relaying its
 * outcome to the caller's OnResultCallBack. Each request comes from the API object of the
 * HttpApiHelper singleton, is wrapped by newCommitHttpRequest and is subscribed with a
 * BaseHttpSubscriber that forwards success and error to the callback. The city list uses the base
 * API with a parameter map, while the other calls use the new API. The area change alone sends a
 * JSON body and turns one error code into success.
 */
package com.brirafen.courier.control.model;

import android.content.Context;

import com.brirafen.courier.control.api.AccountDetailApi;
import com.brirafen.courier.db.bean.RealNameAuthenticateStatusBean;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.courier.net.params.CreateRequest;
import com.brirafen.couriers.bean.AccountCityListBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.RequestBody;

public class AccountDetailModel extends BaseModelImpl implements AccountDetailApi.AccountDetailModel {

    public AccountDetailModel(Context context) {
        super(context);
    }

    @Override
    public void getUserIsAuthentication(final OnResultCallBack<RealNameAuthenticateStatusBean> onRequestCallBack) {
        // Sends no parameters, and the status bean, or the error code and message, are passed to
        // the callback unchanged.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().realNameAuthenticateStatus()).subscribe(new BaseHttpSubscriber<RealNameAuthenticateStatusBean>() {
            @Override
            public void onSuccess(RealNameAuthenticateStatusBean bean) {
                onRequestCallBack.onSuccess(bean);
            }

            @Override
            public void onError(int msgCode, String message) {
                onRequestCallBack.onError(msgCode, message);
            }
        });
    }
    @Override
    public void canCelRequest() {

    }

    @Override
    public void getUserInfo(final OnResultCallBack<UserInfo> onRequestCallBack) {
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getUserInfo()).subscribe(new BaseHttpSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo bean) {
                onRequestCallBack.onSuccess(bean);
            }

            @Override
            public void onError(int msgCode, String message) {
                onRequestCallBack.onError(msgCode, message);
            }
        });
    }

    @Override
    public void getAccountCityList(String mobile, final OnResultCallBack<List<AccountCityListBean>> onResultCallBack) {
        // The mobile number travels as the single "mobile" entry of the map handed to the base
        // API.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // requireNonNull makes a null request object fail here with a NullPointerException thrown
        // from this method, rather than being reported through the callback.
        Objects.requireNonNull(HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getBaseApi().accountCityAreaList(map))).subscribe(new BaseHttpSubscriber<List<AccountCityListBean>>() {
            @Override
            public void onSuccess(List<AccountCityListBean> bean) {
                onResultCallBack.onSuccess(bean);
            }

            @Override
            public void onError(int msgCode, String message) {
                onResultCallBack.onError(msgCode, message);
            }
        });
    }

    @Override
    public void changeAccountArea(int cityId, String mobile, final OnResultCallBack<String> onResultCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("mobile", mobile);
        // The map holds the boxed city id and the mobile number; it is turned into a JSON request
        // and then into the RequestBody posted to the new API.
        RequestBody body = CreateRequest.createRequestBody(CreateRequest.createJsonRequest(map));
        Objects.requireNonNull(HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().changeAccountArea(body))).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String bean) {
                onResultCallBack.onSuccess(bean);
            }

            @Override
            public void onError(int msgCode, String message) {
                // An error reported with code 200 reaches the caller as a success that carries the
                // message, so onError(200, "ok") becomes onSuccess("ok"). By contrast,
                // onError(500, "x") stays an error with the same code and text.
                if (msgCode == 200) {
                    onResultCallBack.onSuccess(message);
                } else  {
                    onResultCallBack.onError(msgCode, message);
                }
            }
        });
    }
}
