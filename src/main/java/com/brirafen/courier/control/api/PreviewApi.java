/*
 * Declares the view, presenter and model contracts for looking up an express company and phone
 * number. The presenter takes a phone number or asks for the company list, and the view receives
 * the matched bean, an error flag with a message, or the list of companies.
 */
package com.brirafen.courier.control.api;

import com.brirafen.courier.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.List;

public interface PreviewApi {
    interface PreviewBaseView extends BaseView {
        void setExpressAndPhone(ExpressAndPhoneBean bean);

        void setExpressAndPhoneError(boolean isResult,String msg);

        void getCompany(List<ExpressCompany> companyEntities);
    }

    interface PreviewBasePresenter{
        void courierExpressCompanyAndPhoneNumber(String phoneNumber);
        void getCompany();
    }


    interface PreviewBaseModel extends BaseModel {}
}
