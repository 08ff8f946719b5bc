/*
 * Presenter for the courier cabinet-deposit flow. It passes view requests to a model and returns
 * each asynchronous result to the view: tracking-number lookup, sending an order, compartment
 * info, cancel, confirm, exit and the company list. Most calls return early when getView() is
 * null, show a loading dialog, and check isViewAttached() in the callback before closing it, so a
 * view that detaches mid-request is never called back. The outcomes of send, cancel and confirm
 * are written to the operation log through LogController. Failures go to getErrorInfo with a
 * different tag string per call. Only confirmDeliver is throttled, through check() and the
 * lastTime field.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.db.bean.GridInfoBean;
import com.brirafen.courier.db.control.LogController;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.control.api.HttpDeliverApi;
import com.brirafen.couriers.control.model.CourierOrderHelpModel;
import com.brirafen.couriers.control.model.HttpDeliverModel;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class HttpDeliverPresenter extends BasePresenterImpl<HttpDeliverApi.View, HttpDeliverApi.CourierDeliverModel> implements HttpDeliverApi.Presenter {

    /**
     * Time in milliseconds of the last confirm request that check() let through. It starts at 0,
     * so the first call is always accepted.
     */
    private long lastTime;
    /**
     * Minimum gap in milliseconds between accepted confirm requests. Requests that arrive 1000 ms
     * or less after the last accepted one are rejected.
     */
    private long clickDelayTime = 1000L;

    public HttpDeliverPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getExpressCompanyAndPhoneNumberWithExpressNo(String expressNo) {
        // Goes through the shared CourierOrderHelpModel instance rather than this presenter's
        // model. It shows no loading dialog and does not pre-check the view; each outcome is
        // forwarded only if a view is present when it arrives.
        CourierOrderHelpModel.getInstante().getExpressCompanyAndPhoneNumberWithExpressNo(expressNo, new OnResultCallBack<ExpressAndPhoneBean>() {

            @Override
            public void onSuccess(ExpressAndPhoneBean result) {
                if (getView() != null)
                    getView().setExpressCompanyAndPhoneNumberWithExpressNo(result);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().getPhoneError(code, msg);
            }
        });
    }

    @Override
    public void SendOrder(String expNo, String showType) {
        if (getView() == null) {
            return;
        }
        getView().loadingDialog();
        // The send parameters are read from the view at the moment of the call. A non-empty result
        // string is the compartment information handed to getSendOrder.
        getModel().SendOrder(expNo, showType, getView().getSendPram(), new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().dismissDialog();

                    // A response that StringUtils.isNull flags counts as a failure, because no
                    // compartment info came back. It is logged and reported with tag "input", the
                    // same as a network error.
                    if (StringUtils.isNull(result)) {
                        LogController.INSTANCE.createOperateLog(
                                "快递员投柜", "快递员发送投柜接口", "请求投柜接口失败：没有获取到格口信息");
                        getView().getErrorInfo(0, "input", "没有获取到格口信息", 0);
                    } else {
                        LogController.INSTANCE.createOperateLog(
                                "快递员投柜", "快递员发送投柜接口", "请求投柜接口成功：" + result);
                        getView().getSendOrder(result);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    LogController.INSTANCE.createOperateLog(
                            "快递员投柜", "快递员发送投柜接口", "请求投柜接口失败：" + msg);
                    getView().getErrorInfo(0, "input", msg, 0);
                }
            }
        });
    }

    /**
     * 获取格口信息
     */
    @Override
    public void getGridInfo(String cabinetId) {
        if (getView() == null) {
            return;
        }
        getView().loadingDialog();
        getModel().getGridInfo(cabinetId, new OnResultCallBack<List<GridInfoBean>>() {
            @Override
            public void onSuccess(List<GridInfoBean> result) {
                if (isViewAttached()) {
                    getView().dismissDialog();

                    // Only a null list is an error, reported with tag "init". An empty but
                    // non-null list still goes to getGridInfoType.
                    if (result != null) {
                        getView().getGridInfoType(result);
                    } else {
                        getView().getErrorInfo(0, "init", "获取格口信息失败", 0);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    getView().getErrorInfo(0, "init", msg, 0);
                }
            }
        });
    }

    /**
     * Returns true when the request must be blocked, and moves lastTime forward only when it
     * allows one. Example: accepted at t=10000, a call at t=10800 gives 800 ≤ 1000, so it returns
     * true and lastTime stays 10000. A call at t=11001 gives 1001 > 1000, so it returns false and
     * lastTime becomes 11001. A gap of exactly 1000 is blocked.
     */
    private boolean check() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > clickDelayTime) {
            lastTime = currentTime;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void CancelSend(String expNo, String showType) {
        if (getView() == null) {
            return;
        }
        getView().loadingDialog();
        // The cancel parameters come from the view's getCancelPram at call time.
        getModel().CancelSend(expNo, showType, getView().getCancelPram(), new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    LogController.INSTANCE.createOperateLog(
                            "快递员投柜", "快递员发送取消投柜接口", "请求取消投柜接口成功");
                    getView().getCancelBean();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    // An error callback carrying code 200 is handled as success, with the same log
                    // entry and getCancelBean call as onSuccess. Only other codes are reported,
                    // with tag "cancel".
                    if (code == 200) {
                        LogController.INSTANCE.createOperateLog(
                                "快递员投柜", "快递员发送取消投柜接口", "请求取消投柜接口成功");
                        getView().getCancelBean();
                    } else {
                        LogController.INSTANCE.createOperateLog(
                                "快递员投柜", "快递员发送取消投柜接口", "请求取消投柜接口失败：" + msg);
                        getView().getErrorInfo(0, "cancel", msg, 0);
                    }
                }
            }
        });
    }

    @Override
    public void ExitSend(String showType) {
        if (getView() == null) {
            return;
        }
        getView().loadingDialog();
        // Both outcomes close the screen through exit(), so leaving never depends on the server
        // accepting the exit request.
        getModel().ExitSend(showType, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    getView().exit();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    getView().exit();
                }
            }
        });
    }

    @Override
    public void getCompany() {
        if (getView() == null) {
            return;
        }
        getView().loadingDialog();
        getModel().getCompany(new OnResultCallBack<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> result) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    getView().getCompany(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    // A failure is not shown as an error. The view receives an empty list instead,
                    // so it always gets a company list to work with.
                    getView().getCompany(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void confirmDeliver(String cabinetId) {
        if (getView() == null) {
            return;
        }

        //过于频繁
        if (check()) {
            // A rejected attempt returns before the loading dialog is shown, so nothing is left to
            // dismiss. It is logged and toasted instead of being sent.
            LogController.INSTANCE.createOperateLog(
                    "快递员投柜", "快递员发送确认投柜接口", "请求确认投柜接口过于频繁，未发送");
            ToastUtil.showCenterToast("请求过于频繁");
            return;
        }

        getView().loadingDialog();
        getModel().confirmDeliver(cabinetId, new OnResultCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    LogController.INSTANCE.createOperateLog(
                            "快递员投柜", "快递员发送确认投柜接口", "请求确认投柜接口成功");
                    getView().confirmDeliverSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                    // As in CancelSend, code 200 in the error path counts as a confirmed deposit.
                    // Any other code goes to getErrorInfo with tag "confirm".
                    if (code == 200) {
                        LogController.INSTANCE.createOperateLog(
                                "快递员投柜", "快递员发送确认投柜接口", "请求确认投柜接口成功");
                        getView().confirmDeliverSuccess();
                    } else {
                        LogController.INSTANCE.createOperateLog(
                                "快递员投柜", "快递员发送确认投柜接口", "请求确认投柜接口失败：" + msg);
                        getView().getErrorInfo(0, "confirm", msg, 0);
                    }
                }
            }
        });
    }

    @Override
    public HttpDeliverApi.CourierDeliverModel attachModel() {
        // Builds the HttpDeliverModel that the getModel() calls in this presenter use.
        return new HttpDeliverModel(mContext);
    }
}
