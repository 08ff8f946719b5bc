/*
 * Loads courier parcels for the dispatch pager. It sends the caller's query map to getCourierOrder
 * and relays the DeliveryPackageBean list, or the error code and message, through the given
 * callback.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.control.api.DispatchPagerApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.List;
import java.util.Map;

public class DispatchPagerModel extends BaseModelImpl implements DispatchPagerApi.Model {
    public DispatchPagerModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {

    }

    @Override
    public void getData(Map<String, String> parms, OnResultCallBack<List<DeliveryPackageBean>> onRequestCallBack) {
        // No values are added here, so whatever keys the caller puts in parms form the whole
        // query.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getCourierOrder(parms)).subscribe(new BaseHttpSubscriber<List<DeliveryPackageBean>>() {
            @Override
            public void onSuccess(List<DeliveryPackageBean> deliveryPackageBeans) {
                // The list is handed on as parsed, with no sorting or filtering.
                onRequestCallBack.onSuccess(deliveryPackageBeans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onRequestCallBack.onError(errorCode, errorMsg);
            }
        });
    }
}
