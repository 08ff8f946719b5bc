/*
 * Contract for one page of dispatch records. The view builds the request parameters, and the
 * presenter's argument-free getData hands them to the model. The resulting DeliveryPackageBean
 * list goes back to the view.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BasePresenter;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;
import java.util.Map;

public interface DispatchPagerApi {

    /**
     * Unlike the other presenters in this package, this one extends BasePresenter.
     */
    interface Presenter extends BasePresenter {

        void getData();

    }

    interface Model extends BaseModel {
        void getData(Map<String, String> map, OnResultCallBack<List<DeliveryPackageBean>> resultCallBack);

    }

    interface View extends BaseView {
        /**
         * The model receives this map as-is, so every filter for the page must be placed here.
         */
        Map<String, String> getParams();

        void getData(List<DeliveryPackageBean> list);

    }


}
