/*
 * Runs the login screen for phone accounts, with a password mode and a verification-code mode
 * chosen by loginType. Clicks go through onClick, which checks the phone number and then calls the
 * view model straight away when the application already has an http URL. Otherwise it asks for the
 * account's city list, passing a number for the pending action. The accountCityListLiveData
 * observer picks a city domain, directly or through a dialog, and resumes that action. On success
 * the account and password preferences are saved and the main screen opens; a 60-second timer
 * locks the code button after a code is sent.
 */
package com.brirafen.entrance.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.brirafen.courier.MyApplication
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityNewLoginBinding
import com.brirafen.couriers.bean.AccountCityListBean
import com.brirafen.couriers.utils.ActivityUtils
import com.brirafen.couriers.utils.SharedprefUtil
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.utils.timer.CountDownTimerSupport
import com.brirafen.couriers.utils.timer.OnCountDownTimerListener
import com.brirafen.couriers.view.CourierMainActivity
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.view.user.ResetPswWithPhoneActivity
import com.brirafen.couriers.view.user.WebViewActivity
import com.brirafen.couriers.weight.dialog.SelectLocationDialog
import com.brirafen.entrance.register.RegisterActivity

/**
 * 登录
 */
class LoginActivity : BaseManyMVVMActivity<LoginViewModel, ActivityNewLoginBinding>(),
    View.OnClickListener, OnCountDownTimerListener {

    /**
     * Last phone number accepted by onClick; when a different legal number is typed, the cached
     * city choice is dropped so that a new lookup happens.
     */
    private var oldPhone: String? = null
    private var userCount: String? = null
    private var password: String? = null
    /**
     * 0 means password mode and 1 means code mode; it is set by selectPwdLoginWay and
     * selectCodeLoginWay and read by the text watchers, onClick and the loginSuccess observer.
     */
    private var loginType = 0
    /**
     * Preference key for the privacy checkbox; it is read in initView and written only after a
     * login click passes the phone and privacy checks.
     */
    private val privacyStatus = "privacyStatus"

    /**
     * Created in initView and started only when a code request reports success.
     */
    private var timerSupport: CountDownTimerSupport? = null

    override fun getTitleName(): String? {
        return ""
    }

    /**
     * listener() runs first, so the text watchers and LiveData observers already exist when the
     * saved account and password are written into the fields below. selectPwdLoginWay then makes
     * password mode the starting mode.
     */
    override fun initView() {
        resetStatusBarBack("#E5FFFE")
        listener()
        selectPwdLoginWay()

        // Restores the account saved after the last successful password login and puts the cursor
        // after its last character.
        val account = SharedprefUtil.get(this, "USER_ACCOUNT", "")
        if (account != null) {
            userCount = account
            dataBinding.account.setText(userCount)
            dataBinding.account.setSelection(account.length)
        }

        // The password is refilled only when the remember flag was stored as true, which happens
        // only after a password-mode login.
        val rememberPass = SharedprefUtil.getBoolean(this, "REMEMBER_PASS", false)
        dataBinding.rememberPwd.setChecked(rememberPass)
        if (rememberPass) {
            password = SharedprefUtil.get(this, "USER_PASS", "")
            dataBinding.password.setText(password)
            if (password != null) {
                dataBinding.password.setSelection(password!!.length)
            }
            dataBinding.password.setFocusable(true)
        } else {
            dataBinding.rememberPwd.setChecked(rememberPass)
        }
        val isAgreePrivacy =
            SharedprefUtil.getBoolean(this, privacyStatus, false)
        dataBinding.tvRead.setChecked(isAgreePrivacy)
        // The checkbox label is the agreement text with the application name appended.
        dataBinding.tvRead.setText(getString(R.string.readAgree) + getString(R.string.app_name))

        // 60,000 ms with 1,000 ms ticks makes the code button count down roughly once per second
        // for a minute.
        timerSupport = CountDownTimerSupport(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL)
        timerSupport!!.setOnCuntDownTimerListener(this)
    }

    private fun listener() {
        dataBinding.login.setOnClickListener(this)
        dataBinding.tipsAccount.setOnClickListener(this)
        dataBinding.tipsCode.setOnClickListener(this)
        dataBinding.btnVerifyCode.setOnClickListener(this)
        dataBinding.forgetPwd.setOnClickListener(this)
        dataBinding.tvRegisterLine.setOnClickListener(this)
        dataBinding.tvRegisterPrivacy.setOnClickListener(this)
        dataBinding.registerAccount.setOnClickListener(this)

        // The selected state of the login button only signals that the form looks complete,
        // because onClick validates again on its own. In mode 0 a password of at least 6
        // characters and an 11-character phone are needed; in mode 1 the code must be exactly 6
        // characters. Example: an 11-character phone with "abc123" selects the button, while
        // "abc12" does not.
        dataBinding.account.setAddAfterTextChangedListener { s ->
            var pass = ""
            val password: String = dataBinding.password.getText().toString().trim()
            val varCode: String = dataBinding.verifyCode.getText().toString().trim()
            val phone = s.toString().trim()

            when (loginType) {
                0 -> {
                    pass = password
                    dataBinding.login.setSelected(pass.length >= 6 && phone.length == 11)
                }

                1 -> {
                    pass = varCode
                    dataBinding.login.setSelected(pass.length == 6 && phone.length == 11)
                }
            }
        }

        // Applies the password-mode rule on every password edit: at least 6 characters and an
        // 11-character phone.
        dataBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val phone = dataBinding.account.getText().toString().trim()
                val password = editable.toString().trim()
                dataBinding.login.setSelected(password.length >= 6 && phone.length == 11)
            }
        })

        // Switches between plain and masked password text, then moves the cursor to the end so
        // that typing continues after the existing characters.
        dataBinding.pwdVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dataBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                dataBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            val editable: Editable? = dataBinding.password.getText()
            if (editable != null) {
                dataBinding.password.setSelection(editable.length)
            }

        }

        // Applies the code-mode rule: exactly 6 code characters and an 11-character phone.
        dataBinding.verifyCode.setAddAfterTextChangedListener { s ->
            val phone = dataBinding.account.getText().toString().trim()
            val varCode = s.toString().trim()
            dataBinding.login.setSelected(varCode.length == 6 && phone.length == 11)
        }
        // Observers are registered from here, so they are attached once, during initView.
        observer()
    }

    private fun observer() {
        // On true the countdown starts and the button stays disabled until onFinish; on false the
        // button is enabled again so the user can retry at once.
        viewModel.getVerifyCodeIsSuccess.observe(this) {
            if (it) {
                timerSupport?.start()
                dataBinding.btnVerifyCode.setEnabled(false)
            } else {
                dataBinding.btnVerifyCode.setEnabled(true)
            }
        }
        // Copies the chosen city's domain and name onto the application object. The account, the
        // remember flag and the password are saved only in password mode, and an unchecked box
        // stores an empty password. finish() removes this screen, so going back does not return to
        // login.
        viewModel.loginSuccess.observe(this) {
            mAccountCityListBean?.apply {
                MyApplication.getApplication().url = domainUrl
                MyApplication.getApplication().cityLocation = name
                MyApplication.getApplication().setAccountCityBean(this)
            }
            val pass: String = dataBinding.password.getText().toString().trim()
            val account: String = dataBinding.account.getText().toString().trim()
            if (loginType == 0) {
                SharedprefUtil.putBoolean(
                    this, "REMEMBER_PASS",
                    dataBinding.rememberPwd.isChecked()
                )
                if (dataBinding.rememberPwd.isChecked()) {
                    SharedprefUtil.put(
                        this, "USER_PASS", pass
                    )
                } else {
                    SharedprefUtil.put(
                        this, "USER_PASS", ""
                    )
                }
                SharedprefUtil.put(this, "USER_ACCOUNT", account)
            }
            startActivity(Intent(this, CourierMainActivity::class.java))
            finish()
        }

        viewModel.loginFailed.observe(this) {
            // Any failure clears the password field; in code mode that field is already empty.
            dataBinding.password.setText("")
        }

        // third: 0 password login, 1 code login, otherwise send a verification code
        viewModel.accountCityListLiveData.observe(this) { triple ->
            if (triple.first.size == 1) {
                mAccountCityListBean = triple.first[0]

                // A city with no domain stops the flow with no message.
                val httpUrl = triple.first[0].domainUrl

                if (httpUrl != null) {
                    when (triple.third) {
                        0 -> {
                            // The password is read when the lookup returns, not when the button
                            // was pressed.
                            val pass: String = dataBinding.password.getText().toString().trim()
                            viewModel.login(triple.second, pass, httpUrl)
                        }

                        1 -> {
                            val pass: String =
                                dataBinding.verifyCode.getText().toString().trim()
                            viewModel.loginByVerificationCode(
                                triple.second,
                                pass,
                                httpUrl
                            )
                        }

                        else -> {
                            viewModel.sendVerificationCode("3", triple.second, httpUrl)
                        }
                    }
                }
            } else {
                // The chosen bean is stored even when it is null. Unlike the single-city branch,
                // only a third value of exactly 2 sends a code here, and any other value does
                // nothing.
                val selectLocationDialog = SelectLocationDialog(
                    this, triple.first, object : SelectLocationDialog.OnSelectBtnClick {
                        override fun OnEnterClick(mAccountCityListBean: AccountCityListBean?) {
                            this@LoginActivity.mAccountCityListBean = mAccountCityListBean
                            mAccountCityListBean?.apply {
                                val httpUrl = this.domainUrl
                                if (httpUrl != null) {
                                    when (triple.third) {
                                        0 -> {
                                            val pass: String =
                                                dataBinding.password.getText().toString().trim()
                                            viewModel.login(triple.second, pass, httpUrl)
                                        }

                                        1 -> {
                                            val pass: String =
                                                dataBinding.verifyCode.getText().toString()
                                                    .trim()
                                            viewModel.loginByVerificationCode(
                                                triple.second,
                                                pass,
                                                httpUrl
                                            )
                                        }

                                        2 -> {
                                            viewModel.sendVerificationCode(
                                                "3",
                                                triple.second,
                                                httpUrl
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // Cancelling leaves the cached city unchanged and sends nothing; the user
                        // has to press the button again.
                        override fun OnCancelClick() {
                        }
                    })
                selectLocationDialog.show()
            }


        }
    }

    /**
     * City chosen by the last lookup; it is copied into the application on login success and reset
     * to null when a new legal phone number is entered.
     */
    var mAccountCityListBean: AccountCityListBean? = null
    override fun onClick(view: View?) {
        // All three fields are read on every click, including clicks that only navigate.
        val password: String = dataBinding.password.getText().toString().trim()
        val code: String = dataBinding.verifyCode.getText().toString().trim()
        val phoneNumber: String = dataBinding.account.getText().toString().trim()

        // The cache is reset only when the number has changed and the new number is legal.
        // Example: with oldPhone null, a legal number clears the city and is recorded, while an
        // illegal number leaves both untouched.
        if (StringUtils.isNull(
                oldPhone
            ) || oldPhone != phoneNumber
        ) if (StringUtils.isChinaPhoneLegal(phoneNumber)) {
            mAccountCityListBean = null
            oldPhone = phoneNumber
        }

        when (view?.id) {
            R.id.tips_account -> selectPwdLoginWay()
            R.id.tips_code -> selectCodeLoginWay()
            R.id.btnVerifyCode -> {
                if (!StringUtils.isChinaPhoneLegal(phoneNumber)) {
                    ToastUtil.showMessage(getString(R.string.please_input_the_correct_phone_number))
                    return
                }

                // With no stored URL, a city lookup with action 2 is started so that the observer
                // sends the code once a domain is known.
                val httpUrl = MyApplication.getApplication().getHttpUrl()
                if (StringUtils.isNull(httpUrl)) {
                    viewModel.accountCityList(phoneNumber, 2)
                    return
                }

                viewModel.sendVerificationCode("3", phoneNumber, httpUrl)
            }

            R.id.login -> {
                if (!StringUtils.isChinaPhoneLegal(phoneNumber)) {
                    ToastUtil.showMessage(getString(R.string.please_input_the_correct_phone_number))
                    return
                }

                // Login is blocked until the privacy box is checked, and that state is saved only
                // after this check passes.
                if (!dataBinding.tvRead.isChecked) {
                    ToastUtil.showMessage(getString(R.string.tip_privacy))
                    return
                }

                SharedprefUtil.putBoolean(
                    this,
                    privacyStatus,
                    dataBinding.tvRead.isChecked
                )

                // Password mode requires at least 6 characters; code mode performs no length check
                // on the code here. In both modes the stored URL is used only if it starts with
                // "http", and otherwise a lookup with action 0 or 1 is made.
                if (loginType == 0) {
                    if (password.length < 6) {
                        ToastUtil.showMessage(getString(R.string.password_is_invalid))
                        return
                    }

                    val httpUrl = MyApplication.getApplication().getHttpUrl()
                    if (httpUrl != null && httpUrl.isNotEmpty() && httpUrl.startsWith("http")) {
                        viewModel.login(phoneNumber, password, httpUrl)
                        return
                    }
                    viewModel.accountCityList(phoneNumber, 0)

                } else if (loginType == 1) {
                    val httpUrl = MyApplication.getApplication().getHttpUrl()
                    if (httpUrl != null && httpUrl.isNotEmpty() && httpUrl.startsWith("http")) {
                        viewModel.loginByVerificationCode(phoneNumber, code, httpUrl)
                        return
                    }
                    viewModel.accountCityList(phoneNumber, 1)
                }
            }

            // Opens registration; this screen stays in the back stack.
            R.id.registerAccount -> ActivityUtils.jump(
                mContext,
                RegisterActivity::class.java
            )

            R.id.forgetPwd -> ActivityUtils.jump(
                mContext,
                ResetPswWithPhoneActivity::class.java
            )

            // Opens the user agreement in the web view, with the page name taken from a string
            // resource and a type flag for the web view.
            R.id.tv_register_line -> startActivity(
                Intent(
                    mContext,
                    WebViewActivity::class.java
                ).putExtra("link", "http://agreement.example/agent/" + getString(R.string.jtUserProtocol))
                    .putExtra(
                        "web_type", WebViewActivity.TYPE_REGISTER
                    )
            )

            // Same as above, but for the privacy policy page with its own type flag.
            R.id.tv_register_privacy -> startActivity(
                Intent(
                    mContext,
                    WebViewActivity::class.java
                ).putExtra("link", "http://agreement.example/agent/" + getString(R.string.jtPrivacy))
                    .putExtra(
                        "web_type", WebViewActivity.TYPE_PRIVACY
                    )
            )


        }
    }

    /**
     * 选择密码登录方式
     */
    private fun selectPwdLoginWay() {
        // Enlarges and darkens the password tab and dims the code tab. It clears any typed code
        // and shows the password and forgot-password rows.
        loginType = 0
        dataBinding.tipsAccount.setTextSize(28f)
        dataBinding.tipsAccount.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        dataBinding.tipsCode.setTextSize(22f)
        dataBinding.tipsCode
            .setTextColor(ContextCompat.getColor(this, R.color.color_7A000000))
        dataBinding.verifyCode.setText("")
        dataBinding.flPwd.setVisibility(View.VISIBLE)
        dataBinding.flForgetPwd.setVisibility(View.VISIBLE)
        dataBinding.flVerifyCode.setVisibility(View.GONE)
    }

    /**
     * 选择验证码登录方式
     */
    private fun selectCodeLoginWay() {
        // Mirror of selectPwdLoginWay: it clears the password, then shows only the code row.
        loginType = 1
        dataBinding.tipsAccount.setTextSize(22f)
        dataBinding.tipsAccount
            .setTextColor(ContextCompat.getColor(this, R.color.color_7A000000))
        dataBinding.password.setText("")
        dataBinding.tipsCode.setTextSize(28f)
        dataBinding.tipsCode.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        dataBinding.flPwd.setVisibility(View.GONE)
        dataBinding.flForgetPwd.setVisibility(View.GONE)
        dataBinding.flVerifyCode.setVisibility(View.VISIBLE)
    }

    /**
     * Integer division truncates the remaining time, so 59,500 ms left displays as "59s".
     */
    override fun onTick(millisUnitFinished: Long) {
        dataBinding.btnVerifyCode.setText((millisUnitFinished / 1000).toString() + "s")
    }

    /**
     * Restores the original label and enables the button for a new request.
     */
    override fun onFinish() {
        dataBinding.btnVerifyCode.setText(getString(R.string.get_ver_code))
        dataBinding.btnVerifyCode.setEnabled(true)
    }

    companion object {
        /**
         * Length of the resend lockout and its tick interval, both in milliseconds.
         */
        const val MILLIS_IN_FUTURE = 60_000L
        const val COUNT_DOWN_INTERVAL = 1000L
    }
}
