/*
 * Lets the user choose between room-number delivery and batch delivery into a smart box, or open
 * the exit-mail box screen. The device serial arrives in the "result_string" extra and is passed
 * on under the same key to the next screen. Before either delivery screen opens, smartLogin sends
 * a login request for that serial. Success, or an error whose code is 200, opens the chosen screen
 * and finishes this one; any other error appears in a reusable message dialog.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery

import android.content.Intent
import android.view.View
import com.brirafen.courier.MyApplication
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivitySelectDeliverWayBinding
import com.brirafen.courier.db.entity.UserInfo
import com.brirafen.courier.net.HttpApiHelper
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.view.base.mvvm.BaseViewModel
import com.brirafen.couriers.widget.dialog.MessageDialog
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber

class SelectDeliverWayActivity :
    BaseManyMVVMActivity<BaseViewModel, ActivitySelectDeliverWayBinding>() {


    /**
     * Null when the launching intent has no "result_string" extra; smartLogin refuses to continue
     * in that case.
     */
    private var smartBoxSn: String? = null
    private var userInfo: UserInfo? = null

    private var messageDialog: MessageDialog? = null

    override fun initView() {
        userInfo = MyApplication.getApplication().userInfo
        smartBoxSn = intent.getStringExtra("result_string")

        // A null user or null roleId falls to the else branch, which shows the warning tip and the
        // exit-box button.
        if (userInfo!=null&&userInfo!!.roleId!=null&&userInfo!!.roleId=="2") {
            //角色为2时是姑苏报投递
            resetTitleText("姑苏报投递")
            dataBinding.tip.text = getString(R.string.select_gsb_way)
            dataBinding.warningTip.visibility = View.GONE
            dataBinding.openTuiXinBox.visibility = View.GONE
        }else{
            // resetTitleText replaces the title that getTitleName supplies, so the role check
            // decides the title shown.
            resetTitleText("普邮投递")
            dataBinding.tip.text = getString(R.string.select_way)
            dataBinding.warningTip.visibility = View.VISIBLE
            dataBinding.openTuiXinBox.visibility = View.VISIBLE
        }

        messageDialog = MessageDialog(this)
        dataBinding.doorNoDeliver.setOnClickListener {
            // Type 1 leads to room-number delivery and type 2 to batch delivery, as matched in
            // smartLogin.
            smartLogin(1)
        }
        dataBinding.batchDeliver.setOnClickListener {
            smartLogin(2)
        }
        dataBinding.openTuiXinBox.setOnClickListener {
            // Opens the exit-mail box screen directly, with no login request, passing on the
            // serial even when it is null.
            startActivity(Intent(this@SelectDeliverWayActivity,ExitMailBoxActivity::class.java)
                .putExtra("result_string",smartBoxSn))
        }
    }
    override fun getTitleName(): String {
        return "普邮投递"
    }
    /** 进入智能箱*/
    private fun smartLogin(type : Int){
        if (StringUtils.isNull(smartBoxSn)){
            ToastUtil.showMessage("设备号为空请")
            return
        }
        showProgress("")
        // The login must reach the server before a delivery screen opens; the type chosen earlier
        // is captured for the callbacks.
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.instance.newApi.smartLogin(smartBoxSn!!))?.subscribe(object :
            BaseHttpSubscriber<String>() {
            override fun onSuccess(verificationBean: String?) {
                dismissProgress()
                // A type other than 1 or 2 only hides the progress indicator and stays on this
                // screen.
                when(type) {
                    1 -> {
                        startActivity(
                            Intent(
                                this@SelectDeliverWayActivity,
                                GeneralMailDeliveryActivity::class.java
                            )
                                .putExtra("result_string", smartBoxSn)
                        )
                        // Finishing here means Back from the delivery screen skips this chooser.
                        finish()
                    }
                    2 -> {
                        startActivity(
                            Intent(
                                this@SelectDeliverWayActivity,
                                GeneralMailDeliveryBoxActivity::class.java
                            )
                                .putExtra("result_string", smartBoxSn)
                        )
                        finish()
                    }
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                dismissProgress()
                // An error callback with code 200 counts as a successful login and navigates
                // exactly as onSuccess does.
                if (code == 200){
                    when(type) {
                        1 -> {
                            startActivity(
                                Intent(this@SelectDeliverWayActivity,GeneralMailDeliveryActivity::class.java)
                                    .putExtra("result_string",smartBoxSn))
                            finish()
                        }
                        2 -> {
                            startActivity(Intent(this@SelectDeliverWayActivity, GeneralMailDeliveryBoxActivity::class.java)
                                .putExtra("result_string",smartBoxSn))
                            finish()
                        }
                    }
                }else{
                    // Other errors keep the user on this screen, so the same button can be tapped
                    // again to retry.
                    showMessageDialog(errorMsg)
                }
            }
        })
    }

    private fun showMessageDialog(msg :String) {
        if (messageDialog == null) {
            messageDialog = MessageDialog(this)
        }
        // The dialog is shown before its title, button and content are set, and the same instance
        // is reused for each error.
        messageDialog?.show()
        messageDialog?.setTitle(getString(R.string.warm_prompt))
            ?.setNegativeButtonVisiable(false)
            ?.setPositiveButton(getString(R.string.alert_ok))
            ?.setContent(msg)?.setOnBtnClick {
                messageDialog?.dismiss()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops a dialog that is still open from outliving the activity's window.
        messageDialog?.dismiss()
    }
}
