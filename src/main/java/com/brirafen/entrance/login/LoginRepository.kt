/*
 * Wraps the login, registration, password-reset, verification-code and lookup requests as suspend
 * functions that mostly return the payload of each server response. Every call that takes a url
 * builds a fresh DynamicHttpApiHelper for that base address, so the class keeps no state and needs
 * no order of calls. Form fields are gathered into a map, which CreateRequest turns into a request
 * body before the helper sends it. The remaining calls go through NewHttpApiHelper or
 * BaseNewHttpApiHelper and take no url.
 */
package com.brirafen.entrance.login

import com.brirafen.courier.db.bean.ExpressLogoBean
import com.brirafen.courier.db.entity.Areas
import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.courier.db.entity.RoleBean
import com.brirafen.courier.net.BaseNewHttpApiHelper
import com.brirafen.courier.net.DynamicHttpApiHelper
import com.brirafen.courier.net.NewHttpApiHelper
import com.brirafen.courier.net.params.CreateRequest
import com.brirafen.couriers.bean.AccountCityListBean
import com.brirafen.dynetlib.bean.HttpResponse

class LoginRepository {

    /**
     * Phone and password may be null and are put into the map as they are. Only the response's
     * data is handed back.
     */
    suspend fun loginByPwd(phone: String?, passWord: String?, url: String): String? {
        val postMap = HashMap<String, String?>()
        postMap["mobile"] = phone
        postMap["password"] = passWord
        val requestBody = CreateRequest.createRequestBody(CreateRequest.createRequest(postMap))
        return DynamicHttpApiHelper(url).loginByPwd(requestBody).data
    }

    suspend fun loginByVerificationCode(phone: String?, verificationCode: String?, url: String): String? {
        val postMap = HashMap<String, String?>()
        postMap["mobile"] = phone
        postMap["verificationCode"] = verificationCode
        val requestBody = CreateRequest.createRequestBody(CreateRequest.createRequest(postMap))
        return DynamicHttpApiHelper(url).loginByVerificationCode(requestBody).data

    }

    /**
     * Unlike the other bodies here, the caller's map goes through createJsonRequest, so its values
     * are typed Any rather than String.
     */
    suspend fun register(map: Map<String, Any>, url: String): String? {
        val requestBody = CreateRequest.createRequestBody(CreateRequest.createJsonRequest(map))
        return DynamicHttpApiHelper(url).register(requestBody).data
    }

    /**
     * The response data is read but not returned, so callers get Unit.
     */
    suspend fun forgetPwd(mobile: String, map: Map<String, String>, url: String) {
        val requestBody = CreateRequest.createRequestBody(CreateRequest.createRequest(map))
        DynamicHttpApiHelper(url).forgetPassword(mobile, requestBody).data
    }

    /**
     * Returns the whole HttpResponse rather than its data. The phone is passed both as a call
     * argument and inside the body.
     */
    suspend fun sendVerificationCode(type: String, phone: String, url: String): HttpResponse<String> {
        val postMap = HashMap<String, String?>()
        postMap["mobile"] = phone
        val requestBody = CreateRequest.createRequestBody(CreateRequest.createRequest(postMap))
        return DynamicHttpApiHelper(url).sendVerificationCode(type, phone, requestBody)
    }

    suspend fun getRoleList(url: String): List<RoleBean>? {
        return DynamicHttpApiHelper(url).getRoleList().data
    }

    /**
     * excludeMail goes in a plain map handed straight to the helper, without CreateRequest.
     */
    suspend fun getCompanyList(excludeMail: Boolean, url: String): List<ExpressCompany>? {
        val postMap = HashMap<String, Any>()
        postMap["excludeMail"] = excludeMail
        return DynamicHttpApiHelper(url).getCompanyList(postMap).data
    }

    suspend fun getAreaList(url: String): List<Areas>? {
        return DynamicHttpApiHelper(url).getAreaList().data
    }

    suspend fun getImageFileToken(): String? {
        return NewHttpApiHelper.getImageFileToken().data
    }

    suspend fun getCompanyLogo(): List<ExpressLogoBean>? {
        return NewHttpApiHelper.getCompanyLogo().data
    }

    suspend fun accountLogout(): String? {
        return NewHttpApiHelper.accountLogout().data
    }

    /**
     * Follows the same plain-map style, keyed by mobile, but sends it through
     * BaseNewHttpApiHelper.
     */
    suspend fun accountCityList(mobile: String): List<AccountCityListBean>? {
        val postMap = HashMap<String, Any>()
        postMap["mobile"] = mobile
        return BaseNewHttpApiHelper.accountCityList(postMap).data
    }

    suspend fun agentCityList(): List<AccountCityListBean>? {
        return BaseNewHttpApiHelper.agentCityList().data
    }
}
