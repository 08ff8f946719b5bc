/*
 * Contract for the wallet transaction list. The view supplies the start time, end time, page and
 * type as Strings. The model takes them as one String map and returns a WalletTradeMoneyBean for
 * the view. A loading dialog covers the request.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.WalletTradeMoneyBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.Map;

public interface TransactionApi {

    interface Presenter {

        /**
         * The meaning of isType is not shown here; the filters themselves come from the view's
         * getters.
         */
        void getData(boolean isType);

    }

    interface Model extends BaseModel {
        void getData(Map<String, String> map, OnResultCallBack<WalletTradeMoneyBean> resultCallBack);

    }

    interface View extends BaseView {
        String getStartTime();

        String getEndTime();

        /**
         * Page is a String, matching the String-valued map the model takes.
         */
        String getPage();

        String getType();

        void showLoadDialog();

        void dimissLoadDialog();

        void getData(WalletTradeMoneyBean walletTradeMoneyBean);

    }

}
