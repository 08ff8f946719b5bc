/*
 * Presenter for recharging. Three order-creation calls share one flow: each does nothing without a
 * view, otherwise shows a dialog and passes the JSON string to the model. On success it dismisses
 * the dialog and either forwards the returned string or shows a failure toast. getMoneyCount
 * fetches the coupon or amount list without a dialog.
 */
package com.brirafen.courier.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.courier.control.api.ChargeApi;
import com.brirafen.courier.control.model.ChargeModel;
import com.brirafen.courier.db.bean.ChargeCouponBean;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.List;

public class ChargePresenter extends BasePresenterImpl<ChargeApi.ChargeView, ChargeApi.ChargeModel> implements ChargeApi.ChargePresenter {
    public ChargePresenter(Context context) {
        super(context);
    }

    @Override
    public void createRechargeOrder(String jsonObject) {
        // Returning early here means no dialog is shown and no request is sent when the view is
        // detached.
        if (null == getView()) {
            return;
        }
        getView().showLoadDialog();
        getModel().createRechargeOrder(jsonObject, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String jsonObject) {
                if (null != getView()) {
                    getView().dimissDialog();
                    // A result that StringUtils.isNull reports as null is treated as a failed
                    // order, even though the request itself succeeded.
                    if (StringUtils.isNull(jsonObject)) {
                        ToastUtil.showMessage(mContext, "创建充值订单失败");
                    } else {
                        getView().createRechargeOrder(jsonObject);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The log is written in every case, but the toast and the dialog dismissal happen
                // only while the view is attached.
                Log.e("TGA", code + "-创建充值订单失败-" + msg);
                if (null != getView()) {
                    ToastUtil.showMessage(mContext, msg);
                    getView().dimissDialog();
                }
            }
        });
    }

    @Override
    public void wxCreateRechargeOrder(String jsonObject) {
        if (null == getView()) {
            return;
        }
        getView().showLoadDialog();
        getModel().wxCreateRechargeOrder(jsonObject, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String jsonObject) {
                if (null != getView()) {
                    getView().dimissDialog();
                    // This variant also rejects the literal text "null", so both an empty response
                    // and "null" produce the failure toast.
                    if (!StringUtils.isNull(jsonObject) && !"null".equals(jsonObject)) {
                        getView().wxCreateRechargeOrder(jsonObject);
                    } else {
                        ToastUtil.showMessage(mContext, "创建微信充值订单失败");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TGA", code + "-创建微信充值订单失败-" + msg);
                if (null != getView()) {
                    ToastUtil.showMessage(mContext, msg);
                    getView().dimissDialog();
                }
            }
        });
    }

    @Override
    public void createDCEPRechargeAddress(String jsonObject) {
        if (null == getView()) {
            return;
        }
        getView().showLoadDialog();
        getModel().createDCEPRechargeAddress(jsonObject, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String jsonObject) {
                if (null != getView()) {
                    getView().dimissDialog();
                    // This uses the same null test and failure message as createRechargeOrder, but
                    // forwards the result to the view's DCEP address method.
                    if (StringUtils.isNull(jsonObject)) {
                        ToastUtil.showMessage(mContext, "创建充值订单失败");
                    } else {
                        getView().createDCEPRechargeAddress(jsonObject);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TGA", code + "-创建充值订单失败-" + msg);
                if (null != getView()) {
                    ToastUtil.showMessage(mContext, msg);
                    getView().dimissDialog();
                }
            }
        });
    }

    @Override
    public void getMoneyCount() {
        // This path has no view check and no dialog, so the request is always sent.
        getModel().getMoneyCount(new OnResultCallBack<List<ChargeCouponBean>>() {
            @Override
            public void onSuccess(List<ChargeCouponBean> couponBean) {
                if (null != getView()) {
                    getView().getMoneyCount(couponBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error toast uses mContext and is shown even if the view is gone.
                ToastUtil.showMessage(mContext, msg);
            }
        });
    }

    @Override
    public ChargeApi.ChargeModel attachModel() {
        return new ChargeModel(mContext);
    }

}
