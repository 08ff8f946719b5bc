/*
 * Serves the order search screen. Parcel searches go to the server with caller-supplied query
 * parameters, while the express company list is read from the local database. Search results and
 * errors reach the callback unchanged.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.courier.db.control.ExpressCompanyDaoManager;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.control.api.CourierOrderSearchApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.List;
import java.util.Map;

public class CourierOrderSearchModel extends BaseModelImpl implements CourierOrderSearchApi.OrderSearchModel {


    public CourierOrderSearchModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {

    }

    @Override
    public void searchSendOrder(Map<String, String> parms, OnResultCallBack<List<DeliveryPackageBean>> callBack) {
        // parms is passed as-is to getCourierOrder, the same endpoint DispatchPagerModel.getData
        // uses, so the caller decides every filter.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getCourierOrder(parms)).subscribe(new BaseHttpSubscriber<List<DeliveryPackageBean>>() {
            @Override
            public void onSuccess(List<DeliveryPackageBean> deliveryPackageBeans) {
                callBack.onSuccess(deliveryPackageBeans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);

            }
        });
    }

    @Override
    public void getExpressCompany(OnResultCallBack<List<ExpressCompany>> back) {
        // This call is synchronous: the callback fires before the method returns, and onError is
        // never called here.
        back.onSuccess(ExpressCompanyDaoManager.INSTANCE.queryAllExpressCompanyList());
    }
}
