/*
 * Contract for listing and deleting express companies. The view holds both the fetched list and
 * the selection to delete. It shows a loading dialog while the model works.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public interface ExpressCompanyApi {

    interface Presenter {

        void getData(boolean isType);

        /**
         * Takes no arguments; the strings to delete come from the view's getDelete.
         */
        void delete();
    }

    interface Model extends BaseModel {

        void getData(OnResultCallBack<List<ExpressCompany>> resultCallBack);

        /**
         * Reports the outcome as a String, which the view gets through getDeleteResult.
         */
        void delete(List<String> list, OnResultCallBack<String> result);
    }

    interface View extends BaseView {

        void getData(List<ExpressCompany> list);

        void getDeleteResult(String s);

        List<String> getDelete();

        void showLoadDialog();

        void dimissLoadDialog();
    }
}
