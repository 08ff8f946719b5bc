/*
 * Prepares the "mine" screen. initItem builds the menu rows as IconItem objects from drawable and
 * string resources. initUserInfo reads the current user from the application object.
 * getWalletTradeInfo fetches a string through the model from attachModel. Each result is handed to
 * the view when one is present.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.control.api.MineFragApi;
import com.brirafen.couriers.control.model.MineFragModel;
import com.brirafen.couriers.utils.ToastUtil;
import com.solbelix.framelibrary.utils.VersionUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MineFragPresenter extends BasePresenterImpl<MineFragApi.MineView, MineFragApi.MineModel> implements MineFragApi.MinePresenter {


    public MineFragPresenter(Context context) {
        super(context);
    }

    @Override
    public MineFragApi.MineModel attachModel() {
        return new MineFragModel(mContext);
    }

    @Override
    public void initItem(UserInfo userInfo) {
        List<IconItem> dataList = new ArrayList<IconItem>();
        // The coupon and data-center rows are added only when the user and its role id are
        // non-null and the role id is not "2". Otherwise the list has just the three shared rows,
        // settings, feedback and about, so the view gets either five or three rows.
        if (userInfo != null && userInfo.getRoleId() != null && !userInfo.getRoleId().equals("2")) {
            IconItem iconItem_coupon = new IconItem();
            iconItem_coupon.setIcon(R.drawable.icon_coupon);
            iconItem_coupon.setArrow(true);
            iconItem_coupon.setKey(mContext.getString(R.string.discount_coupon));
            dataList.add(iconItem_coupon);

            IconItem iconItem_datacenter = new IconItem();
            iconItem_datacenter.setIcon(R.drawable.data2);
            iconItem_datacenter.setArrow(true);
            iconItem_datacenter.setKey(mContext.getString(R.string.data_center));
            dataList.add(iconItem_datacenter);
        }
        IconItem iconItem_settings = new IconItem();
        iconItem_settings.setIcon(R.drawable.icon_me_setting);
        iconItem_settings.setArrow(true);
        iconItem_settings.setKey(mContext.getString(R.string.system_set));
        dataList.add(iconItem_settings);

        IconItem iconItem_feedback = new IconItem();
        iconItem_feedback.setIcon(R.drawable.icon_complaint);
        iconItem_feedback.setArrow(true);
        iconItem_feedback.setKey(mContext.getString(R.string.feedback));
        dataList.add(iconItem_feedback);

        IconItem iconItem_about = new IconItem();
        iconItem_about.setIcon(R.drawable.icon_me_about);
        iconItem_about.setArrow(true);
        iconItem_about.setKey(mContext.getString(R.string.about_version));
        // The about row shows the current-version label followed directly by the version name from
        // VersionUtil.
        iconItem_about.setValue(mContext.getString(R.string.current_version) + VersionUtil.getVersionName(mContext));
        dataList.add(iconItem_about);

        // The list is built in full but is discarded when no view is attached.
        if (getView() != null) getView().initItem(dataList);
    }

    /**
     * 初始化用户信息 
     */
    @Override
    public void initUserInfo() {
        // The user is read from the application each time rather than kept in this presenter, so
        // the view gets whatever is current at call time.
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (getView() != null)
            getView().initUserInfo(userInfo);
    }


    @Override
    public void getWalletTradeInfo() {
        getModel().getWalletTradeInfo(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached())
                    getView().getWalletTradeInfo(result);

            }

            @Override
            public void onError(int code, String msg) {
                // A failure only shows a toast through mContext, whether or not a view is
                // attached. The view itself is not told.
                ToastUtil.showMessage(mContext, msg);
            }
        });
    }


}
