/*
 * Closes the user's account once they tick a confirmation checkbox. The logout button is enabled
 * only while the box is checked. On a true result from accountLogoutSuccess, the screen deletes
 * stored user records and shared preferences, starts the login screen, finishes the other
 * activities, clears the application's userInfo and then closes itself.
 */
package com.brirafen.couriers.view.mine.activity

import android.content.Intent
import com.brirafen.courier.MyApplication
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityAccountLogoutBinding
import com.brirafen.courier.db.control.UserInfoController
import com.brirafen.couriers.utils.SharedprefUtil
import com.brirafen.couriers.utils.app.AppManagerUtils
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.entrance.login.LoginActivity
import com.brirafen.entrance.login.LoginViewModel

class AccountLogoutActivity : BaseManyMVVMActivity<LoginViewModel, ActivityAccountLogoutBinding>() {


    override fun getTitleName(): String? {
        return getString(R.string.accountLogout)
    }

    override fun initView() {
        // The button's enabled and selected states track the checkbox, so it cannot be tapped
        // before the box is ticked.
        dataBinding.tvRead.setOnCheckedChangeListener { _, b ->
            dataBinding.logoutAccount.isEnabled = b
            dataBinding.logoutAccount.isSelected = b
        }
        dataBinding.logoutAccount.setOnClickListener {
            viewModel.accountLogout()
        }
        viewModel.accountLogoutSuccess.observe(this) {
            // The login screen is started before the other activities are finished, so the task is
            // never left with no screen.
            if (it) {
                UserInfoController.deleteAll()
                SharedprefUtil.clear(mContext)
                startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                AppManagerUtils.getInstance().finishAllOtherActivity(LoginActivity::class.java)
                MyApplication.getApplication().userInfo = null
                finish()
            }
        }
    }
}
