/*
 * Contract for the courier's profile page. The view is given the user info, an icon list built by
 * the presenter from that UserInfo, and the wallet amount fetched by the model.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public interface MineFragApi {
    interface MinePresenter {

        /**
         * There is no model call behind this: the icon list comes from the UserInfo alone.
         */
        void initItem(UserInfo userInfo);

        void initUserInfo();

        void getWalletTradeInfo();
    }


    interface MineView extends BaseView {

        void initUserInfo(UserInfo userInfo);

        void initItem(List<IconItem> iconItems);

        /**
         * The amount arrives as a String, exactly as the model's callback delivers it.
         */
        void getWalletTradeInfo(String money);
    }


    interface MineModel extends BaseModel {


        void getWalletTradeInfo( OnResultCallBack<String> onResultCallBack);

    }
}
