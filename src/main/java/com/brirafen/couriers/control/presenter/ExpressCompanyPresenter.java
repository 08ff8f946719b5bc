/*
 * Presenter for a list of express companies. getData loads the list, with an optional loading
 * dialog, and delete removes the companies the view reports as selected. Both hide the dialog on
 * every outcome while the view is attached. A failed load gives the view an empty list. A failed
 * delete shows the message and, when the code is 200, still reports it as a delete result.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.control.api.ExpressCompanyApi;
import com.brirafen.couriers.control.model.ExpressCompanyModel;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递公司
 */
public class ExpressCompanyPresenter extends BasePresenterImpl<ExpressCompanyApi.View, ExpressCompanyApi.Model> implements ExpressCompanyApi.Presenter {

    public ExpressCompanyPresenter(Context context) {
        super(context);
    }

    @Override
    public ExpressCompanyApi.Model attachModel() {
        return new ExpressCompanyModel(mContext);
    }


    @Override
    public void getData(boolean isShowDialog) {
        // The dialog is shown only on request, yet both callbacks call dimissLoadDialog
        // regardless.
        if (isShowDialog) {
            getView().showLoadDialog();
        }
        getModel().getData(new OnResultCallBack<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> expressCompanies) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    getView().getData(expressCompanies);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, message);
                    // On error the view gets an empty list rather than null, so it can render an
                    // empty list.
                    getView().getData(new ArrayList<ExpressCompany>());
                }
            }
        });
    }

    @Override
    public void delete() {
        if (getView() == null)
            return;
        // With nothing selected, a toast appears and no dialog or request follows.
        if (getView().getDelete().size() <= 0) {
            ToastUtil.showMessage("请选择要删除的快递公司");
            return;
        }
        getView().showLoadDialog();
        // getDelete is read again here, so the selection sent is whatever the view returns at this
        // moment.
        getModel().delete(getView().getDelete(), new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    getView().getDeleteResult(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    // An error callback carrying code 200 still goes to getDeleteResult with its
                    // message. The toast below then shows that message in every case.
                    if (code == 200) {
                        getView().getDeleteResult(message);
                    }
                    ToastUtil.showMessage(mContext, message);
                }
            }
        });
    }
}
