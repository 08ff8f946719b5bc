/*
 * Presenter for the courier home screen: each request method asks the model for data and forwards
 * the callback result to the view, but only while the view is still attached, so late responses
 * are dropped. Head-data and advertisement failures still reach the view, as a null report or as
 * the error message, while balance and coupon failures make no view call. getUserInfo caches a
 * non-null user on the application object and through UserInfoController before the view sees it.
 * initItem builds the home entry grid from the user's role id and hands the finished list to the
 * view.
 */
package com.brirafen.couriers.control.presenter;

import android.content.Context;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.CourierReportBean;
import com.brirafen.couriers.control.api.CourierMainApi;
import com.brirafen.couriers.control.model.CourierMainModel;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class CourierMainPresenter extends BasePresenterImpl<CourierMainApi.View, CourierMainApi.Model> implements CourierMainApi.Presenter {

    public CourierMainPresenter(Context context) {
        super(context);
    }

    @Override
    public CourierMainApi.Model attachModel() {
        return new CourierMainModel(mContext);
    }


    @Override
    public void getHeadData() {
        getModel().getHeadData(new OnResultCallBack<CourierReportBean>() {
            @Override
            public void onSuccess(CourierReportBean courierReportBean) {
                // Callbacks arrive asynchronously, so the screen may be gone by now; the result is
                // then discarded.
                if (isViewAttached()) {
                    getView().getHeadData(courierReportBean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    // Failure still calls the view, with null, so the view's getHeadData must
                    // accept a missing report.
                    getView().getHeadData(null);
                }
            }
        });
    }

    @Override
    public void getBalanceState() {
        getModel().getBalanceState(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().getBalanceState(result);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }


    @Override
    public void getRegisterCoupon(String city) {
        // The city is passed straight to the model's coupon-list call, and the view receives the
        // raw result string unparsed.
        getModel().getCouponList(city, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().getCouponList(result);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void getAppAdverList() {
        getModel().getAppAdverList(new OnResultCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                if (isViewAttached()) {
                    getView().getAppAdvertisementList(strings);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    // The error message goes to the view to display, rather than being shown as a
                    // toast here.
                    getView().getAppAdvertiseError(message);
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        // Unlike the other fetches, no request is sent at all when there is no view.
        if (getView() == null)
            return;
        getModel().getUserInfo(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (isViewAttached()) {
                    // A null user is neither cached nor forwarded, so the view gets no call in
                    // that case.
                    if (userInfo != null) {
                        // The global field and the stored copy are both updated before the view is
                        // told, so anything the view triggers already sees the new user through
                        // MyApplication.
                        MyApplication.getApplication().userInfo = userInfo;
                        UserInfoController.INSTANCE.insertUserInfo(userInfo);
                        getView().getUserInfo(userInfo);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                isViewAttached();
            }
        });
    }


    @Override
    public void initItem(UserInfo userInfo) {
        // Entries are added in display order; each has its arrow turned off and a label from
        // string resources.
        List<IconItem> itemList = new ArrayList<>();
        // With no user or no role id, the full menu of eight entries is shown, the same set that
        // role "0" gets.
        if (userInfo == null || userInfo.getRoleId() == null) {
            IconItem orderDelivery = new IconItem();
            orderDelivery.setIcon(R.drawable.icon_entrance_delivery_record);
            orderDelivery.setArrow(false);
            orderDelivery.setKey(mContext.getString(R.string.delivery_record));
            itemList.add(orderDelivery);

            IconItem exchange = new IconItem();
            exchange.setIcon(R.drawable.icon_entrance_delivery);
            exchange.setArrow(false);
            exchange.setKey(mContext.getString(R.string.smart_delivery));
            itemList.add(exchange);

            IconItem ordinaryDeliver = new IconItem();
            ordinaryDeliver.setIcon(R.drawable.icon_entrance_mailing);
            ordinaryDeliver.setArrow(false);
            ordinaryDeliver.setKey(mContext.getString(R.string.ordinaryDeliver));
            itemList.add(ordinaryDeliver);

            IconItem resend = new IconItem();
            resend.setIcon(R.drawable.icon_entrance_resend);
            resend.setArrow(false);
            resend.setKey(mContext.getString(R.string.resend_message));
            itemList.add(resend);


            IconItem charge = new IconItem();
            charge.setIcon(R.drawable.icon_entrance_recharge);
            charge.setArrow(false);
            charge.setKey(mContext.getString(R.string.recharge));
            itemList.add(charge);

            IconItem pressRecord = new IconItem();
            pressRecord.setIcon(R.drawable.icon_entrance_press_record);
            pressRecord.setArrow(false);
            pressRecord.setKey(mContext.getString(R.string.pressRecord));
            itemList.add(pressRecord);

            IconItem myArea = new IconItem();
            myArea.setIcon(R.drawable.icon_entrance_my_area);
            myArea.setArrow(false);
            myArea.setKey(mContext.getString(R.string.myArea));
            itemList.add(myArea);

            IconItem feedback = new IconItem();
            feedback.setIcon(R.drawable.icon_feedback);
            feedback.setArrow(false);
            feedback.setKey(mContext.getString(R.string.feedback));
            itemList.add(feedback);
        } else {
            // Maps the role string to a number. Any other value leaves -1, which matches no case
            // below, so the view receives an empty list. For example, role "5" gives zero entries.
            int i = -1;
            switch (userInfo.getRoleId()) {
                case "0":
                    i = 0;
                    break;
                case "1":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
                default:
                    break;
            }
            switch (i) {
                // Roles 0 and 1 share this branch. Role "1" skips the ordinary-delivery and
                // press-record entries, so it gets six entries: delivery record, smart delivery,
                // resend, recharge, my area and feedback. Role "0" gets all eight.
                case 0:
                case 1:
                    IconItem orderDelivery = new IconItem();
                    orderDelivery.setIcon(R.drawable.icon_entrance_delivery_record);
                    orderDelivery.setArrow(false);
                    orderDelivery.setKey(mContext.getString(R.string.delivery_record));
                    itemList.add(orderDelivery);

                    IconItem exchange = new IconItem();
                    exchange.setIcon(R.drawable.icon_entrance_delivery);
                    exchange.setArrow(false);
                    exchange.setKey(mContext.getString(R.string.smart_delivery));
                    itemList.add(exchange);

                    // This check runs inside the shared branch, so it separates role "0" from role
                    // "1" here.
                    if (userInfo.getRoleId().equals("0")) {
                        IconItem ordinaryDeliver = new IconItem();
                        ordinaryDeliver.setIcon(R.drawable.icon_entrance_mailing);
                        ordinaryDeliver.setArrow(false);
                        ordinaryDeliver.setKey(mContext.getString(R.string.ordinaryDeliver));
                        itemList.add(ordinaryDeliver);
                    }


                    IconItem resend = new IconItem();
                    resend.setIcon(R.drawable.icon_entrance_resend);
                    resend.setArrow(false);
                    resend.setKey(mContext.getString(R.string.resend_message));
                    itemList.add(resend);


                    IconItem charge = new IconItem();
                    charge.setIcon(R.drawable.icon_entrance_recharge);
                    charge.setArrow(false);
                    charge.setKey(mContext.getString(R.string.recharge));
                    itemList.add(charge);

                    if (userInfo.getRoleId().equals("0")) {
                        IconItem pressRecord = new IconItem();
                        pressRecord.setIcon(R.drawable.icon_entrance_press_record);
                        pressRecord.setArrow(false);
                        pressRecord.setKey(mContext.getString(R.string.pressRecord));
                        itemList.add(pressRecord);
                    }


                    IconItem myArea = new IconItem();
                    myArea.setIcon(R.drawable.icon_entrance_my_area);
                    myArea.setArrow(false);
                    myArea.setKey(mContext.getString(R.string.myArea));
                    itemList.add(myArea);

                    IconItem feedback = new IconItem();
                    feedback.setIcon(R.drawable.icon_feedback);
                    feedback.setArrow(false);
                    feedback.setKey(mContext.getString(R.string.feedback));
                    itemList.add(feedback);
                    break;
                case 2:
                    /*-----------角色 2 的菜单-----------*/
                    IconItem mailDeliver = new IconItem();
                    // Reuses the mailing icon, but with the gusuMailDeliver label rather than
                    // ordinaryDeliver. Role 2 ends up with three entries.
                    mailDeliver.setIcon(R.drawable.icon_entrance_mailing);
                    mailDeliver.setArrow(false);
                    mailDeliver.setKey(mContext.getString(R.string.gusuMailDeliver));
                    itemList.add(mailDeliver);

                    IconItem gusuPressRecord = new IconItem();
                    gusuPressRecord.setIcon(R.drawable.icon_entrance_press_record);
                    gusuPressRecord.setArrow(false);
                    gusuPressRecord.setKey(mContext.getString(R.string.pressRecord));
                    itemList.add(gusuPressRecord);

                    IconItem gusufeedback = new IconItem();
                    gusufeedback.setIcon(R.drawable.icon_feedback);
                    gusufeedback.setArrow(false);
                    gusufeedback.setKey(mContext.getString(R.string.feedback));
                    itemList.add(gusufeedback);
                    break;

            }
        }


        // The list is built even when no view is attached; it is only delivered if one is present.
        if (getView() != null) {
            getView().initItem(itemList);
        }
    }
}
