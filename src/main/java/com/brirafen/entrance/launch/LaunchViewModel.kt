/*
 * Attempts an automatic login at launch. If the local user table has any rows, it reads the stored
 * account, password and server URL, then logs in through the repository. The result is posted to
 * loginSuccess and saved as the login token. Every other outcome posts a message to loginFailed:
 * missing stored values, no users, or the error path of launch.
 */
package com.brirafen.entrance.launch

import androidx.lifecycle.MutableLiveData

import com.brirafen.courier.MyApplication
import com.brirafen.courier.db.control.UserInfoController
import com.brirafen.couriers.utils.SharedprefUtil
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.view.base.mvvm.BaseViewModel
import com.brirafen.entrance.login.LoginRepository

class LaunchViewModel : BaseViewModel() {
    private val repository: LoginRepository by lazy {
        LoginRepository()
    }

    val loginSuccess: MutableLiveData<String?> = MutableLiveData()
    val loginFailed: MutableLiveData<String?> = MutableLiveData()


    fun login() {
        launch({
            // Only a non-empty user table leads to a login request; zero rows posts the
            // no-user-data message.
            if (UserInfoController.queryAllSize() > 0) {
                val account =
                    SharedprefUtil.get(MyApplication.getApplication(), "USER_ACCOUNT", "")
                val pwd = SharedprefUtil.get(MyApplication.getApplication(), "USER_PASS", "")
                val httpUrl = MyApplication.getApplication().getHttpUrl()
                // If any of the three stored values fails the isNull check, the block ends early,
                // before any request is made.
                if (StringUtils.isNull(account) || StringUtils.isNull(pwd) || StringUtils.isNull(
                        httpUrl
                    )
                ) {
                    loginFailed.value = "失败"
                    return@launch
                }
                val loginResult = repository.loginByPwd(account, pwd, httpUrl)
                loginSuccess.value = loginResult
                MyApplication.getApplication().saveLoginToken(loginResult)
            } else {
                loginFailed.value = "没有用户数据"
            }
        }, { _, msg ->
            loginFailed.value = msg
        })
    }

}
