/*
 * Presenter for order search. searchGetOrder rejects an empty key, then asks the model for the
 * first page of matching orders. Whatever the outcome, it dismisses the view's dialog and either
 * delivers the results or shows a toast. getExpressCompany passes the company list to the view and
 * ignores failures.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.control.api.CourierOrderSearchApi;
import com.brirafen.couriers.control.model.CourierOrderSearchModel;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourierSearchOrderPresenter extends BasePresenterImpl<CourierOrderSearchApi.OrderSearchView, CourierOrderSearchApi.OrderSearchModel> implements CourierOrderSearchApi.OrderSearchPresenter {

    public CourierSearchOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void searchGetOrder(String searchKey) {
        // An empty key, as judged by StringUtils.isNull, shows a toast and returns before any
        // request is built.
        if (StringUtils.isNull(searchKey)) {
            ToastUtil.showMessage(mContext, "搜索内容不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The query is fixed: order status "0", page 1, 20 rows. Only the first 20 matches can
        // ever be returned here.
        map.put("searchOrderStatus", "0");
        map.put("searchKey", searchKey);
        map.put("page", "1");
        map.put("pageSize", "20");
        // Without an attached model, no request goes out and neither callback runs.
        if (isModelAttached()) {
            getModel().searchSendOrder(map, new OnResultCallBack<List<DeliveryPackageBean>>() {
                @Override
                public void onSuccess(List<DeliveryPackageBean> deliveryPackageBeans) {
                    // A null or empty list counts as "no such order": the view's getAllData is not
                    // called, and a toast is shown instead.
                    if (deliveryPackageBeans == null || deliveryPackageBeans.size() == 0) {
                        if (getView() != null) {
                            getView().dismissDialog();
                            ToastUtil.showToast(mContext, "暂无此订单信息");
                        }
                        return;
                    }
                    if (getView() != null) {
                        // Results are handed over before the dialog is dismissed.
                        getView().getAllData(deliveryPackageBeans);
                        getView().dismissDialog();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (getView() != null) {
                        // The server's error message is shown as-is.
                        ToastUtil.showMessage(mContext, message);
                        getView().dismissDialog();
                    }
                }
            });
        }
    }

    @Override
    public void getExpressCompany() {
        getModel().getExpressCompany(new OnResultCallBack<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> result) {
                if (getView() != null) {
                    getView().getExpressCompany(result);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public CourierOrderSearchApi.OrderSearchModel attachModel() {
        return new CourierOrderSearchModel(mContext);
    }
}
