/*
 * Drives the feedback screen: it submits the feedback form, requests an upload token for an
 * attached image, and loads the option lists the form chooses from. Each list loader shows a
 * loading dialog and, on success, passes the list to getComplaintSelectList with an integer naming
 * the target selector. The integers are 0 for areas, 1 for quarters, 2 for devices and 3 for
 * suggestion types. Failures close the dialog and show a toast. Every method calls getView() at
 * the start without checking for null, so a view must be attached when any of them is called.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.db.bean.QiniuBean;
import com.brirafen.couriers.bean.ComplaintSelectTypeBean;
import com.brirafen.couriers.control.api.SuggestApi;
import com.brirafen.couriers.control.model.SuggestModel;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.io.File;
import java.util.List;

/**
 * 意见反馈
 */

public class SuggestPresenter extends BasePresenterImpl<SuggestApi.View, SuggestApi.Model> implements SuggestApi.Presenter {

    public SuggestPresenter(Context context) {
        super(context);
    }

    @Override
    public SuggestApi.Model attachModel() {
        return new SuggestModel(mContext);
    }

    @Override
    public void uploadData() {
        // Requires an attached view, since getView() is used here and on the next line without a
        // check.
        getView().showLoadDialog();
        // The form parameters are read from the view when the request starts, not when it
        // completes.
        getModel().uploadData(getView().getSuggestParams(), new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    getView().uploadResult(null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    // An error callback with code 200 is treated as a successful submission, the
                    // same as onSuccess. Any other code only shows its message as a toast.
                    if (code == 200) {
                        getView().uploadResult(null);
                    } else {
                        ToastUtil.showCenterToast(msg);
                    }
                }
            }
        });
    }


    @Override
    public void getQiniuToken(final File imgFile) {
        // Builds the upload key from the current time, a random int from 1 to 1000
        // (Math.random()*1000+1 is truncated), and the account id, ending in ".jpg". The time and
        // the random int are summed as numbers before anything is joined, so 1000000 and 42 give
        // 1000042. This line also needs a non-null user from the application.
        final String key = System.currentTimeMillis() + (int) (Math.random() * 1000 + 1)
                + MyApplication.getApplication().getUserInfo().getAccountId() + ".jpg";
        getView().showLoadDialog();
        // The same key goes to the token request and back to the view with the token, so the view
        // uploads under the name the token was issued for. onSuccess does not dismiss the loading
        // dialog; the view must close it.
        getModel().getQiniuToken("suggestion", key, new OnResultCallBack<QiniuBean>() {
            @Override
            public void onSuccess(QiniuBean qiniuBean) {

                if (isViewAttached()) {
                    getView().getQiniuToken(imgFile, qiniuBean, key);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, msg);
                    // Once the dialog is closed and the message shown, the view is told with false
                    // that no token was obtained.
                    getView().getTokenError(false);
                }
            }
        });
    }

    @Override
    public void areaQuarter(String areaId) {
        getView().showLoadDialog();
        getModel().areaQuarter(areaId, new OnResultCallBack<List<ComplaintSelectTypeBean>>() {
            @Override
            public void onSuccess(List<ComplaintSelectTypeBean> list) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    // Code 1 tells the view that this list holds the quarters of the chosen area.
                    getView().getComplaintSelectList(1, list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, msg);
                }
            }
        });
    }

    @Override
    public void deviceList(String quarterId) {
        getView().showLoadDialog();
        getModel().deviceList(quarterId, new OnResultCallBack<List<ComplaintSelectTypeBean>>() {
            @Override
            public void onSuccess(List<ComplaintSelectTypeBean> list) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    // Code 2 marks a device list. getAreaDeviceList uses the same code.
                    getView().getComplaintSelectList(2, list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, msg);
                }
            }
        });
    }

    @Override
    public void getSuggestTypeList() {
        getView().showLoadDialog();
        getModel().getSuggestTypeList(new OnResultCallBack<List<ComplaintSelectTypeBean>>() {
            @Override
            public void onSuccess(List<ComplaintSelectTypeBean> list) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    // Code 3 fills the suggestion-type selector.
                    getView().getComplaintSelectList(3, list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, msg);
                }
            }
        });
    }

    @Override
    public void getComplaintAreaList() {
        getView().showLoadDialog();
        getModel().getComplaintAreaList(new OnResultCallBack<List<ComplaintSelectTypeBean>>() {
            @Override
            public void onSuccess(List<ComplaintSelectTypeBean> list) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    // Code 0 fills the complaint-area selector, the first level of the area,
                    // quarter and device choices.
                    getView().getComplaintSelectList(0, list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, msg);
                }
            }
        });
    }

    @Override
    public void getAreaDeviceList(String aearId) {
        getView().showLoadDialog();
        getModel().getAreaDeviceList(aearId, new OnResultCallBack<List<ComplaintSelectTypeBean>>() {
            @Override
            public void onSuccess(List<ComplaintSelectTypeBean> list) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    // This reuses code 2, so the view cannot tell whether its device list came
                    // from an area id or from a quarter id via deviceList.
                    getView().getComplaintSelectList(2, list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().dimissLoadDialog();
                    ToastUtil.showMessage(mContext, msg);
                }
            }
        });
    }


}
