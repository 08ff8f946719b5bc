/*
 * Presenter that loads dispatch package lists. It takes the request parameters from the view and
 * passes the result back through the view's getData. A null result signals failure, and in that
 * case a centered toast shows the message. The isReq flag drops a call to getData while an earlier
 * request is still pending.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.couriers.control.api.DispatchPagerApi;
import com.brirafen.couriers.control.model.DispatchPagerModel;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.List;

public class DispatchPagerPresenter extends BasePresenterImpl<DispatchPagerApi.View, DispatchPagerApi.Model> implements DispatchPagerApi.Presenter {

    /**
     * Set when a request starts. It is cleared in either callback only while the view is attached.
     */
    private boolean isReq = false;

    public DispatchPagerPresenter(Context context) {
        super(context);
    }

    @Override
    public DispatchPagerApi.Model attachModel() {
        return new DispatchPagerModel(mContext);
    }


    @Override
    public void getData() {
        // Drops overlapping calls, so rapid refreshes produce only one request.
        if (isReq)
            return;
        if (getView() == null)
            return;
        isReq = true;
        if (isModelAttached()) {
            // The parameters are read from the view at call time, so they reflect its current
            // state.
            getModel().getData(getView().getParams(), new OnResultCallBack<List<DeliveryPackageBean>>() {
                @Override
                public void onSuccess(List<DeliveryPackageBean> result) {
                    if (isViewAttached()) {
                        isReq = false;
                        getView().getData(result);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()) {
                        isReq = false;
                        ToastUtil.showCenterToast(message);
                        // Null tells the view that the load failed, so it can stop its loading
                        // state.
                        getView().getData(null);
                    }
                }
            });
        }

    }
}
