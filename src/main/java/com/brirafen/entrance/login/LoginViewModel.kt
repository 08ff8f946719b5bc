/*
 * Backs the login, registration and password-reset screens. Each public method runs a repository
 * call inside BaseViewModel's launch, passing a success block and an error handler that receives a
 * code and a message. Results go to the MutableLiveData fields for the view to observe, with
 * toasts for messages. Both login paths save the token first, then fetch user info through a
 * subscriber that ends by posting the token to loginSuccess. Area, role and company lists are read
 * from the local database first, and only fetched from the network, then stored, when the local
 * copy is missing.
 */
package com.brirafen.entrance.login

import androidx.lifecycle.MutableLiveData
import com.brirafen.courier.MyApplication
import com.brirafen.courier.db.control.AreasController
import com.brirafen.courier.db.control.ExpressCompanyDaoManager
import com.brirafen.courier.db.control.RoleController
import com.brirafen.courier.db.control.UserInfoController
import com.brirafen.courier.db.entity.Areas
import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.courier.db.entity.RoleBean
import com.brirafen.courier.db.entity.UserInfo
import com.brirafen.courier.net.HttpApiHelper
import com.brirafen.couriers.bean.AccountCityListBean
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber

class LoginViewModel : BaseViewModel() {

    private val repository by lazy { LoginRepository() }

    /**
     * Receives the login token, but only from getUserInfo's callbacks, never directly from the
     * login methods.
     */
    val loginSuccess = MutableLiveData<String>()
    /**
     * Set only when a password login fails with code 600; every other error code only shows a
     * toast.
     */
    val loginFailed = MutableLiveData<String>()

    val registerSuccess = MutableLiveData<String>()
    val findPwdSuccess = MutableLiveData<Boolean>()
    val getVerifyCodeIsSuccess = MutableLiveData<Boolean>()
    val getCompanyListResult = MutableLiveData<List<ExpressCompany>>()
    val getAreaListResult = MutableLiveData<List<Areas>>()
    val getRoleListResult = MutableLiveData<List<RoleBean>>()

    val accountLogoutSuccess = MutableLiveData<Boolean>()

    fun login(phone: String, passWord: String, url: String) {
        launch({
            // The token is saved before user info is requested, so it is already stored when
            // getUserInfo runs.
            val token = repository.loginByPwd(phone, passWord, url)
            MyApplication.getApplication().saveLoginToken(token)
            getUserInfo(token, url)
        }, { code, msg ->
            ToastUtil.showCenterToast(msg)
            if (code == 600) {
                loginFailed.value = msg
            }
        }, null, true)
    }

    fun loginByVerificationCode(phone: String, verificationCode: String, url: String) {
        launch({
            val token = repository.loginByVerificationCode(phone, verificationCode, url)
            MyApplication.getApplication().saveLoginToken(token)
            getUserInfo(token, url)
        }, { _, msg ->
            ToastUtil.showCenterToast(msg)
        }, null, true)
    }

    fun register(map: Map<String, Any>, url: String) {
        launch({
            val response = repository.register(map, url)
            // Posts the repository's response string as it is.
            registerSuccess.value = response
        }, { _, msg ->
            ToastUtil.showCenterToast(msg)

        }, null, true)
    }

    fun forgetPwd(mobile: String, map: Map<String, String>, url: String) {
        launch({
            repository.forgetPwd(mobile, map, url)
            // The error handler also posts true when its code is 200, so a failure callback
            // carrying 200 still counts as a reset.
            findPwdSuccess.value = true
        }, { code, msg ->
            if (code == 200) {
                findPwdSuccess.value = true
            }
            ToastUtil.showCenterToast(msg)
        }, null, true)
    }

    fun sendVerificationCode(type: String, phone: String, url: String) {
        launch({
            val response = repository.sendVerificationCode(type, phone, url)
            // The success block still checks the response code: a response with code 500 posts
            // false, though its message is toasted either way.
            getVerifyCodeIsSuccess.value = response.code == 200
            ToastUtil.showCenterToast(response.message)

        }, { _, msg ->
            getVerifyCodeIsSuccess.value = false
            ToastUtil.showCenterToast(msg)

        }, null, true)
    }

    fun getAreaList(url: String) {
        launch({
            val queryAllAreasList = AreasController.queryAllAreasList()
            // A null or empty local list falls through to the network; any non-empty list is
            // returned without a network call.
            if (null != queryAllAreasList && queryAllAreasList.isNotEmpty()) {
                getAreaListResult.value = queryAllAreasList
                return@launch
            }
            val areaList = repository.getAreaList(url)
            // An empty but non-null network list is still posted and inserted; only null shows the
            // no-data toast.
            if (null != areaList) {
                getAreaListResult.value = areaList
                AreasController.insertAreasList(areaList)
            } else {
                ToastUtil.showCenterToast("暂无区域信息")
            }
        }, { _, msg ->
            ToastUtil.showCenterToast(msg)
        }, null, true)
    }

    fun getRoleList(url: String) {
        launch({
            val queryAllRoleList = RoleController.queryAllRoleList()
            if (null != queryAllRoleList && queryAllRoleList.isNotEmpty()) {
                getRoleListResult.value = queryAllRoleList
                return@launch
            }
            val areaList = repository.getRoleList(url)
            if (null != areaList) {
                getRoleListResult.value = areaList
                RoleController.insertRoleList(areaList)
            } else {
                ToastUtil.showCenterToast("暂无角色信息")
            }
        }, { _, _ ->
            // 获取失败时使用默认角色
            val beanList = arrayListOf<RoleBean>()
            val roleBean = RoleBean(0L, "1", "快递投递员")
            roleBean.isSelect = true
            beanList.add(roleBean)
            getRoleListResult.value = beanList
        }, null, true)
    }

    /**
     * excludeMail has a default but comes before url, so callers that omit it must pass url by
     * name.
     */
    fun getCompanyList(excludeMail: Boolean = false, url: String) {
        launch({
            // 本地已有数据则不加载联网数据
            if (!excludeMail && ExpressCompanyDaoManager.queryAllSize() > 0) {
                getCompanyListResult.value = ExpressCompanyDaoManager.queryAllExpressCompanyList()
                return@launch
            }

            val response = repository.getCompanyList(excludeMail, url)
            if (null != response) {
                getCompanyListResult.value = response

                // Only a full list is stored; an excludeMail result is not cached.
                if (!excludeMail) {
                    ExpressCompanyDaoManager.insertExpressCompanyList(response)
                }
            } else {
                ToastUtil.showCenterToast("暂无快递公司信息")
            }
        }, { _, msg ->
            ToastUtil.showCenterToast(msg)
        }, null, true)
    }


    fun getImageFileToken() {
        launch({
            val response = repository.getImageFileToken()
            response?.let {
                // Stored only when the response is non-null; the error handler is empty, so a
                // failure here is silent.
                MyApplication.getApplication().saveJTToken(it)
            }
        }, { _, _ -> }, null)
    }

    private fun getCompanyLogo(token: String) {
        launch({
            val response = repository.getCompanyLogo()
            response?.let {
                for (bean in response) {
                }
            }
        }, { _, _ -> }, null)
    }

    //退出登录
    fun accountLogout() {
        launch({
            val response = repository.accountLogout()
            // A null response posts nothing and shows no toast.
            if (null != response) {
                ToastUtil.showCenterToast("注销成功")
                accountLogoutSuccess.value = true
            }
        }, { code, msg ->
            if (code == 200) {
                ToastUtil.showCenterToast("注销成功")
                accountLogoutSuccess.value = true
            } else {
                ToastUtil.showCenterToast(msg)
            }
        }, null, true)
    }

    /**
     * Uses the subscriber chain instead of launch, and shows and dismisses the loading dialog
     * itself; url selects the API base through dynamicApi.
     */
    fun getUserInfo(token: String?, url: String) {
        sendShowLoadingDialogMessage()
        val userInfoObservable = HttpApiHelper.newCommitHttpRequest(HttpApiHelper.instance.dynamicApi(url).getUserInfo())
        userInfoObservable?.subscribe(object : BaseHttpSubscriber<UserInfo>() {
            override fun onSuccess(t: UserInfo?) {
                sendDismissDialogMessage()
                t?.let {
                    // The fetched user is written to the local database before the application's
                    // in-memory userInfo is cleared and getUserInfo() is called on it.
                    UserInfoController.insertUserInfo(it)
                    MyApplication.getApplication().userInfo = null
                    MyApplication.getApplication().getUserInfo()
                }
                token?.let { loginSuccess.value = it }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                // The token is posted on error as well, so a failed user-info fetch does not block
                // login; a null token posts nothing in either callback.
                token?.let { loginSuccess.value = it }

            }

        })

    }

    /**
     * The Triple pairs the city list with the mobile and type that were requested, so the observer
     * knows which call the result belongs to.
     */
    val accountCityListLiveData by lazy { MutableLiveData<Triple<List<AccountCityListBean>, String, Int>>() }

    fun accountCityList(mobile: String, type: Int) {
        launch({
            val response = repository.accountCityList(mobile)
            // Both a null and an empty list lead to the account-not-found toast.
            if (null != response && response.isNotEmpty()) {
                accountCityListLiveData.value = Triple(response, mobile, type)
            } else {
                ToastUtil.showCenterToast("当前账号不存在")
            }
        }, { code, msg ->
            ToastUtil.showCenterToast(msg)
        }, null, true)
    }

    val allAccountCityListLiveData by lazy { MutableLiveData<List<AccountCityListBean>>() }

    fun allAccountCityList() {
        launch({
            val response = repository.agentCityList()
            // Unlike accountCityList, an empty list is posted here; only null shows the failure
            // toast.
            if (null != response) {
                allAccountCityListLiveData.value = response
            } else {
                ToastUtil.showCenterToast("获取失败")
            }
        }, { code, msg ->
            ToastUtil.showCenterToast(msg)
        }, null, true)
    }

}
