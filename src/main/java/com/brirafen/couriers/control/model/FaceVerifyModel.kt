/*
 * Implements the verification Model by turning each call into an HTTP request through
 * HttpApiHelper and passing the subscriber's onError and onSuccess straight on to the caller's
 * OnResultCallBack. Neither method returns anything, so results arrive only through that callback.
 */
package com.brirafen.couriers.control.model

import android.content.Context
import com.brirafen.courier.db.bean.QiniuBean
import com.brirafen.courier.net.HttpApiHelper
import com.brirafen.courier.net.params.CreateRequest
import com.brirafen.couriers.control.api.FaceVerifyApi
import com.brirafen.dynetlib.http.callback.OnResultCallBack
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl
import okhttp3.RequestBody

class FaceVerifyModel(mContext: Context) : BaseModelImpl(mContext), FaceVerifyApi.Model {

    override fun getQiniuToken(fileKey: String, onRequestCallBack: OnResultCallBack<QiniuBean>) {
        // Always sends the fixed string "realname_authenticate" together with the caller's file
        // key.
        val request = HttpApiHelper.instance.newApi.getQiniuToken("realname_authenticate", fileKey)
        // If newCommitHttpRequest returns null, the safe call skips subscribing, so the callback
        // is never invoked and the caller gets neither success nor error.
        HttpApiHelper.newCommitHttpRequest(request)?.subscribe(object : BaseHttpSubscriber<QiniuBean>() {
            override fun onError(code: Int, errorMsg: String) {
                onRequestCallBack.onError(code, errorMsg)
            }

            override fun onSuccess(qiniuBean: QiniuBean) {
                onRequestCallBack.onSuccess(qiniuBean)
            }
        })
    }

    override fun uploadInfoImageRecognition(userId: String, params: Map<String, String>, onRequestCallBack: OnResultCallBack<String>) {
        // The params map is serialized with CreateRequest into a request body, and userId is sent
        // as a separate argument of the API call.
        val requestBody: RequestBody = CreateRequest.createRequestBody(CreateRequest.createRequest(params))
        val request = HttpApiHelper.instance.newApi.uploadInfoImageRecognition(userId, requestBody)
        HttpApiHelper.newCommitHttpRequest(request)?.subscribe(object : BaseHttpSubscriber<String>() {
            override fun onError(code: Int, errorMsg: String) {
                onRequestCallBack.onError(code, errorMsg)
            }

            // The parameter is named qiniuBean but holds the server's plain String response, which
            // is passed through unchanged.
            override fun onSuccess(qiniuBean: String) {
                onRequestCallBack.onSuccess(qiniuBean)
            }
        })
    }


    override fun canCelRequest() {

    }

}
