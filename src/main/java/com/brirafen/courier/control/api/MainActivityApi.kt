/*
 * Groups the presenter, model and view contracts for loading the express company list. The model
 * hands its result back through an OnResultCallBack instead of returning it.
 */
package com.brirafen.courier.control.api

import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.dynetlib.http.callback.OnResultCallBack
import com.solbelix.framelibrary.avtivity.base.BaseModel
import com.solbelix.framelibrary.avtivity.base.BaseView

interface MainActivityApi {
    interface Presenter {
        fun getExpressCompany()
    }

    interface Model : BaseModel {
        fun getExpressCompany(call: OnResultCallBack<MutableList<ExpressCompany>>)
    }

    interface View : BaseView
}
