/*
 * Supplies the courier home screen with server data: a summary report, wallet trade info, a coupon
 * list, an advert list and the user profile. Each method builds its call on getNewApi(), wraps it
 * with newCommitHttpRequest and subscribes a BaseHttpSubscriber. Its onSuccess and onError pass
 * the result, or the error code and message, unchanged to the given callback. The calls share no
 * state, so the screen may issue them in any order or all at once.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.courier.net.params.CreateRequest;
import com.brirafen.couriers.bean.CourierReportBean;
import com.brirafen.couriers.control.api.CourierMainApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CourierMainModel extends BaseModelImpl implements CourierMainApi.Model {


    public CourierMainModel(Context context) {
        super(context);
    }



    @Override
    public void canCelRequest() {

    }

    @Override
    public void getHeadData(OnResultCallBack<CourierReportBean> callBack) {
        // The three report fields are named in one comma-separated string: TodayOrderCount,
        // WaitToTakeCount and LingerCount. The reply is parsed into a CourierReportBean.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getCourierReportHome("TodayOrderCount,WaitToTakeCount,LingerCount")).subscribe(new BaseHttpSubscriber<CourierReportBean>() {
            @Override
            public void onSuccess(CourierReportBean courierReportBean) {
                callBack.onSuccess(courierReportBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode,errorMsg);
            }
        });
    }

    @Override
    public void getBalanceState(OnResultCallBack<String> callBack) {
        // Wallet trade info comes back as a raw string, and any parsing is left to the caller.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getWalletTradeInfo()).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);
            }
        });

    }

    @Override
    public void getCouponList(String type, OnResultCallBack<String> callBack) {
        // The map is left empty, so whatever createRequest produces from it is the whole body. The
        // type path argument is the only value the caller controls.
        Map<String,Object> map =new HashMap<>();

        String jsonRequest = CreateRequest.createRequest(map);
        RequestBody requestBody = CreateRequest.createRequestBody(jsonRequest);
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getCouponList(type,requestBody)).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);
            }
        });

    }

    @Override
    public void getAppAdverList(OnResultCallBack<List<String>> callBack) {
        // Advert entries arrive as plain strings in a list and are forwarded as they are.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getAppAdverList()).subscribe(new BaseHttpSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                callBack.onSuccess(strings);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);
            }
        });

    }

    @Override
    public void getUserInfo(OnResultCallBack<UserInfo> callBack) {
        // Here UserInfo is fetched from the server, whereas CourierOrderHelpModel reads the cached
        // copy from MyApplication.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getUserInfo()).subscribe(new BaseHttpSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                callBack.onSuccess(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);
            }
        });
    }
}
