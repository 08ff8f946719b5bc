/*
 * Presenter for the account screen: it builds the list of account rows and asks the model for
 * real-name status, user info, the account's city list and an area change. It forwards each result
 * to the view only while a view is still attached. getUserInfo also refreshes the user cached on
 * the application object and saves it to the local database, which is the user that showUserInfo
 * later reads. Requests that show a loading dialog dismiss it on both success and error, as long
 * as the view is still there.
 */
package com.brirafen.courier.control.presenter;

import android.content.Context;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.control.api.AccountDetailApi;
import com.brirafen.courier.control.model.AccountDetailModel;
import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.bean.RealNameAuthenticateStatusBean;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.AccountCityListBean;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class AccountPresenter extends BasePresenterImpl<AccountDetailApi.AccountDetailView, AccountDetailApi.AccountDetailModel> implements AccountDetailApi.AccountDetaiPresenter {

    /**
     * The context passed to the base class is kept as mContext, which this class uses to resolve
     * string resources and to build the model.
     */
    public AccountPresenter(Context context) {
        super(context);
    }

    @Override
    public AccountDetailApi.AccountDetailModel attachModel() {
        // Builds the model bound to the same context as this presenter.
        return new AccountDetailModel(mContext);
    }

    @Override
    public void showUserInfo() {
        // Reads whatever user is cached on the application, which getUserInfo's success path
        // replaces, so this can lag behind the server until that call completes.
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (getView() != null) {
            getView().showUserInfo(userInfo);
        }
    }

    @Override
    public void initItems(UserInfo userInfo) {
        // Rows go into the list in the order of the add calls, not the variable numbers: identity,
        // select location, belonging area, user type, phone, the optional company row, password,
        // then logout.
        List<IconItem> items = new ArrayList<>();
        IconItem item1 = new IconItem();
        item1.setIcon(R.drawable.ssicon09);
        item1.setArrow(true);
        item1.setKey(mContext.getString(R.string.identity_information));
        items.add(item1);

        IconItem item2 = new IconItem();
        item2.setIcon(R.drawable.icon_company_one);
        item2.setArrow(true);
        item2.setKey(mContext.getString(R.string.mine_select_location));
        items.add(item2);

        // Although named item7, this row is added third, right after the location row.
        IconItem item7 = new IconItem();
        item7.setIcon(R.drawable.icon_company_one);
        item7.setArrow(false);
        item7.setKey(mContext.getString(R.string.belongArea));
        items.add(item7);

        IconItem item3 = new IconItem();
        item3.setIcon(R.drawable.icon_user_type);
        item3.setArrow(false);
        item3.setKey(mContext.getString(R.string.user_type));
        items.add(item3);

        IconItem item4 = new IconItem();
        item4.setIcon(R.drawable.icon_phone_yellow);
        item4.setArrow(false);
        item4.setKey(mContext.getString(R.string.phone_number_full));
        items.add(item4);

        // The company-management row is added only when a user with a non-null role id is given
        // and that id is not "2". For example, roleId "1" yields 8 rows, while roleId "2", a null
        // role id or a null userInfo yields 7.
        if (null != userInfo && null != userInfo.getRoleId() && !"2".equals(userInfo.getRoleId())) {
            IconItem item5 = new IconItem();
            item5.setIcon(R.drawable.icon_company);
            item5.setArrow(true);
            item5.setKey(mContext.getString(R.string.delivery_company_manage));
            items.add(item5);
        }

        IconItem item6 = new IconItem();
        item6.setIcon(R.drawable.icon_password);
        item6.setArrow(true);
        item6.setKey(mContext.getString(R.string.password_modify));
        // Only the password and logout rows carry value text; the other rows set just an icon, an
        // arrow flag and a key.
        item6.setValue(mContext.getString(R.string.modify));
        items.add(item6);

        IconItem item8 = new IconItem();
        item8.setIcon(R.drawable.shou_quan);
        item8.setArrow(true);
        item8.setKey(mContext.getString(R.string.accountLogout));
        item8.setValue(mContext.getString(R.string.go_logout));
        items.add(item8);
        // The view receives the whole list in a single call, once every row is built.
        getView().initItems(items);
    }

    /**
     * 判断用户实名认证状态
     *
     * @param isGoAuth 是否进入实名认证
     */
    @Override
    public void getUserIsAuthentication(final boolean isGoAuth) {
        // isGoAuth is handed back with the status so the view can decide whether to go on to
        // authentication.
        getModel().getUserIsAuthentication(new OnResultCallBack<RealNameAuthenticateStatusBean>() {
            @Override
            public void onSuccess(RealNameAuthenticateStatusBean realNameAuthenticateStatusBean) {
                if (isViewAttached()) {
                    getView().getUserIsAuthentication(isGoAuth, realNameAuthenticateStatusBean);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                // Failures are shown only when isGoAuth is true, so a status check made without
                // going to authentication fails silently.
                if (isGoAuth && isViewAttached()) {
                    ToastUtil.showCenterToast(msg);
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        getModel().getUserInfo(new OnResultCallBack<UserInfo>() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // The cache and database are written only while a view is attached, so a response
                // that arrives after the view is gone updates nothing.
                if (getView() != null) {
                    if (null != userInfo) {
                        getView().showUserInfo(userInfo);
                        MyApplication.getApplication().userInfo = userInfo;
                        //写入数据库
                        UserInfoController.INSTANCE.insertUserInfo(userInfo);
                    }
                }
            }

            // Errors are ignored, so the cached user stays as it was.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void getAccountCityList(String phone) {
        if (null != getView()) {
            // The dialog opened here is dismissed in both callbacks below.
            getView().showLoadDialog();
        }
        getModel().getAccountCityList(phone, new OnResultCallBack<List<AccountCityListBean>>() {
            @Override
            public void onSuccess(List<AccountCityListBean> accountCityList) {
                if (null != getView()) {
                    getView().dimissLoadDialog();
                    // A null list only closes the dialog; the view's list method is not called.
                    if (null != accountCityList) {
                        getView().getAccountCityList(accountCityList);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (null != getView()) {
                    getView().dimissLoadDialog();
                }
                // This toast is shown even when the view is gone: the server message with a fixed
                // suffix appended.
                ToastUtil.showCenterToast(msg + "获取账号区域列表失败");
            }
        });
    }

    @Override
    public void changeAccountArea(int accountId, String username, final AccountCityListBean bean) {
        if (null != getView()) {
            getView().showLoadDialog();
        }
        getModel().changeAccountArea(accountId, username, new OnResultCallBack<String>() {

            @Override
            public void onSuccess(String errorCode) {
                if (null != getView()) {
                    getView().dimissLoadDialog();
                    // The string returned on success is ignored, and any success counts as a
                    // completed change.
                    getView().changeAccountArea(bean);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != getView()) {
                    getView().dimissLoadDialog();
                }
                // As with the city list, the toast appears whether or not a view is attached.
                ToastUtil.showCenterToast(s + "修改账户和地区的绑定关系失败");
            }
        });
    }

}
