/*
 * Contract for the courier home screen. Each presenter call pairs with a model fetch, which
 * returns through an OnResultCallBack, and a view method that receives the fetched value. initItem
 * is the exception: it has no model call and turns a UserInfo into the icon list the view shows.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.CourierReportBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public interface CourierMainApi {

    interface Presenter {

        void getAppAdverList();

        void getBalanceState();

        void getHeadData();

        void initItem(UserInfo userInfo);

        void getUserInfo();

        /**
         * Pairs with the model's getCouponList, and the view gets the outcome as a raw String.
         */
        void getRegisterCoupon(String type);


    }


    interface Model extends BaseModel {

        void getAppAdverList( OnResultCallBack<List<String>> resultCallBack);

        void getBalanceState(OnResultCallBack<String> resultCallBack);

        void getHeadData(OnResultCallBack<CourierReportBean> resultCallBack);//物流相关数据

        void getUserInfo( OnResultCallBack<UserInfo> resultCallBack);//获取个人信息

        void getCouponList(String type, OnResultCallBack<String> resultCallBack);


    }

    interface View extends BaseView {

        void getAppAdvertisementList(List<String> stringList);//获取广告列表

        void getAppAdvertiseError(String error);//获取广告失败

        void getBalanceState(String balanceState);//获取余额状态

        /**
         * Receives the logistics report bean fetched by the model's getHeadData.
         */
        void getHeadData(CourierReportBean courierReportBean);

        void getUserInfo(UserInfo userInfo);//个人信息

        void getCouponList(String result);

        void initItem(List<IconItem> iconItems);

    }
}
