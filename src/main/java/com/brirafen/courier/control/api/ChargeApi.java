/*
 * Groups the view, model and presenter contracts for recharging as public interfaces nested in a
 * class rather than in an interface. Each of the three order-creating calls takes the order amount
 * as a string and yields a single string, and a fourth call fetches a list of ChargeCouponBean
 * entries. The view also shows and hides a loading dialog around these calls.
 */
package com.brirafen.courier.control.api;

import com.brirafen.courier.db.bean.ChargeCouponBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public class ChargeApi {
    public interface ChargeView extends BaseView  {
        void createRechargeOrder(String qrUrl);
        void wxCreateRechargeOrder(String qrUrl);

        void createDCEPRechargeAddress(String dcepAddress);

        void getMoneyCount(List<ChargeCouponBean> chargeCouponBeans);

        void showLoadDialog();

        void dimissDialog();
    }

    public interface ChargeModel extends BaseModel{
        void createRechargeOrder(String ordermoney,OnResultCallBack<String> onCall);
        void wxCreateRechargeOrder(String ordermoney,OnResultCallBack<String> onCall);
        void createDCEPRechargeAddress(String ordermoney,OnResultCallBack<String> onCall);
        void getMoneyCount(OnResultCallBack<List<ChargeCouponBean>> onCall);
    }

    public interface ChargePresenter  {
        void createRechargeOrder(String ordermoney);
        void wxCreateRechargeOrder(String ordermoney);
        void createDCEPRechargeAddress(String orderMout);
        void getMoneyCount();
    }
}
