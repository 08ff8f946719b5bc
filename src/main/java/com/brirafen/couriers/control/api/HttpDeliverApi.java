/*
 * Contract for the parcel-delivery flow at a smart box. The presenter sends or cancels a parcel
 * with an express number and phone. The view supplies the extra request map for each, and the
 * model takes both values plus that map. Other calls load express companies and grid info, confirm
 * delivery by barcode, and exit the box. Errors return to the view through getErrorInfo or
 * getPhoneError.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.db.bean.GridInfoBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;
import java.util.Map;

public interface HttpDeliverApi {

    interface View extends BaseView {

        void dismissDialog();

        /**
         * Carries an id, message, item and key together so the view can tell which error occurred
         * and where.
         */
        void getErrorInfo(int id, String message, String item, int key);//获取错误信息

        void confirmDeliverSuccess();

        void exit();

        void getCompany(List<ExpressCompany> expressList);//获取快递公司

        /**
         * Fed into the model's SendOrder map argument; getCancelPram plays the same role for
         * CancelSend.
         */
        Map<String, Object> getSendPram();

        Map<String, Object> getCancelPram();

        /**
         * Gets the send result as a raw String.
         */
        void getSendOrder(String jsonKresult);//发送包裹数据

        void getCancelBean();//取消投递

        void getPhoneError(int id, String message);//获取直投错误

        void setExpressCompanyAndPhoneNumberWithExpressNo(ExpressAndPhoneBean expressCompanyAndPhoneNumberWithExpressNo);//获取直投速递公司和手机号

        void loadingDialog();

        void getGridInfoType(List<GridInfoBean> type);
    }


    interface Presenter {

        void SendOrder(String expressNo, String phoneNumber);  //发送包裹

        /**
         * The presenter's machineId is what the model's ExitSend receives as its sn.
         */
        void ExitSend(String machineId);

        void CancelSend(String expressNumber, String courierPhone);

        void getCompany();

        /**
         * No matching model method exists in this contract; the result reaches the view through
         * setExpressCompanyAndPhoneNumberWithExpressNo.
         */
        void getExpressCompanyAndPhoneNumberWithExpressNo(String expressNumber);

        /**
         * The barcode here is what the model's confirmDeliver receives as its smartBox argument.
         */
        void confirmDeliver(String barcode);

        void getGridInfo(String expressNumber);
    }


    interface CourierDeliverModel extends BaseModel {

        void ExitSend(String sn, OnResultCallBack<String> resultCallBack);

        void getCompany(OnResultCallBack<List<ExpressCompany>> resultCallBack);//获取快递公司

        void SendOrder(String expressNumber, String phoneNumber, Map<String, Object> map, OnResultCallBack<String> resultCallBack);

        void CancelSend(String expressNumber, String courierPhone, Map<String, Object> map, OnResultCallBack<String> resultCallBack);

        void confirmDeliver(String smartBox, OnResultCallBack<String> resultCallBack);

        void getGridInfo(String sn, OnResultCallBack<List<GridInfoBean>> resultCallBack);//智能柜

    }


}
