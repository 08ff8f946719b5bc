/*
 * Passes the "result_string" extra to the shared view model to open the exit letter box. Whichever
 * of the failed or success LiveData fires fills the box info, the tip and the button label. The
 * button only closes the screen, whatever its label says.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery

import android.view.View
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityExitMailBoxBinding
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity

class ExitMailBoxActivity : BaseManyMVVMActivity<GeneralMailDeliveryViewModel, ActivityExitMailBoxBinding>() {


    override fun initView() {
        val result = intent.getStringExtra("result_string")
        // If the extra is absent or StringUtils.isNull rejects it, no open request is sent.
        if (!StringUtils.isNull(result) && result != null) {
            viewModel.openExitLetterBox(result)
        }
        viewModel.openExitLetterBoxFailed.observe(this) {
            dataBinding.boxInfo.text = it
            dataBinding.tv.text = getString(R.string.openExitBox_failed_tip)
            dataBinding.continueDelivery.text = "重试"
        }

        viewModel.openExitLetterBoxSuccess.observe(this) {
            dataBinding.boxInfo.text = it
            dataBinding.tv.text = getString(R.string.openExitBox_success_tip)
            dataBinding.continueDelivery.text = "返回"
        }

        dataBinding.continueDelivery.setOnClickListener { finish() }

    }

    override fun getTitleName(): String = "退信格口"
}
