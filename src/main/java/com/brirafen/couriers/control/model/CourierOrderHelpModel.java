/*
 * Looks up express company and phone data for a scanned express number through one app-wide,
 * lazily created instance. Two fields guard against duplicate lookups. isHttpRunning is set before
 * the request and cleared in both the success and error handlers. currentExpressNo remembers the
 * last number sent. The request also carries the box serial number and the logged-in user's mobile
 * number from MyApplication.
 */
package com.brirafen.couriers.control.model;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class CourierOrderHelpModel {

    /**
     * Declared volatile so that the double-checked locking in getInstante publishes a fully
     * constructed instance to other threads.
     */
    private static volatile CourierOrderHelpModel orderHelpModel;
    private boolean isHttpRunning = false;
    private String currentExpressNo = "";

    private CourierOrderHelpModel() {
    }


    public static CourierOrderHelpModel getInstante() {
        if (orderHelpModel == null) {
            synchronized (CourierOrderHelpModel.class) {
                if (orderHelpModel == null) {
                    orderHelpModel = new CourierOrderHelpModel();

                }
            }
        }
        return orderHelpModel;
    }

    public void getExpressCompanyAndPhoneNumberWithExpressNo(String expressNo, OnResultCallBack<ExpressAndPhoneBean> mCall) {
        // skip a repeated lookup while the same express number is still in flight
        if (isHttpRunning && expressNo.equals(currentExpressNo)) {
            return;
        }
        // Example: a call with "A" sends a request. A second "A" before the reply returns at once
        // without calling mCall. A "B" in the meantime replaces currentExpressNo and sends a
        // second request.
        currentExpressNo = expressNo;
        isHttpRunning = true;
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        // With no cached user there is no mobile number to send, so the flag is reset and the
        // method returns without calling mCall.
        if (userInfo == null) {
            isHttpRunning = false;
            return;
        }
        String phoneNumber = userInfo.getMobile();
        Map<String, String> map = new HashMap<>();
        map.put("expressNumber", expressNo);
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().queryExpressCompanyByExpressNo(expressNo,MyApplication.getApplication().smartBoxSn, phoneNumber)).subscribe(new BaseHttpSubscriber<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean registerBean) {
                isHttpRunning = false;
                mCall.onSuccess(registerBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                isHttpRunning =false;
                mCall.onError(errorCode, errorMsg);
            }
        });
    }

}
