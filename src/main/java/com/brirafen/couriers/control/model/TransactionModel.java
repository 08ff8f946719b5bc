/*
 * Loads wallet transaction money data and passes the caller's callback either the parsed
 * WalletTradeMoneyBean or the error state and message. Nothing is cached or changed on the way.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.bean.WalletTradeMoneyBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.control.api.TransactionApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.Map;

public class TransactionModel extends BaseModelImpl implements TransactionApi.Model{

    public TransactionModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {

    }

    /**
     * The params map goes to the API as given, so the caller chooses every key and value. This
     * method adds none of its own, even when the map is empty.
     */
    @Override
    public void getData(Map<String, String> params, final OnResultCallBack<WalletTradeMoneyBean> onRequestCallBack) {
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().getTransaction(params))
                .subscribe(new BaseHttpSubscriber<WalletTradeMoneyBean>() {
                    @Override
                    public void onSuccess(WalletTradeMoneyBean walletTradeMoneyBean) {
                        onRequestCallBack.onSuccess(walletTradeMoneyBean);
                    }

                    @Override
                    public void onError(int state, String message) {
                        onRequestCallBack.onError(state, message);
                    }
                });
    }
}
