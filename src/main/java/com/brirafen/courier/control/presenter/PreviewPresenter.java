/*
 * Presenter for the preview screen. It looks up the company and phone number for an express number
 * through the shared CourierOrderHelpModel instance rather than this presenter's own model. It
 * fetches the configured express company list straight from HttpApiHelper. Each callback reaches
 * the view only while one is attached.
 */
package com.brirafen.courier.control.presenter;

import android.content.Context;

import com.brirafen.courier.control.api.PreviewApi;
import com.brirafen.courier.control.model.PreviewModel;
import com.brirafen.courier.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.control.model.CourierOrderHelpModel;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class PreviewPresenter extends BasePresenterImpl<PreviewApi.PreviewBaseView, PreviewApi.PreviewBaseModel> implements PreviewApi.PreviewBasePresenter {
    public PreviewPresenter(Context context) {
        super(context);
    }

    @Override
    public PreviewApi.PreviewBaseModel attachModel() {
        return new PreviewModel(mContext);
    }

    @Override
    public void courierExpressCompanyAndPhoneNumber(String expressNo) {
        // This lookup goes through the shared helper model, not getModel(), so the PreviewModel
        // built in attachModel plays no part in it.
        CourierOrderHelpModel.getInstante().getExpressCompanyAndPhoneNumberWithExpressNo(expressNo, new OnResultCallBack<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean expressAndPhoneBean) {
                if (null != getView()) {
                    getView().setExpressAndPhone(expressAndPhoneBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != getView()) {
                    // On error the view gets false together with the server message.
                    getView().setExpressAndPhoneError(false, s);
                }
            }
        });
    }

    @Override
    public void getCompany() {
        // Builds the request from the new API's company config call and subscribes to it directly,
        // bypassing the model.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getConfigCompany()).subscribe(new BaseHttpSubscriber<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> companies) {
                if (!isViewAttached())
                    return;
                getView().getCompany(companies);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!isViewAttached())
                    return;
                // On failure the view still receives getCompany, with an empty list, so it handles
                // success and error through one method.
                getView().getCompany(new ArrayList<>());
            }
        });
    }
}
