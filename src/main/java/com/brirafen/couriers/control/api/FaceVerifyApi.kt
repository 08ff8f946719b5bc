/*
 * Defines the contract for real-name face verification: the View supplies the entered name and ID
 * number and shows the loading dialog and outcome, the Presenter starts the flow from a captured
 * bitmap and its file, and the Model fetches an upload token and submits the recognition data.
 */
package com.brirafen.couriers.control.api

import android.graphics.Bitmap
import com.brirafen.courier.db.bean.QiniuBean
import com.brirafen.dynetlib.http.callback.OnResultCallBack
import com.solbelix.framelibrary.avtivity.base.BaseModel
import com.solbelix.framelibrary.avtivity.base.BaseView
import java.io.File

interface FaceVerifyApi {
    interface Model : BaseModel {
        fun getQiniuToken(fileKey: String, onRequestCallBack: OnResultCallBack<QiniuBean>)

        fun uploadInfoImageRecognition(userId: String, params: Map<String, String>, onRequestCallBack: OnResultCallBack<String>)
    }

    interface Presenter {
        /**
         * The bitmap is the image that gets uploaded and encoded, and the file only has to exist.
         */
        fun getQiniuToken(bitmap: Bitmap?, file: File)
    }

    interface View : BaseView {

        fun getRealName(): String?


        fun getIdCard(): String?

        fun showLoadDialog()

        fun dismissDialog()


        fun uploadInfoImageRecognitionSuccess(msg: String)

        fun uploadInfoImageRecognitionFailed(msg: String)

    }
}
