/*
 * Runs the registration screen. The user picks a city first, and its domainUrl becomes the server
 * url for every later request and picker. The city dialog reloads the role list and the express
 * company list, and their observers fill identityData and the expressCompany cache. A verification
 * code request starts a countdown that locks the code button. Express company and area come back
 * from SelectListActivity through onActivityResult. btn_next checks the fields in a fixed order,
 * builds the request map and registers. On success the chosen city is copied into the application
 * and the screen closes.
 */
package com.brirafen.entrance.register

import android.content.Intent
import android.view.View
import com.brirafen.courier.MyApplication
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityNewRegisterBinding
import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.courier.db.entity.RoleBean
import com.brirafen.couriers.bean.AccountCityListBean
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.utils.timer.CountDownTimerSupport
import com.brirafen.couriers.utils.timer.OnCountDownTimerListener
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.view.user.WebViewActivity
import com.brirafen.couriers.weight.dialog.SelectLocationDialog
import com.brirafen.entrance.login.LoginViewModel

/**
 * One instance handles every view click, through onClick, and the verification-code countdown
 * callbacks.
 */
class RegisterActivity : BaseManyMVVMActivity<LoginViewModel, ActivityNewRegisterBinding>(), View.OnClickListener, OnCountDownTimerListener {

    /**
     * Base url of the chosen city. It is null until a city with a domainUrl is chosen, and every
     * location-gated action refuses to run without it.
     */
    private var url: String? = null
    /**
     * Currently selected role. It is set by a click in the identity list or by auto-selecting the
     * first role of a loaded list.
     */
    private var roleBean: RoleBean? = null

    /**
     * Companies loaded for the current city. An empty list means they are not loaded yet, so a 普邮
     * click fetches them.
     */
    private val expressCompany = mutableListOf<ExpressCompany>()

    private var timerSupport: CountDownTimerSupport? = null
    /**
     * Id of the chosen express company. "" means none, and it is sent only when the role name
     * lacks 姑苏.
     */
    private var expressId: String? = null
    /**
     * Holds the phone number the latest code request was sent for.
     */
    private var oldPhone: String? = null

    private val titleName = "注册"
    private var identityAdapter: RegisterIdentityAdapter? = null
    private val identityData = mutableListOf<RoleBean>()

    /**
     * City chosen in the dialog. After a successful registration its name, domainUrl and the bean
     * itself are written into the application.
     */
    var mAccountCityListBean: AccountCityListBean? = null

    override fun getTitleName(): String {
        return titleName
    }

    /**
     * All listed views share this activity as click listener, and onClick tells them apart by id.
     * The timer must exist before observer() runs, because the code-success observer starts it.
     */
    override fun initView() {
        dataBinding.selectLocation.setOnClickListener(this)
        dataBinding.getCode.setOnClickListener(this)
        dataBinding.registerExpressCompanyName.setOnClickListener(this)
        dataBinding.registerAreaName.setOnClickListener(this)
        dataBinding.tvRegisterLine.setOnClickListener(this)
        dataBinding.tvRegisterPrivacy.setOnClickListener(this)
        dataBinding.btnNext.setOnClickListener(this)
        dataBinding.registerUserType.setOnClickListener(this)
        // The checkbox label is the read-agree text followed by the app name.
        dataBinding.cbAcceptCondition.text = getString(R.string.readAgree) + getString(R.string.app_name)
        adapter()
        timerSupport = CountDownTimerSupport(60 * 1000, 1000)
        timerSupport?.setOnCuntDownTimerListener(this)
        observer()
    }


    /**
     * Seeds a single built-in role so the list is not empty before any city is chosen. The click
     * handler keeps the selection to one: the clicked bean is flagged and the others are cleared.
     */
    private fun adapter() {
        identityData.clear()
        val bean = RoleBean(0, "1", "快递投递员")
        identityData.add(bean)
        identityAdapter = RegisterIdentityAdapter(this, identityData)
        identityAdapter?.setSelectIdentityClickListener(object : RegisterIdentityAdapter.SelectIdentityClickListener {
            override fun selectIdentityItem(t: RoleBean?) {
                t?.let {
                    identityData.forEach {
                        if (it == t) {
                            it.isSelect = true
                            roleBean = t
                            // Role name decides the company field: 姑苏 hides it, 普邮 locks it to the
                            // 中国邮政 company, and any other role clears it and leaves it editable.
                            if (t.name.contains("姑苏")) {
                                // 该身份不需要选择快递公司
                                expressId = ""
                                dataBinding.registerExpressCompanyName.setText("")
                                dataBinding.registerExpressCompany.visibility = View.GONE
                            } else if (t.name.contains("普邮")) {
                                // With an empty cache, companies are fetched. roleBean is already
                                // set above, so the getCompanyListResult observer then applies the
                                // same 中国邮政 match.
                                if (expressCompany.size==0) {
                                    url?.let {
                                        viewModel.getCompanyList(true, url!!)
                                    }
                                }else{
                                    // When several names contain 中国邮政, the last match wins.
                                    expressCompany.forEach {
                                        if (it.expressName!=null&&it.expressName!!.contains("中国邮政")) {
                                            expressId=it.expressId
                                            dataBinding.registerExpressCompanyName.setText(it.expressName)
                                        }
                                    }
                                }
                                dataBinding.registerExpressCompany.visibility = View.VISIBLE
                                dataBinding.registerExpressCompanyName.isEnabled=false
                            } else {
                                expressId = ""
                                dataBinding.registerExpressCompanyName.setText("")
                                dataBinding.registerExpressCompany.visibility = View.VISIBLE
                                dataBinding.registerExpressCompanyName.isEnabled=true
                            }
                        } else it.isSelect = false
                    }
                    // Refresh so each radio button redraws from the updated isSelect flags.
                    identityAdapter?.notifyDataSetChanged()
                }
            }
        })

        dataBinding.registerUserType.adapter = identityAdapter
        identityAdapter?.notifyDataSetChanged()
    }

    /**
     * Registers every LiveData observer with this activity as lifecycle owner. Results that arrive
     * while the screen is stopped are delivered when it resumes.
     */
    private fun observer() {
        viewModel.getRoleListResult.observe(this) {
            // A new role list replaces the old one, and its first element is auto-selected. For
            // example, [A, B] makes A selected and A becomes roleBean.
            identityData.clear()
            it?.forEach { bean ->
                if (identityData.size <= 0) {
                    bean.isSelect = true
                    roleBean = bean
                }
                identityData.add(bean)
            }
            identityAdapter?.notifyDataSetChanged()
        }

        // Success starts the countdown and disables the button until onFinish re-enables it.
        // Failure re-enables it at once, so the user can retry.
        viewModel.getVerifyCodeIsSuccess.observe(this) {
            if (it) {
                timerSupport?.start()
                dataBinding.getCode.isEnabled = false
            } else dataBinding.getCode.isEnabled = true
        }

        // Makes the registered city the application's current city and url, then leaves the
        // screen.
        viewModel.registerSuccess.observe(this) {
            mAccountCityListBean?.let {
                MyApplication.getApplication().cityLocation = it.name
                MyApplication.getApplication().url = it.domainUrl
                MyApplication.getApplication().setAccountCityBean(it)

            }
            finish()
        }

        // Replaces the cache. If the current role is a 普邮 one, the 中国邮政 company is picked just as
        // in the click handler.
        viewModel.getCompanyListResult.observe(this) {
            expressCompany.clear()
            expressCompany.addAll(it)
            if (roleBean!=null&&roleBean!!.name!=null&&roleBean!!.name.contains("普邮")){
                expressCompany.forEach {
                    if (it.expressName!=null&&it.expressName!!.contains("中国邮政")) {
                        expressId=it.expressId
                        dataBinding.registerExpressCompanyName.setText(it.expressName)
                    }
                }
            }

        }

        // Each city-list result opens a new selection dialog.
        viewModel.allAccountCityListLiveData.observe(this) {

            SelectLocationDialog(this, it, object : SelectLocationDialog.OnSelectBtnClick {
                override fun OnEnterClick(mAccountCityListBean: AccountCityListBean?) {
                    this@RegisterActivity.mAccountCityListBean = mAccountCityListBean
                    dataBinding.selectLocation.text = mAccountCityListBean?.name
                    // url follows the chosen city's domainUrl, and the previous city's company
                    // choice is cleared. Only a city with a domainUrl reloads roles and companies
                    // for it. Without one, url stays null until another city is chosen.
                    url = mAccountCityListBean?.domainUrl
                    expressCompany.clear()
                    expressId = ""
                    dataBinding.registerExpressCompanyName.setText("")
                    mAccountCityListBean?.domainUrl?.let {
                        viewModel.getRoleList(it)
                        viewModel.getCompanyList(true, it)
                    }
                }

                // Cancel keeps the previous city and url.
                override fun OnCancelClick() {
                }
            }).show()
        }
    }

    /**
     * Every field is read and trimmed on each click, whichever view was clicked.
     */
    override fun onClick(v: View?) {

        val phone = dataBinding.registerPhone.text.toString().trim()
        val verifyCode = dataBinding.registerCode.text.toString().trim()
        val expressCompanyName = dataBinding.registerExpressCompanyName.text.toString().trim()
        val registerAreaName = dataBinding.registerAreaName.text.toString().trim()
        val pwd_one = dataBinding.registerPasswordOne.text.toString().trim()
        val pwd_two = dataBinding.registerPasswordTwo.text.toString().trim()
        val isCheck: Boolean = dataBinding.cbAcceptCondition.isChecked
        when (v?.id) {
            R.id.select_location -> viewModel.allAccountCityList()
            // A code can be sent only after a city is chosen and the phone number passes the
            // format check.
            R.id.get_code -> {
                if (mAccountCityListBean == null || StringUtils.isNull(url)) {
                    ToastUtil.showMessage(getString(R.string.please_location))
                    return
                }
                if (!StringUtils.isChinaPhoneLegal(phone)) {
                    ToastUtil.showMessage(getString(R.string.phone_number_is_invalid))
                    return
                }
                oldPhone = phone
                url?.let {
                    viewModel.sendVerificationCode("1", oldPhone!!, it)
                }
            }
            // Company picker: selectType 0 with the city url. Its result returns under request
            // code 1000.
            R.id.register_express_company_name -> {
                if (mAccountCityListBean == null || StringUtils.isNull(url)) {
                    ToastUtil.showMessage(getString(R.string.please_location))
                    return
                }
                val intent = Intent(this, SelectListActivity::class.java)
                intent.putExtra("selectType", 0)
                intent.putExtra("httpUrl", url)
                startActivityForResult(intent, 1000)
            }
            // Area picker: selectType 1. Its result returns under request code 1001.
            R.id.register_area_name -> {
                if (mAccountCityListBean == null || StringUtils.isNull(url)) {
                    ToastUtil.showMessage(getString(R.string.please_location))
                    return
                }
                val intent = Intent(this, SelectListActivity::class.java)
                intent.putExtra("selectType", 1)
                intent.putExtra("httpUrl", url)
                startActivityForResult(intent, 1001)
            }
            // This local url shadows the field, so opening the agreement leaves the city url
            // unchanged.
            R.id.tv_register_line -> {
                val url = "http://portal.example/agent/" + getString(R.string.jtUserProtocol)
                startActivity(
                    Intent(mContext, WebViewActivity::class.java)
                        .putExtra("link", url)
                        .putExtra("web_type", WebViewActivity.TYPE_REGISTER)
                )
            }
            R.id.tv_register_privacy -> {
                val url = "http://portal.example/agent/" + getString(R.string.jtPrivacy)
                startActivity(
                    Intent(mContext, WebViewActivity::class.java)
                        .putExtra("link", url)
                        .putExtra("web_type", WebViewActivity.TYPE_PRIVACY)
                )
            }
            // Checks run in order: city, role, phone present, phone format, code length, company,
            // area, password, match, agreement. The first failure shows a toast and stops.
            R.id.btn_next -> {
                if (mAccountCityListBean == null || StringUtils.isNull(url)) {
                    ToastUtil.showMessage(getString(R.string.please_location))
                    return
                }
                if (roleBean == null) {
                    ToastUtil.showMessage(getString(R.string.selectUserType))
                    return
                }
                if (StringUtils.isNull(phone)) {
                    ToastUtil.showMessage(getString(R.string.please_input_phone_number))
                    return
                }
                if (!StringUtils.isChinaPhoneLegal(phone)) {
                    ToastUtil.showMessage(getString(R.string.phone_number_is_invalid))
                    return
                }
                // Only the length is checked. "12345" is rejected, while any six characters pass.
                if (verifyCode.length != 6) {
                    ToastUtil.showMessage(getString(R.string.verification_code_is_invalid))
                    return
                }
                // Company is required unless the role name contains 姑苏. Both the shown name and
                // expressId must be non-empty.
                if (!roleBean!!.name.contains("姑苏")&&(StringUtils.isNull(expressCompanyName) || StringUtils.isNull(expressId))) {
                    ToastUtil.showMessage(getString(R.string.please_select_your_ecompany))
                    return
                }
                if (StringUtils.isNull(registerAreaName)) {
                    ToastUtil.showMessage(getString(R.string.please_select_your_area))
                    return
                }
                if (StringUtils.isNull(pwd_one) || !StringUtils.checkPwd(pwd_one)) {
                    ToastUtil.showMessage(getString(R.string.password_is_invalid))
                    return
                }
                if (pwd_one != pwd_two) {
                    ToastUtil.showMessage(getString(R.string.the_two_passwords_you_typed_do_not_match))
                    return
                }
                if (!isCheck) {
                    ToastUtil.showMessage(getString(R.string.tip_privacy))
                    return
                }
                // Request body sent to the city url. expressId is left out for 姑苏 roles, matching
                // the validation above.
                val map = HashMap<String, Any>()
                map["roleId"] = roleBean?.id!!
                if (!roleBean!!.name.contains("姑苏")){
                    map["expressId"] = expressId!!
                }

                map["area"] = registerAreaName
                map["mobile"] = phone
                map["verificationCode"] = verifyCode
                map["password"] = pwd_one
                map["cityId"] = mAccountCityListBean?.id!!
                viewModel.register(map, url!!)
            }
        }
    }

    /**
     * Whole seconds by integer division. For example, 59999 ms shows "59s".
     */
    override fun onTick(millisUnitFinished: Long) {
        dataBinding.getCode.text = (millisUnitFinished / 1000).toString() + "s"
    }

    /**
     * Restores the label and makes a new code request possible.
     */
    override fun onFinish() {
        dataBinding.getCode.text = getString(R.string.get_ver_code)
        dataBinding.getCode.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result leaves the fields as they are. Otherwise a null data Intent gives
        // null id and name, which clears the field and, for 1000, expressId.
        if (resultCode == RESULT_CANCELED) return
        val id = data?.getStringExtra("id")
        val name = data?.getStringExtra("name")
        // Other request codes are ignored.
        when (requestCode) {
            1000 -> {
                dataBinding.registerExpressCompanyName.setText(name)
                expressId = id
            }
            1001 -> {
                dataBinding.registerAreaName.setText(name)
            }
        }
    }
}
