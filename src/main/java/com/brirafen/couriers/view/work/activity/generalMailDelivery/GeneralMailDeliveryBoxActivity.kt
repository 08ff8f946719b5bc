/*
 * Runs batch mail delivery for one smart box, whose serial arrives as the "result_string" intent
 * extra. On start it asks the view model for the box list, the mail categories and the box types,
 * and its observers refill local lists from the results. Confirming delivery opens a type picker.
 * The chosen category and box type send a batch-in request and start a one-second timer, and each
 * tick polls the box open status, which marks opened rows and shows their count. Polling stops
 * when the batch-in result arrives or the screen is destroyed. Calls to finish are routed through
 * a confirmation dialog that logs the box out, and the logout result is what lets finish close the
 * screen.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery

import android.view.View

import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityGeneralMailDeliveryBoxBinding
import com.brirafen.couriers.bean.BaseResponseBean
import com.brirafen.couriers.bean.GeneralMailBoxDeliveryBean
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.TimerUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.view.work.activity.generalMailDelivery.adapter.GeneralMailBoxDeliveryAdapter
import com.brirafen.couriers.view.work.activity.generalMailDelivery.pop.MailSelectTypePopWindow
import com.brirafen.couriers.weight.dialog.CourierDeliverDialog

/**
 * Acts as the click listener for both buttons and as the tick listener of the shared timer.
 */
class GeneralMailDeliveryBoxActivity : BaseManyMVVMActivity<GeneralMailDeliveryViewModel, ActivityGeneralMailDeliveryBoxBinding>(), View.OnClickListener, TimerUtils.OnTimerCountListener {

    /**
     * Serial read once in initView; while it is null, confirming delivery only shows a toast, and
     * no status request follows a batch-in result.
     */
    var smartBoxSn: String? = null
    /**
     * Rows backing the adapter; row positions must line up with the positions in each open-status
     * result.
     */
    private var mData = ArrayList<GeneralMailBoxDeliveryBean>()
    private var adapter: GeneralMailBoxDeliveryAdapter? = null
    private var selectTypePopWindow: MailSelectTypePopWindow? = null

    private var courierDeliverDialog: CourierDeliverDialog? = null
    // 用于计数
    private var num = 0
    private var requestCount = 0
    /**
     * Last choice from the type picker, stored just before the batch-in request is sent.
     */
    private var mMailCategoryId: String? = null
    private var mBoxType: String? = null
    // 快递类型
    private var goodsTypeList = ArrayList<BaseResponseBean>()
    /**
     * Filled from the view model; if the picker opens before this arrives, it receives an empty
     * list.
     */
    private var boxTypeList = ArrayList<BaseResponseBean>()

    override fun getTitleName(): String? {
        return getString(R.string.batchDelivery)
    }

    override fun initView() {
        smartBoxSn = intent.getStringExtra("result_string")
        courierDeliverDialog = CourierDeliverDialog(mContext!!)
        dataBinding.confirmDelivery.setOnClickListener(this)
        dataBinding.finishDelivery.setOnClickListener(this)

        selectTypePopWindow = MailSelectTypePopWindow(mContext!!)
        adapter = GeneralMailBoxDeliveryAdapter(this,mData)
        dataBinding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
        viewModel.getGeneralMailBoxInfo(smartBoxSn)
        viewModel.mailCategoryList()
        // The three loads are issued before observe() attaches, and LiveData hands an already set
        // value to a newly active observer, so no result is missed.
        viewModel.boxTypeList()
        observe()

        // Ticks reach onTimerCount only once startTimer is called from the type picker's confirm
        // callback.
        TimerUtils.instance.setOnTimerCountListener(this)
    }

    private fun observe() {
        viewModel.generalMailBoxInfo.observe(this) {
            if (it == null){
                // A null box list requests the box list again; requestCount is
                // only ever incremented, so at most two retries happen for the life of this
                // screen.
                if (requestCount < 2){
                    requestCount++
                    num = 0
                    viewModel.getGeneralMailBoxInfo(smartBoxSn)
                }
            }else{
                mData.clear()
                mData.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel.boxOpenStatus.observe(this) {
            val size = it.size
            // Every status lists all boxes, so the opened ones are counted afresh each time.
            num = 0
            if (size > 0){
                for (i in 0 until size){
                    // Statuses are matched to rows by position, and a row changes only if the
                    // boxCode at that position agrees; mData must hold at least size entries. For
                    // example, statuses for A, B, C with B and C at 1 give num 2 and refresh rows
                    // 1 and 2.
                    if (it[i].boxCode == mData[i].boxCode){
                        // Only status 1 is copied, so a row already marked opened stays marked
                        // when a later status differs.
                        if (it[i].status == 1){
                            mData[i].status = 1
                            num++
                            adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
            dataBinding.generalMailNum.text = num.toString() + ""
        }

        viewModel.logoutExit.observe(this) {
            finish()
        }

        viewModel.mailBatchInDelivery.observe(this) {
            // The batch-in result ends polling and asks for one more status read, so the count
            // reflects this batch.
            TimerUtils.instance.stopTimer()
            if (!StringUtils.isNull(smartBoxSn)) {
                viewModel.getGeneralMailBoxStatus(smartBoxSn!!)
            }
        }

        viewModel.boxTypeListLiveData.observe(this) {
            boxTypeList.clear()
            boxTypeList.addAll(it)
        }
        viewModel.goodsTypeListLiveData.observe(this) {
            goodsTypeList.clear()
            goodsTypeList.addAll(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.finish_delivery -> {
                showExitDialog()
            }
            R.id.confirmDelivery -> {
                if (smartBoxSn == null) {
                    ToastUtil.showMessage("设备号为空，重新登录投递")
                    return
                }
                num = 0
                if (selectTypePopWindow == null) {
                    selectTypePopWindow = MailSelectTypePopWindow(mContext!!)
                }
                // The type lists are passed on every open, so types that loaded after an earlier
                // open still appear.
                selectTypePopWindow?.show(dataBinding.constraintLayout)
                selectTypePopWindow?.setMailType(goodsTypeList)
                selectTypePopWindow?.setBoxType(boxTypeList)
                selectTypePopWindow?.setOnSelectTypeListener(object : MailSelectTypePopWindow.OnSelectTypeListener {
                    override fun onConfirmType(mailCategoryId: String?, boxType: String?) {
                        mMailCategoryId = mailCategoryId
                        mBoxType = boxType
                        smartBoxSn?.let {
                            viewModel.mailBatchIn(it,mMailCategoryId,mBoxType)
                            // The timer is started only inside the non-null branch, which keeps
                            // the smartBoxSn!! in onTimerCount from meeting null.
                            TimerUtils.instance.startTimer(1000, 1000)
                        }
                    }
                })
            }
        }
    }

    var isCanFinish = false
    /**
     * Until isCanFinish is set, a finish call, including the one from the logoutExit observer,
     * shows the exit dialog instead of closing.
     */
    override fun finish() {
        if (isCanFinish) {
            super.finish()
            return
        }
        if (mContext != null) {
            showExitDialog()
        }
    }

    private fun showExitDialog() {
        // The check keeps a second show and a second listener setup from happening while the
        // dialog is visible.
        if (courierDeliverDialog != null && !courierDeliverDialog!!.isShowing) {
            courierDeliverDialog!!.show()
            courierDeliverDialog!!.setTitle(getString(R.string.package_delivery_finish))
                    .setContent("请确认包裹已放入格口")
                    .setNegativeButtonVisiable(true)
                    .setNegativeButton("取消")
                    .setPositiveButton(getString(R.string.alert_confirm))
            courierDeliverDialog!!.setOnBtnClick(object : CourierDeliverDialog.OnBtnClick {
                override fun OnEnterClick() {
                    courierDeliverDialog!!.dismiss()
                    // This flag is set before logout, so the finish triggered by logoutExit closes
                    // the screen instead of reopening this dialog.
                    isCanFinish = true
                    // 确定要退出，则调用下线接口
                    smartBoxSn?.let {
                        viewModel.logout(it)//下线
                    }
                }

                override fun OnCancelClick() {
                    courierDeliverDialog!!.dismiss()
                }
            })
        }
    }


    /**
     * Runs on each tick of the 1000 ms timer and issues one status request, whose result the
     * boxOpenStatus observer applies.
     */
    override fun onTimerCount(timeStr: String?) {
        // 轮询获取多格口状态
        viewModel.getGeneralMailBoxStatus(smartBoxSn!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        selectTypePopWindow?.dismiss()
        courierDeliverDialog?.dismiss()
        // Stops the shared timer instance whose listener was set to this activity in initView.
        TimerUtils.instance.stopTimer()
    }
}
