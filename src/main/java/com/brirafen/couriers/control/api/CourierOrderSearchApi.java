/*
 * Contract for searching a courier's orders. The view supplies page type and number and shows a
 * loading dialog during requests. The presenter's keyword search pairs with a model search that
 * takes a String map of request parameters and returns DeliveryPackageBean items. Express
 * companies are loaded separately for the view.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;
import java.util.Map;

public interface CourierOrderSearchApi {

    interface OrderSearchView extends BaseView {

        void getAllData(List<DeliveryPackageBean> orderBeanList);

        void getExpressCompany(List<ExpressCompany> expressCompanyList);

        /**
         * Page type and number are read from the view rather than passed into searchGetOrder.
         */
        int getPageType();

        int getPageNumber();

        void dismissDialog();

        void showLoadDialog();

    }

    interface OrderSearchPresenter {

        void searchGetOrder(String keyName);

        void getExpressCompany();
    }

    interface OrderSearchModel extends BaseModel {

        /**
         * All search parameters travel in this one map, so its keys must match what the request
         * expects.
         */
        void searchSendOrder(Map<String, String> map, OnResultCallBack<List<DeliveryPackageBean>> orderBeanOnResultCallBack);

        void getExpressCompany(OnResultCallBack<List<ExpressCompany>> onResultCallBack);
    }
}
