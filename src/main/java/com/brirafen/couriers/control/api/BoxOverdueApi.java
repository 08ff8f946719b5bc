/*
 * Contract for handling a smart box's retention and recovery parcels. Lists are fetched per box
 * sn, and each parcel can be returned or re-delivered one at a time, or all re-delivered at once.
 * Per-parcel outcomes reach the view with the RetentionRecoveryBean they concern. The whole flow
 * ends with exitSend.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public interface BoxOverdueApi {

    interface View extends BaseView {


        void retentionRecoveryList(List<RetentionRecoveryBean> retentionList);//获取滞留超时件列表

        void showLoadDialog();

        void dimissLoadDialog();

        void retentionAndRecoverySuccess(RetentionRecoveryBean bean);//滞留件或者回收件退寄成功

        /**
         * The bean is passed back alongside the message so the view can tell which parcel the
         * failure belongs to.
         */
        void retentionAndRecoveryFiled(RetentionRecoveryBean bean, String msg);//滞留件或者回收件退寄失败

        void reDeliveryFailed(RetentionRecoveryBean bean, String msg);//重新投递失败


        void reDelivery(RetentionRecoveryBean bean);//重新投递滞留件

        void reDeliveryAll();//重新投递全部滞留件

        void exit();
    }

    interface Presenter {


        /**
         * Both list calls report back through the view's single retentionRecoveryList method, so
         * the view cannot tell the two lists apart by callback alone.
         */
        void retentionList(String sn);//获取滞留件

        void recoveryList(String sn);//获取回收件列表

        /**
         * isRecovery picks which of the two kinds the bean is, yet the model call below takes no
         * such flag.
         */
        void retentionAndRecovery(RetentionRecoveryBean bean, String sn, boolean isRecovery);//滞留件退寄或者回收件退寄

        void reDelivery(RetentionRecoveryBean bean);//重新投递滞留件

        void reDeliveryAll(String sn);//一键重新投递全部

        void exitSend(String sn);//退出
    }


    interface Model extends BaseModel {

        void retentionList(String sn, OnResultCallBack<List<RetentionRecoveryBean>> listOnResultCallBack);

        void recoveryList(String sn, OnResultCallBack<List<RetentionRecoveryBean>> listOnResultCallBack);

        /**
         * Unlike the presenter call, this needs the parcel's express number plus a grantID and
         * UserID, none of which the presenter method receives as separate arguments.
         */
        void retentionAndRecovery(String expressNumber, String sn, String grantID, int UserID, OnResultCallBack<String> stringOnResultCallBack);

        /**
         * Re-delivery is keyed only by express number, with no box sn.
         */
        void reDelivery(String expressNumber, OnResultCallBack<String> stringOnResultCallBack);

        void reDeliveryAll(String sn, OnResultCallBack<String> stringOnResultCallBack);

        void exitSend(String sn, OnResultCallBack<String> resultCallBack);
    }
}
