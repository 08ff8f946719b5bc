/*
 * Lets the user change the recipient phone number of a sent message and send the message again.
 * The message details arrive as Intent extras and are shown read-only, so only the phone field can
 * be edited. Tapping resend checks the number's length and calls modifyPhone on the view model.
 * When that LiveData reports true, observer() calls messageRest with the order id. When that also
 * reports true, the activity returns result code 1002 with the new number and closes.
 */
package com.brirafen.couriers.view.message.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityEditMessageBinding
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.view.message.CourierMessageViewModel

class EditMessageActivity : BaseManyMVVMActivity<CourierMessageViewModel, ActivityEditMessageBinding>(), View.OnClickListener {
    /**
     * These are filled from Intent extras in initView, and sendOrderId is used for both the phone
     * change and the resend.
     */
    private var company: String? = ""
    private var smsNumber: String? = ""
    private var quhuoCode: String? = ""
    private var phoneNumber: String? = ""
    private var sendOrderId: String? = ""

    override fun getTitleName(): String? {
        return getString(R.string.message_resend_and_edit)
    }

    override fun initView() {
        val intent: Intent = intent
        company = intent.getStringExtra("company")
        smsNumber = intent.getStringExtra("smsNumber")
        quhuoCode = intent.getStringExtra("quhuoCode")
        phoneNumber = intent.getStringExtra("phoneNumber")
        sendOrderId = intent.getStringExtra("sendOrderId")
        // Company, SMS number, delivery method and pickup code are disabled, so the phone number
        // is the only field the user can edit.
        dataBinding.etSmsCompany.setText(company)
        dataBinding.etSmsCompany.isEnabled = false
        dataBinding.etSmsNumber.setText(smsNumber)
        dataBinding.etSmsNumber.isEnabled = false
        dataBinding.etDistributeWay.setText(R.string.smart_box)
        dataBinding.etDistributeWay.isEnabled = false
        dataBinding.etQuhuoCode.setText(quhuoCode)
        dataBinding.etQuhuoCode.isEnabled = false
        dataBinding.etPhoneNumber.setText(phoneNumber)
        dataBinding.etPhoneNumber.requestFocus()
        // Moves the cursor to the end of the prefilled number, and is skipped when no phoneNumber
        // extra was passed.
        phoneNumber?.let { dataBinding.etPhoneNumber.setSelection(it.length) }

        dataBinding.etCancleSave.setOnClickListener(this)
        dataBinding.btnSendAgain2.setOnClickListener(this)
        observer()
    }

    override fun initListener() {
        super.initListener()
        dataBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // The check runs only once exactly 11 characters are present, so typing the 11th
                // digit may show a warning but shorter input shows nothing here.
                if (editable.length == 11) {
                    if (!StringUtils.isChinaPhoneLegal(dataBinding.etPhoneNumber.text.toString().trim())) {
                        ToastUtil.showToast(mContext, getString(R.string.phone_number_is_invalid))
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_cancle_save -> finish()
            R.id.btn_send_again_2 -> {
                val phoneNumber = dataBinding.etPhoneNumber.text.toString().trim()
                // Only length is enforced on send, and the legality check in the text watcher just
                // shows a toast without blocking.
                if (phoneNumber.length < 11) {
                    ToastUtil.showToast(mContext, getString(R.string.phone_number_is_invalid))
                    return
                }
                // The outcome comes back through the modifyPhone LiveData observed in observer(),
                // not as a return value.
                viewModel.modifyPhone(sendOrderId!!, phoneNumber)
            }
        }
    }

    private fun observer() {
        // A false result ends the chain silently, and no resend is requested.
        viewModel.modifyPhone.observe(this, { aBoolean ->
            if (aBoolean) {
                // messageRest takes a list of order ids, and here it holds only this message's
                // order.
                val list: MutableList<String> = ArrayList()
                list.add(sendOrderId!!)
                viewModel.messageRest(list)
            }
        })

        viewModel.messageRest.observe(this, { aBoolean ->
            if (aBoolean!!) {
                // Reuses the launching intent as result data, so the caller gets its original
                // extras back plus againPhone.
                val intent: Intent = intent
                intent.putExtra("againPhone", dataBinding.etPhoneNumber.text.toString().trim())
                setResult(1002, intent)
                finish()
            }
        })
    }
}
