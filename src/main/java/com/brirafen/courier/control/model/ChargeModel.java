/*
 * Implements the recharge model with four network calls that share one shape. Each takes its
 * request from the new API of the HttpApiHelper singleton, wraps it with newCommitHttpRequest, and
 * subscribes a BaseHttpSubscriber that forwards the result, or the error code and message, to the
 * caller's callback. The three order-creating methods differ only in the endpoint they call, and
 * each passes the amount string through and returns a single string. The coupon lookup takes no
 * input and returns a list.
 */
package com.brirafen.courier.control.model;

import android.content.Context;

import com.brirafen.courier.control.api.ChargeApi;
import com.brirafen.courier.db.bean.ChargeCouponBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.List;

public class ChargeModel extends BaseModelImpl implements ChargeApi.ChargeModel {
    public ChargeModel(Context context) {
        super(context);
    }

    @Override
    public void createRechargeOrder(String ordermoney, final OnResultCallBack<String> onCall) {
        // The amount string goes to createRechargeOrder as given, with no parsing or checking, so
        // its format is whatever the caller supplies.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().createRechargeOrder(ordermoney)).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String addressStr) {
                onCall.onSuccess(addressStr);
            }

            @Override
            public void onError(int msgCode, String message) {
                onCall.onError(msgCode,message);
            }
        });
    }

    @Override
    public void wxCreateRechargeOrder(String ordermoney, final OnResultCallBack<String> onCall) {
        // Same flow as createRechargeOrder, but against the wxCreateRechargeOrder endpoint.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().wxCreateRechargeOrder(ordermoney)).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String addressStr) {
                onCall.onSuccess(addressStr);
            }

            @Override
            public void onError(int msgCode, String message) {
                onCall.onError(msgCode,message);
            }
        });
    }

    @Override
    public void createDCEPRechargeAddress(String ordermoney, final OnResultCallBack<String> onCall) {
        // Same flow again, against createDCEPRechargeAddress, and the string result is forwarded
        // as is.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().createDCEPRechargeAddress(ordermoney)).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String addressStr) {
                onCall.onSuccess(addressStr);
            }

            @Override
            public void onError(int msgCode, String message) {
                onCall.onError(msgCode,message);
            }
        });
    }

    @Override
    public void getMoneyCount(final OnResultCallBack<List<ChargeCouponBean>> onCall) {
            // Fetches the coupon list from getChargeCoupon without sending any parameters, and
            // relays the list or the error unchanged.
            HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getChargeCoupon()).subscribe(new BaseHttpSubscriber<List<ChargeCouponBean>>() {
                @Override
                public void onSuccess(List<ChargeCouponBean> chargeCouponBeans) {
                    onCall.onSuccess(chargeCouponBeans);
                }

                @Override
                public void onError(int msgCode, String message) {
                    onCall.onError(msgCode, message);
                }
            });
    }

    @Override
    public void canCelRequest() {

    }
}
