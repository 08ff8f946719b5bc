/*
 * Builds a paged wallet-transaction query from the view's filters, sends it through the model, and
 * hands the returned WalletTradeMoneyBean back to the view. getData fills in defaults: type "2"
 * when the view gives none and page "1" when it gives none, with a fixed pageSize of "20".
 * startDate and endDate are passed as the view returns them. Both callbacks first check that the
 * view is still attached, then dismiss the loading dialog before showing either the data or the
 * error message.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.courier.db.bean.WalletTradeMoneyBean;
import com.brirafen.couriers.control.api.TransactionApi;
import com.brirafen.couriers.control.model.TransactionModel;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.HashMap;
import java.util.Map;

public class TransactionPresenter extends BasePresenterImpl<TransactionApi.View, TransactionApi.Model> implements TransactionApi.Presenter {
    public TransactionPresenter(Context context) {
        super(context);
    }

    @Override
    public TransactionApi.Model attachModel() {
        // The model gets the presenter's context so it can issue the network request.
        return new TransactionModel(mContext);
    }

    @Override
    public void getData(boolean isload) {
        // The dialog is only shown when isload is true, but both callbacks call dimissLoadDialog
        // regardless.
        if (isload) {
            getView().showLoadDialog();
        }
        Map<String, String> map = new HashMap<>();
        // For example, an empty type with page "3" sends type=2, page=3, pageSize=20 plus the two
        // dates.
        if (StringUtils.isNull(getView().getType())) {
            map.put("type", "2");
        } else {
            map.put("type", getView().getType());
        }
        map.put("startDate", getView().getStartTime());
        map.put("endDate", getView().getEndTime());
        if (StringUtils.isNull(getView().getPage())) {
            map.put("page", "1");
        } else {
            map.put("page", getView().getPage());
        }
        map.put("pageSize", "20");
        getModel().getData(map, new OnResultCallBack<WalletTradeMoneyBean>() {
            @Override
            public void onSuccess(WalletTradeMoneyBean walletTradeMoneyBean) {
                // The response can arrive after the screen is gone, so the view is touched only
                // while it is still attached.
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    getView().getData(walletTradeMoneyBean);
                    Log.e("TGA", new Gson().toJson(walletTradeMoneyBean));
                }
            }

            @Override
            public void onError(int e, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, msg);
                }
            }
        });
    }
}
