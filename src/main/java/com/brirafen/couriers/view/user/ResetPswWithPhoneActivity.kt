/*
 * Runs a password reset by phone in two steps: the user asks for a verification code, then submits
 * the code with a new password. Each button takes one of two routes. If the application already
 * holds a base URL starting with "http", the request goes straight there. Otherwise
 * accountCityList looks up the account's cities by phone, tagged 0 for a code or 1 for a reset,
 * and the observer either uses the single city found or lets the user pick one in a
 * SelectLocationDialog. oldPhone records the number a code was requested for, and a 60-second
 * countdown runs once the view model reports the code was sent.
 */
package com.brirafen.couriers.view.user

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.brirafen.courier.MyApplication
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityResetPswWithPhoneBinding
import com.brirafen.couriers.bean.AccountCityListBean
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.utils.timer.CountDownTimerSupport
import com.brirafen.couriers.utils.timer.OnCountDownTimerListener
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.weight.dialog.SelectLocationDialog
import com.brirafen.entrance.login.LoginViewModel
import java.util.HashMap

class ResetPswWithPhoneActivity :
    BaseManyMVVMActivity<LoginViewModel, ActivityResetPswWithPhoneBinding>(),
    View.OnClickListener,
    OnCountDownTimerListener {
    /**
     * Set only when a code request goes out, and compared in checkData. While it is still null,
     * every reset attempt fails the phone match.
     */
    private var oldPhone: String? = null
    private var timerSupport: CountDownTimerSupport? = null
    /**
     * City picked through the lookup route. It is set to null on the direct-URL route, so a
     * successful reset then leaves the application's city settings as they were.
     */
    private var mBean: AccountCityListBean? = null
    override fun getTitleName(): String {
        return getString(R.string.forgetPwd)
    }

    override fun initView() {
        dataBinding.getCode.setOnClickListener(this)
        dataBinding.btnResetPassword.setOnClickListener(this)
        //重发验证码，60sTimer计时
        timerSupport = CountDownTimerSupport(60000, 1000)
        if (timerSupport != null) {
            timerSupport!!.setOnCuntDownTimerListener(this)
        }

        observer()

        // 密码可见
        dataBinding.pwdVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dataBinding.resetPswPasswordOne.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.resetPswPasswordOne.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            val text: CharSequence? = dataBinding.resetPswPasswordOne.text
            if (text != null) {
                dataBinding.resetPswPasswordOne.setSelection(text.length)
            }
        }
        // 密码可见
        dataBinding.pwdOldVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dataBinding.resetPswPasswordTwo.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.resetPswPasswordTwo.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            val text: CharSequence? = dataBinding.resetPswPasswordTwo.text
            if (text != null) {
                dataBinding.resetPswPasswordTwo.setSelection(text.length)
            }
        }

    }

    /**
     * 观察者
     */
    private fun observer() {
        // On success the timer starts and the button stays disabled until onFinish. On failure the
        // button is enabled again so the user can retry.
        viewModel.getVerifyCodeIsSuccess.observe(this, {
            if (it) {
                if (timerSupport != null) {
                    timerSupport!!.start()
                }
                dataBinding.getCode.isEnabled = false
            } else {
                dataBinding.getCode.isEnabled = true
            }
        })

        // The emitted value is not read, so every emission closes the screen. Before that, a city
        // chosen through the lookup is saved as the application's city name, URL and account bean.
        viewModel.findPwdSuccess.observe(this, {
            if (mBean != null) {
                MyApplication.getApplication().cityLocation = mBean!!.name
                MyApplication.getApplication().url = mBean!!.domainUrl
                MyApplication.getApplication().setAccountCityBean(mBean!!)
            }
            finish()
        })

        // first is the list of cities, second is the phone number sent with the lookup, and third
        // is the tag from onClick: 0 asks for a code, 1 resets the password.
        viewModel.accountCityListLiveData.observe(
            this,
            { triple ->
                val placeBean = triple.first
                // Exactly one city is used without asking. An empty list or a longer one both go
                // to the dialog.
                if (placeBean.size == 1) {
                    val accountCityListBean = placeBean[0]
                    mBean = accountCityListBean
                    // A null entry or a null domainUrl sends nothing, although mBean has already
                    // been assigned.
                    val domainUrl = accountCityListBean?.domainUrl
                    if (domainUrl != null) {
                        when (triple.third) {
                            0 -> {
                                // Records the number the code is tied to, so checkData accepts a
                                // reset only for this phone.
                                oldPhone = triple.second
                                viewModel.sendVerificationCode(
                                    "2",
                                    triple.second, domainUrl
                                )
                            }
                            // Tag 1 sends the reset to the chosen city's domain. Any other tag
                            // does nothing.
                            1 -> getRegisterInfo(domainUrl)
                            else -> {}
                        }
                    }
                } else {
                    // Chosen city is handled the same way as the single-result case. Cancelling
                    // sends no request and leaves mBean unchanged.
                    SelectLocationDialog(
                        this,
                        placeBean,
                        object :
                            SelectLocationDialog.OnSelectBtnClick {
                            override fun OnEnterClick(placeBean: AccountCityListBean?) {
                                mBean = placeBean
                                val domainUrl = placeBean?.domainUrl
                                if (domainUrl != null) {
                                    when (triple.third) {
                                        0 -> {
                                            oldPhone = triple.second
                                            viewModel.sendVerificationCode(
                                                "2",
                                                triple.second,
                                                domainUrl
                                            )
                                        }
                                        1 -> getRegisterInfo(domainUrl)
                                    }
                                }
                            }

                            override fun OnCancelClick() {}
                        }).show()
                }
            })
    }

    override fun onClick(view: View) {
        // Read and trimmed once per click, and shared by both branches.
        val phone = dataBinding.resetPswPhone.text.toString().trim()
        when (view.id) {
            R.id.btn_reset_password -> {
                if (checkData()) {
                    val httpUrl = MyApplication.getApplication().httpUrl
                    // Direct route: a non-empty URL starting with "http" skips the city lookup.
                    // mBean is cleared so a city from an earlier lookup is not saved on success.
                    if (!TextUtils.isEmpty(httpUrl) && httpUrl.startsWith("http")) {
                        mBean = null
                        val url = MyApplication.getApplication().httpUrl
                        getRegisterInfo(url)
                    } else {
                        // Tag 1 makes the observer call getRegisterInfo once a city is known.
                        viewModel.accountCityList(phone, 1)
                    }
                }
            }
            R.id.get_code -> {
                // Only the code request validates the phone here. The reset button relies on
                // checkData, which also checks the number against oldPhone.
                if (StringUtils.isNull(phone)) {
                    ToastUtil.showMessage(getString(R.string.please_input_phone_number))
                } else if (!StringUtils.isChinaPhoneLegal(phone)) {
                    ToastUtil.showMessage(getString(R.string.phone_number_is_invalid))
                } else {
                    val httpUrl = MyApplication.getApplication().httpUrl
                    if (!TextUtils.isEmpty(httpUrl) && httpUrl.startsWith("http")) {
                        mBean = null
                        oldPhone = phone
                        viewModel.sendVerificationCode(
                            "2",
                            phone,
                            MyApplication.getApplication().httpUrl
                        )
                    } else {
                        // Tag 0 makes the observer send the code once a city is known, and record
                        // oldPhone there.
                        viewModel.accountCityList(phone, 0)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the request body from the code field and the confirmation field, both trimmed.
     * checkData has already required the two password fields to match, so either one could serve
     * as the new password.
     */
    fun getRegisterInfo(url: String) {
        val phone = dataBinding.resetPswPhone.text.toString().trim()
        val map: MutableMap<String, String> = HashMap()
        map["verificationCode"] = dataBinding.resetPswCode.text.toString().trim()
        map["newPassword"] = dataBinding.resetPswPasswordTwo.text.toString().trim()
        viewModel.forgetPwd(phone, map, url)
    }

    /**
     * 验证输入数据的完整性和数据的正确性
     */
    private fun checkData(): Boolean {
        // Checks run in order, and the first failure shows its message and returns false. Phone
        // comes first, then the code, the password and the confirmation.
        val phone = dataBinding.resetPswPhone.text.toString().trim()
        // The phone is trimmed here, as in onClick.
        if (StringUtils.isNull(phone) || !StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.showMessage(mContext, getString(R.string.phone_number_is_invalid))
            return false
        } else if (phone != oldPhone) {
            ToastUtil.showMessage(mContext, getString(R.string.phone_number_is_invalid_two))
            return false
        } else if (StringUtils.isNull(dataBinding.resetPswCode.text.toString())) {
            ToastUtil.showMessage(mContext, getString(R.string.please_input_verification_code))
            return false
        }

        val password = dataBinding.resetPswPasswordOne.text.toString()
        if (StringUtils.isNull(password)) {
            ToastUtil.showMessage(mContext, getString(R.string.please_input_password))
            return false
        } else if (!StringUtils.checkPwd(password)) {
            ToastUtil.showMessage(mContext, getString(R.string.password_is_invalid))
            return false
        }
        val confirmPassword = dataBinding.resetPswPasswordTwo.text.toString()
        if (StringUtils.isNull(confirmPassword)) {
            ToastUtil.showMessage(mContext, getString(R.string.please_confirm_password))
            return false
        } else if (password != confirmPassword) {
            ToastUtil.showMessage(
                mContext,
                getString(R.string.the_two_passwords_you_typed_do_not_match)
            )
            return false
        }
        return true
    }

    override fun onTick(millisUnitFinished: Long) {
        // Integer division drops the remainder, so 59400 ms shows "59s".
        dataBinding.getCode.text = "${millisUnitFinished / 1000}s"
    }

    override fun onFinish() {
        // Countdown over: the label changes to resend and the button is enabled again for a new
        // request.
        dataBinding.getCode.text = getString(R.string.send_again)
        dataBinding.getCode.isEnabled = true
    }
}
