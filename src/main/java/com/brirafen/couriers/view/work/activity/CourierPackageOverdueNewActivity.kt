/*
 * Runs one courier screen over a smart box's stuck parcels in one of two modes, chosen by the
 * intent's "type" extra: returned parcels to resend, or overdue parcels to recover. A refresh asks
 * the presenter for the list that matches the mode and the device number, and the presenter
 * delivers it to retentionRecoveryList. Item buttons send single requests through the presenter. A
 * successful callback removes that bean from both local lists. A failed callback shows a dialog
 * whose OK button retries the same bean. On the overdue page only, the top-right button redelivers
 * everything and then reloads the list.
 */
package com.brirafen.couriers.view.work.activity

import android.view.View
import com.brirafen.courier.MyApplication
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityCourierPackageOverdueNewBinding
import com.brirafen.courier.db.bean.RetentionRecoveryBean
import com.brirafen.couriers.adapter.PackageOverdueNewAdapter
import com.brirafen.couriers.control.api.BoxOverdueApi
import com.brirafen.couriers.control.presenter.BoxOverduePresenter
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.BaseScanActivity
import com.brirafen.couriers.weight.dialog.CourierDeliverDialog
import com.brirafen.couriers.widget.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 快递员：箱体滞留回收/快件退回再寄
 */
class CourierPackageOverdueNewActivity :
    BaseScanActivity<ActivityCourierPackageOverdueNewBinding, BoxOverdueApi.View, BoxOverduePresenter>(),
    BoxOverdueApi.View, OnRefreshListener, PackageOverdueNewAdapter.OnClickExitBoxListener {

    /**
     * Mode constants. pageType starts as PAGE_RETURN and is replaced in getTitleName, so it must
     * be set before the lazy adapter is first read, because the adapter keeps the value it was
     * built with.
     */
    val PAGE_RETURN: Int = 1//退件再寄
    val PAGE_OVERDUE: Int = 2//滞留回收
    private var pageType = PAGE_RETURN

    private var titleNames: String? = null
    private var deviceNo: String = ""

    private var courierDeliverDialog: CourierDeliverDialog? = null

    override fun getViewBinding(): ActivityCourierPackageOverdueNewBinding {
        return ActivityCourierPackageOverdueNewBinding.inflate(layoutInflater)
    }

    override fun getTitleName(): String {
        // A missing or empty "titleName" extra falls back to the package_refund_box string. The
        // overdue mode ignores the extra and always uses retention_recycle.
        pageType = intent.getIntExtra("type", PAGE_RETURN)
        titleNames = intent.getStringExtra("titleName").let {
            if (it == null || it.isEmpty()) {
                getString(R.string.package_refund_box)
            } else {
                intent.getStringExtra("titleName")!!
            }
        }
        if (pageType == PAGE_OVERDUE)
            return getString(R.string.retention_recycle)
        return titleNames!!
    }

    override fun rightTextClick() {
        super.rightTextClick()

        // Without a device number there is nothing to redeliver, so the user gets a retry toast
        // and no request is sent.
        if (StringUtils.isNull(deviceNo)) {
            ToastUtil.showCenterToast("设备号未获取到，请重试")
            return
        }

        getPresenter().reDeliveryAll(deviceNo)
    }

    override fun createPresenter(): BoxOverduePresenter {
        return BoxOverduePresenter(this).apply {
            attachView(this@CourierPackageOverdueNewActivity)
        }
    }

    override fun initView() {
        // The "deviceNo" extra wins, and the application's smartBoxSn is used only when the extra
        // is absent.
        deviceNo = intent.getStringExtra("deviceNo") ?: MyApplication.getApplication().smartBoxSn
        viewBinding.recyclerView.adapter = adapter
        adapter.setOnClickExitBoxListener(this)
        viewBinding.refreshLayout.setOnRefreshListener(this)
        // The 200 ms delay lets the layout settle before autoRefresh starts the refresh, which
        // then reaches onRefresh and loads the first list.
        viewBinding.refreshLayout.postDelayed({
            viewBinding.refreshLayout.autoRefresh()
        }, 200)

        baseBinding.ivBack.setOnClickListener { finish() }

        if (pageType == PAGE_OVERDUE) {
            setTopRightTextAvailable(true, "一键重投")
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // With an empty device number the spinner is stopped and the empty view is shown without a
        // request, because otherwise the refresh would never finish.
        if (!StringUtils.isNotNull(deviceNo)) {
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.tvEmpty.visibility = View.VISIBLE
            return
        }

        // The overdue mode loads the retention list, and every other value loads the recovery
        // list.
        if (pageType == PAGE_OVERDUE) {
            getPresenter().retentionList(deviceNo)
        } else {
            getPresenter().recoveryList(deviceNo)
        }
    }

    /**
     * Any earlier dialog is dismissed first, so only one CourierDeliverDialog is held and shown at
     * a time.
     */
    private fun showDialog(msg: String) {
        courierDeliverDialog?.dismiss()
        courierDeliverDialog = CourierDeliverDialog(this)
        courierDeliverDialog!!.show()
        courierDeliverDialog!!.setTitle(getString(R.string.warm_prompt)).setContent(msg)
            .setNegativeButtonVisiable(false)
            .setCloseButton(false)
            .setPositiveButton(getString(R.string.alert_ok))
        courierDeliverDialog!!.setOnBtnClick(object : CourierDeliverDialog.OnBtnClick {
                override fun OnEnterClick() {
                }

                override fun OnCancelClick() {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog from outliving its window after the activity is
        // destroyed.
        courierDeliverDialog?.dismiss()
    }

    override fun onClickExitBox(position: Int) {
        try {
            val time: Long = System.currentTimeMillis()
            // Debounce shared with onReDelivery through preItemClickTime. For example, a click at
            // 5400 ms after one at 5000 ms is dropped, while one at 6000 ms goes through and
            // becomes the new reference.
            if (time - preItemClickTime < 1000) return
            else preItemClickTime = time

            if (itemDatas.size <= 0)
                return

            // A stale position outside the list throws here, and the surrounding catch only prints
            // it.
            val itemBean = itemDatas[position]
            if (StringUtils.isNotNull(deviceNo)) {
                // The last argument is true only in overdue mode, so the presenter can tell
                // recovery from return.
                getPresenter().retentionAndRecovery(itemBean, deviceNo, pageType == PAGE_OVERDUE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReDelivery(position: Int, expressNumber: String) {
        try {
            val time: Long = System.currentTimeMillis()
            if (time - preItemClickTime < 1000) return
            else preItemClickTime = time

            if (itemDatas.size <= 0)
                return

            val itemBean = itemDatas[position]
            // The express number only gates the call. The whole bean is what gets sent.
            if (StringUtils.isNotNull(expressNumber)) {
                getPresenter().reDelivery(itemBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var preItemClickTime: Long = 0
    /**
     * itemDatas is the list the adapter displays, and sourceDatas is a parallel copy kept in step
     * on every load and removal.
     */
    private val itemDatas: MutableList<RetentionRecoveryBean> = arrayListOf()
    private val sourceDatas: MutableList<RetentionRecoveryBean> = arrayListOf()

    private val adapter: PackageOverdueNewAdapter by lazy {
        // Built on first access with the current pageType and the shared itemDatas, so it renders
        // changes made to that list in place.
        PackageOverdueNewAdapter(pageType, this, itemDatas)
    }

    override fun onScanResultSuccess(result: String?) {
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * One LoadingDialog is created lazily, reused, and made non-cancelable so the user cannot
     * dismiss it mid-request.
     */
    override fun showLoadDialog() {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(mContext)

        loadingDialog?.show()
        loadingDialog?.setCancelable(false)
    }

    override fun dimissLoadDialog() {
        if (loadingDialog?.isShowing == true)
            loadingDialog?.dismiss()
    }

    override fun retentionRecoveryList(orderList: MutableList<RetentionRecoveryBean>) {
        // Ends the refresh spinner as successful, then replaces both lists wholesale. The empty
        // view follows whether the new list is empty.
        viewBinding.refreshLayout.finishRefresh(true)
        sourceDatas.clear()
        sourceDatas.addAll(orderList)
        itemDatas.clear()
        itemDatas.addAll(orderList)
        viewBinding.tvEmpty.visibility = if (itemDatas.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    override fun retentionAndRecoverySuccess(expressOrderBean: RetentionRecoveryBean) {
        if (itemDatas.size <= 0)
            return
        if (sourceDatas.size <= 0)
            return

        // remove matches by equals, so the bean the presenter returns must compare equal to the
        // one stored in the list.
        itemDatas.remove(expressOrderBean)
        sourceDatas.remove(expressOrderBean)
        adapter.notifyDataSetChanged()
    }

    override fun retentionAndRecoveryFiled(bean: RetentionRecoveryBean, message: String) {
        // The failure dialog's OK button resends the same bean with the current device number and
        // mode.
        courierDeliverDialog?.dismiss()
        courierDeliverDialog = CourierDeliverDialog(this)
        courierDeliverDialog!!.show()
        courierDeliverDialog!!.setTitle(getString(R.string.warm_prompt))
            .setContent(message)
            .setCloseButton(false)
            .setPositiveButton(getString(R.string.alert_ok))
        courierDeliverDialog!!.setOnBtnClick(object : CourierDeliverDialog.OnBtnClick {
                override fun OnEnterClick() {
                    if (bean == null)
                        return

                    getPresenter().retentionAndRecovery(bean, deviceNo,pageType == PAGE_OVERDUE)
                }

                override fun OnCancelClick() {
                }
            })
    }

    /**
     * The success path for a single redelivery, which mirrors retentionAndRecoverySuccess by
     * dropping the bean from both lists.
     */
    override fun reDelivery(bean: RetentionRecoveryBean) {
        if (itemDatas.size <= 0)
            return
        if (sourceDatas.size <= 0)
            return

        itemDatas.remove(bean)
        sourceDatas.remove(bean)
        adapter.notifyDataSetChanged()
    }

    override fun reDeliveryFailed(bean: RetentionRecoveryBean?, msg: String?) {
        courierDeliverDialog?.dismiss()
        courierDeliverDialog = CourierDeliverDialog(this)
        courierDeliverDialog!!.show()
        courierDeliverDialog!!.setTitle(getString(R.string.warm_prompt))
            .setContent(msg)
            .setCloseButton(false)
            .setPositiveButton(getString(R.string.alert_ok))
        courierDeliverDialog!!.setOnBtnClick(object : CourierDeliverDialog.OnBtnClick {
                override fun OnEnterClick() {
                    // A null bean leaves OK with nothing to retry, so the dialog only closes.
                    if (bean == null)
                        return

                    getPresenter().reDelivery(bean)
                }

                override fun OnCancelClick() {
                }
            })
    }

    /**
     * After a bulk redelivery the retention list is reloaded rather than trimmed locally, because
     * the button exists only in overdue mode.
     */
    override fun reDeliveryAll() {
        getPresenter().retentionList(deviceNo)
    }

    /**
     * Lets the presenter close this screen.
     */
    override fun exit() {
        finish()
    }

}
