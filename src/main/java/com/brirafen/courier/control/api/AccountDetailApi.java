/*
 * Declares the three contracts of an account detail screen, split into view, model and presenter.
 * Presenter methods take the user's input, and model methods run each request and hand its outcome
 * to an OnResultCallBack. View methods receive the resulting user info, city list, area change and
 * authentication status. The view and model contracts build on the shared BaseView and BaseModel
 * types, while the presenter contract stands alone.
 */
package com.brirafen.courier.control.api;

import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.bean.RealNameAuthenticateStatusBean;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.AccountCityListBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public interface AccountDetailApi {
    interface AccountDetailView extends BaseView {
        void initItems(List<IconItem> iconItems);

        void showUserInfo(UserInfo userInfo);

        void getAccountCityList(List<AccountCityListBean> cityListBeans);

        void changeAccountArea(AccountCityListBean listBean);

        void showLoadDialog();

        void dimissLoadDialog();

        void getUserIsAuthentication(boolean isJump, RealNameAuthenticateStatusBean bean);
    }

    interface AccountDetailModel extends BaseModel {
        void getUserInfo(OnResultCallBack<UserInfo> onRequestCallBack);

        void getAccountCityList(String mobile, OnResultCallBack<List<AccountCityListBean>> onResultCallBack);

        /**
         * Only the city id and mobile number reach the model, and the result comes back as a plain
         * string through the callback.
         */
        void changeAccountArea(int cityId, String mobile, OnResultCallBack<String> onResultCallBack);

        void getUserIsAuthentication(OnResultCallBack<RealNameAuthenticateStatusBean> onRequestCallBack);
    }

    interface AccountDetaiPresenter {
        void initItems(UserInfo userInfo);

        void showUserInfo();

        void getAccountCityList(String mobile);

        void changeAccountArea(int cityId, String name, AccountCityListBean cityListBean);

        void getUserInfo();
        void getUserIsAuthentication(boolean isShowDialog);
    }
}
