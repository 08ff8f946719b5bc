/*
 * Supplies the PreviewApi model with only the shared BaseModelImpl behaviour; canCelRequest is
 * empty, so calling it has no effect.
 */
package com.brirafen.courier.control.model

import android.content.Context

import com.brirafen.courier.control.api.PreviewApi
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl

class PreviewModel(mContext: Context) : BaseModelImpl(mContext), PreviewApi.PreviewBaseModel {
    override fun canCelRequest() {
    }
}
