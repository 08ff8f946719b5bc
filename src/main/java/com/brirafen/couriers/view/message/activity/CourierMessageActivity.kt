/*
 * Shows a paged list of sent SMS records filtered by a status code, lets the user select rows and
 * request a resend, and opens an edit screen for a single row. Requests go out through
 * getSmsStateList to the view model, and the messageRestList and messageRestListFailed observers
 * merge each page into mList. Selection lives in each MessageBean's select flag. selectedItemCount
 * and allchecked are counters derived from those flags, and refreshUI draws them. packAge is the
 * 1-based page number, isLoadMore tells the observers whether to append or replace, and
 * currentStatusCode from the picker also decides whether resent or edited rows stay in the list.
 */
package com.brirafen.couriers.view.message.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.OptionsPickerView
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityCourierMessageBinding
import com.brirafen.courier.db.bean.MessageBean
import com.brirafen.couriers.adapter.MessageStateAdapter
import com.brirafen.couriers.utils.KeyBoardUtils
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.view.message.CourierMessageViewModel
import com.brirafen.couriers.widget.SwipeItemLayout
import com.brirafen.couriers.widget.dialog.LoadingDialog
import com.brirafen.couriers.widget.dialog.SearchDeliverDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class CourierMessageActivity : BaseManyMVVMActivity<CourierMessageViewModel, ActivityCourierMessageBinding>(), View.OnClickListener {
    /**
     * Counts rows whose select flag is 1. It is rebuilt by a full scan on card taps, reset to 0 on
     * a fresh page or a successful resend, and shown in the count label and the resend button
     * text.
     */
    private var selectedItemCount = 0 // 记录选中的条目数量
    /**
     * Drives the header check icon. checkAll toggles it directly, while isAllChecked and card taps
     * derive it by comparing selectedItemCount with mList.size.
     */
    private var allchecked = false
    private var adapter: MessageStateAdapter? = null
    /**
     * The backing list passed to MessageStateAdapter. It is changed in place so that
     * notifyDataSetChanged shows every edit.
     */
    private val mList: MutableList<MessageBean> = arrayListOf()
    /**
     * Picker labels in display order. showSmsState maps them back to codes: All "0", sending "2",
     * success "3", fail "4", resending "5", resend success "6", resend fail "7".
     */
    private val stateList: MutableList<String> = arrayListOf()
    private var currentStatus: String = ""
    /**
     * The filter code sent with each list request. "0" is the All entry, and it keeps resent or
     * edited rows in place instead of removing them.
     */
    private var currentStatusCode: String = "0"
    /**
     * The page requested next. It starts at 1, is incremented by load-more, and is stepped back
     * when a later page comes back empty or fails.
     */
    private var packAge = 1
    private var currentDistibutionWay: String = ""
    private var smsCount = 0
    private var searchDeliverDialog: SearchDeliverDialog? = null
    private var optionsPickerView: OptionsPickerView<*>? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * True only while a load-more request is pending, so the observers append instead of replacing
     * mList. Both observers reset it to false.
     */
    private var isLoadMore: Boolean = false
    /**
     * Order ids sent in the last resend request. The messageRest observer matches rows against
     * these ids to update or drop them.
     */
    var selectSms: MutableList<String> = arrayListOf()
    /**
     * Index in mList of the row opened for editing. onActivityResult updates or removes the row at
     * this index.
     */
    private var editPosition = 0
    /**
     * Set when the search screen opens so that onResume reloads page 1 once the user comes back.
     */
    var isSearch: Boolean = false

    override fun getTitleName(): String {
        return getString(R.string.resend_message)
    }

    /**
     * The labels must be added before showSmsState, because the picker is built from stateList and
     * its selected index is read back from the same list. After that, the first page is loaded.
     */
    override fun initData() {
        currentStatus = getString(R.string.all)
        currentDistibutionWay = getString(R.string.smart_box)
        stateList.add(getString(R.string.all))
        stateList.add(getString(R.string.sending))
        stateList.add(getString(R.string.success))
        stateList.add(getString(R.string.fail))
        stateList.add(getString(R.string.resending))
        stateList.add(getString(R.string.resend_success))
        stateList.add(getString(R.string.resend_fail))
        showSmsState()
        getSmsStateList()
    }

    override fun initView() {
        setTopRightImageAvailable(true, R.drawable.search_icon)
        dataBinding!!.tvSelectType.text = currentStatus
        dataBinding!!.tvDistribute.text = currentDistibutionWay
        dataBinding!!.messageStateRecy.layoutManager = LinearLayoutManager(this)
        adapter = MessageStateAdapter(this, mList)
        dataBinding!!.messageStateRecy.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        dataBinding!!.messageStateRecy.adapter = adapter
        setTopRightImageAvailable(true, R.drawable.search_icon)
        searchDeliverDialog = SearchDeliverDialog(mContext!!)
        dataBinding!!.smlRefresh.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            // Load-more advances the page and flags append mode before requesting, so the result
            // is added after the existing rows.
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                packAge++
                isLoadMore = true
                getSmsStateList()
            }

            // Pull-to-refresh restarts at page 1 and turns off append mode, so the observer
            // replaces the list.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                packAge = 1
                isLoadMore = false
                getSmsStateList()
            }
        })
        // Both labels show 0 until data arrives and the counters are set.
        dataBinding!!.tvSelectCount.text = String.format(getString(R.string.check_all_placeholder), 0)
        dataBinding!!.btnSendAgain.text = String.format(getString(R.string.resend_message_placeholder), 0)
    }

    override fun rightImgClick() {
        isSearch = true
        startActivity(Intent(mContext, MessageSearchActivity3::class.java))
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded only on return from the search screen, not on every resume.
        if (isSearch) {
            isSearch = false
            packAge = 1
            getSmsStateList()
        }
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before the activity's window goes away.
        dismissDialog()
        super.onDestroy()
    }

    fun showLoadDialog() {
        // The dialog is created lazily on first use and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        loadingDialog?.show()
    }

    fun dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun initListener() {
        // A card tap toggles selection. Rows without a mobile number, or with status 2, 5, 6 or 7,
        // are refused with a toast.
        adapter?.setOnItemViewClickListener(
            R.id.card_view
        ) { view, position ->
            val messageBean = mList[position]
            if (StringUtils.isNull(messageBean.mobile)) {
                ToastUtil.showToast(mContext, getString(R.string.the_order_status_cannot_be_resend))
                return@setOnItemViewClickListener
            }
            when (messageBean.status) {
                "2", "5", "6", "7" -> {
                    ToastUtil.showToast(mContext, getString(R.string.the_order_status_cannot_be_resend))
                    return@setOnItemViewClickListener
                }
            }
            if (messageBean.isSelect == 0) {
                messageBean.setSelect(1)
            } else {
                messageBean.setSelect(0)
            }
            // The count is rebuilt from every row, not adjusted by one, so it matches the flags
            // even after the list has changed.
            selectedItemCount = 0 // 先重置选中的条目数
            for (i in mList.indices) { // 遍历列表，统计选中的条目数
                if (mList[i].isSelect == 1) {
                    selectedItemCount++
                }
            }
            // Example: with 3 rows, one of them status "2", that row can never be selected, so the
            // header stays unchecked.
            allchecked = selectedItemCount == mList.size
            refreshUI()
        }
        // The edit icon opens EditMessageActivity with the row's details, except for statuses 2,
        // 5, 6 and 7. editPosition records the row so the result can be applied to it.
        adapter?.setOnItemViewClickListener(
            R.id.iv_edit
        ) { view, position ->
            when (mList[position].status) {
                "2", "5", "6", "7" -> {
                    ToastUtil.showToast(mContext, getString(R.string.the_order_status_cannot_be_reedited))
                    return@setOnItemViewClickListener
                }
            }
            val messageBean = mList[position]
            val oldIntent = Intent(mContext, EditMessageActivity::class.java)
            oldIntent.putExtra("company", messageBean.expressName)
            oldIntent.putExtra("smsNumber", messageBean.expressNumber)
            oldIntent.putExtra("quhuoCode", messageBean.pickUpCode)
            oldIntent.putExtra("phoneNumber", messageBean.mobile)
            oldIntent.putExtra("distributeWay", 202)
            oldIntent.putExtra("sendOrderId", messageBean.orderId)
            editPosition = position
            startActivityForResult(oldIntent, REQUEST_EDIT)
        }
        dataBinding!!.relative.setOnClickListener(this)
        dataBinding!!.btnSendAgain.setOnClickListener(this)
        dataBinding!!.llSelectState.setOnClickListener(this)
        observe()
    }

    private fun observe() {
        // Handles a page result. It stops both refresh animations, replaces mList on refresh or
        // appends on load-more, and clears the select flag on every incoming row.
        viewModel.messageRestList.observe(this) {
            if (!isFinishing) {
                mContext ?: return@observe
                dismissDialog()
                dataBinding!!.smlRefresh.finishLoadmore()
                dataBinding!!.smlRefresh.finishRefresh()
                if (!isLoadMore) {
                    mList.clear()
                }
                if (it != null && it.size > 0) {
                    for (bean in it) {
                        bean.setSelect(0)
                    }
                    mList.addAll(it)
                } else {
                    // On an empty page the page number is stepped back, so the next load-more asks
                    // for the same page again. Example: page 3 is empty, packAge becomes 2, and
                    // the next load-more requests 3 again.
                    if (packAge > 1) {
                        packAge--
                    }
                }
                // On append, earlier selections and their count are kept. The new rows arrive
                // unselected, so allchecked turns false unless the count still equals the size.
                if (!isLoadMore) {
                    selectedItemCount = 0
                }
                isAllChecked()
                adapter?.notifyDataSetChanged()
                isLoadMore = false
            }
        }
        // Handles a failed request. A failed refresh empties the list and count; a failed
        // load-more keeps the rows and steps the page back. The screen is redrawn through
        // isAllChecked.
        viewModel.messageRestListFailed.observe(this) {
            if (!isFinishing) {
                mContext ?: return@observe
                dismissDialog()
                dataBinding!!.smlRefresh.finishLoadmore()
                dataBinding!!.smlRefresh.finishRefresh()
                if (!isLoadMore) {
                    mList.clear()
                    selectedItemCount = 0
                } else {
                    if (packAge > 1) {
                        packAge--
                    }
                }
                isAllChecked()
                isLoadMore = false
            }
        }
        // A true result updates every row whose orderId is in selectSms. After that, no row is
        // left selected, so both counters are reset.
        viewModel.messageRest.observe(this) {
            if (it) {
                ToastUtil.showToast(mContext, getString(R.string.requested_to_send))
                selectedItemCount = 0
                allchecked = false
                // 倒序遍历，删除条目时不影响未处理的下标
                for (i in mList.indices.reversed()) {
                    val bean = mList[i]
                    for (j in selectSms.indices) {
                        if (bean.orderId == selectSms[j]) {
                            // With status code "0" the resent rows stay in place, marked "5" and
                            // unselected. Under every other code they are removed from mList.
                            if (currentStatusCode == "0") {
                                bean.setStatus("5")
                                bean.setSelect(0)
                            } else {
                                mList.remove(bean)
                            }
                        }
                    }
                }
                refreshUI()
            } else {
                ToastUtil.showToast(mContext, getString(R.string.request_send_fail))
            }
            // The loading dialog is closed after both success and failure.
            dismissDialog()
        }
    }

    private fun getSmsStateList() {
        showLoadDialog()
        // Sends the status code, an empty second argument and the page number as a string.
        viewModel.getMessageRestList(currentStatusCode, "", packAge.toString() + "")
    }

    private fun sendSmsSendAgain() {
        // selectSms is cleared and rebuilt from the selected rows each time. If nothing is
        // selected, the loading dialog is closed and no request is made.
        selectSms.clear()
        showLoadDialog()
        for (i in mList.indices) {
            if (mList[i].isSelect == 1) {
                val orderId = mList[i].orderId
                selectSms.add(orderId)
            }
        }
        if (selectSms.size == 0) {
            ToastUtil.showToast(mContext, getString(R.string.uncheck_any_one))
            dismissDialog()
            return
        }
        viewModel.messageRest(selectSms)
    }

    override fun onClick(view: View) {
        val i = view.id
        if (i == R.id.btn_send_again) {
            // The confirm dialog opens only when at least one row is selected. Its content shows
            // selectedItemCount, and its positive button runs sendSmsSendAgain. The click handler
            // is attached again on each open.
            if (searchDeliverDialog != null && selectedItemCount > 0) {
                searchDeliverDialog!!.show()
                searchDeliverDialog!!.setTitle(getString(R.string.message_resend_alert))
                    .setContent(java.lang.String.format(getString(R.string.you_have_some_packages_to_resend), selectedItemCount)).setNegativeButton(getString(R.string.alert_cancel)).setPositiveButton(getString(R.string.confirm_resend))
                searchDeliverDialog!!.setOnBtnClick { view ->
                    when (view.id) {
                        R.id.btn_cancel_search -> searchDeliverDialog!!.dismiss()
                        R.id.btn_search_again -> sendSmsSendAgain()
                    }
                }
            }
        } else if (i == R.id.ll_select_state) {
            // The picker exists once initData has run. The keyboard is hidden first so it does not
            // cover the picker.
            if (optionsPickerView != null) {
                KeyBoardUtils.hideInputWindow(this)
                optionsPickerView!!.show()
            }
        } else if (i == R.id.relative) {
            checkAll()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful edit under the All filter, the row stays in place, marked "5" and
        // unselected, with its mobile taken from the returned "againPhone" extra. Under any other
        // filter the row is removed.
        if (requestCode == REQUEST_EDIT && REQUEST_EDIT_OK == resultCode) { //数据更新
            if (currentStatusCode == "0") {
                val messageBean = mList[editPosition]
                messageBean.setStatus("5")
                messageBean.setSelect(0)
                if (data != null) {
                    messageBean.setMobile(data.getStringExtra("againPhone"))
                }
            } else {
                mList.removeAt(editPosition)
            }
            refreshUI()
        }
    }

    /**
     * Select-all marks only rows that have a mobile and status 0, 1, 3 or 4, and counts them. So
     * allchecked can be true while the count is below mList.size. Example: 5 rows, 2 of them
     * status "5", give a count of 3 and a checked icon. Deselect clears every row and resets the
     * count.
     */
    private fun checkAll() {
        if (mList.size == 0) {
            ToastUtil.showToast(mContext, getString(R.string.no_have_check_item))
            return
        }
        if (!allchecked) {
            selectedItemCount = 0
            for (i in mList.indices) {
                val msgBean = mList[i]
                if (StringUtils.isNotNull(msgBean.mobile) && (msgBean.status == "0" || msgBean.status == "1" || msgBean.status == "3" || msgBean.status == "4")) {
                    msgBean.setSelect(1)
                    selectedItemCount++
                }
            }
            allchecked = true
            dataBinding!!.ivSelectState.setImageResource(R.drawable.checked)
        } else {
            for (i in mList.indices) {
                mList[i].setSelect(0)
            }
            dataBinding!!.ivSelectState.setImageResource(R.drawable.oval_5)
            allchecked = false
            selectedItemCount = 0
        }
        adapter?.notifyDataSetChanged()
        dataBinding!!.tvSelectCount.text = String.format(getString(R.string.check_all_placeholder), selectedItemCount)
        dataBinding!!.btnSendAgain.text = String.format(getString(R.string.resend_message_placeholder), selectedItemCount)
    }

    private fun isAllChecked() {
        // Checked only when every row is selected and the list is not empty. An empty list, where
        // 0 equals 0, stays unchecked because of the second condition.
        allchecked = if (selectedItemCount == mList.size && selectedItemCount != 0) {
            true
        } else {
            false
        }
        refreshUI()
    }

    /**
     * Draws allchecked and selectedItemCount into the icon, the count label and the button, and
     * notifies the adapter. It relies on initView having created the adapter.
     */
    private fun refreshUI() {
        if (!allchecked) {
            dataBinding!!.ivSelectState.setImageResource(R.drawable.oval_5)
        } else {
            dataBinding!!.ivSelectState.setImageResource(R.drawable.checked)
        }
        adapter!!.notifyDataSetChanged()
        dataBinding!!.tvSelectCount.text = String.format(getString(R.string.check_all_placeholder), selectedItemCount)
        dataBinding!!.btnSendAgain.text = String.format(getString(R.string.resend_message_placeholder), selectedItemCount)
    }

    // 短信状态选择器
    private fun showSmsState() {
        // The callback finds the status code by comparing the chosen label with the same string
        // resources. All, success and fail keep the select-all area enabled on a white background;
        // the other statuses disable it and use the toolbar color. Every choice then reloads from
        // page 1.
        val view = OptionsPickerView.Builder(
            mContext
        ) { options1, option2, options3, v ->
            currentStatus = stateList[options1]
            dataBinding!!.tvSelectType.text = stateList[options1]
            if (currentStatus == getString(R.string.all)) {
                dataBinding!!.llAllCheck.isEnabled = true
                currentStatusCode = "0"
                dataBinding!!.llAllCheck.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.primarywhite))
            } else if (currentStatus == getString(R.string.sending)) {
                dataBinding!!.llAllCheck.isEnabled = false
                currentStatusCode = "2"
                dataBinding!!.llAllCheck.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.tool_bar_color))
            } else if (currentStatus == getString(R.string.success)) {
                dataBinding!!.llAllCheck.isEnabled = true
                currentStatusCode = "3"
                dataBinding!!.llAllCheck.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.primarywhite))
            } else if (currentStatus == getString(R.string.fail)) {
                dataBinding!!.llAllCheck.isEnabled = true
                currentStatusCode = "4"
                dataBinding!!.llAllCheck.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.primarywhite))
            } else if (currentStatus == getString(R.string.resending)) {
                dataBinding!!.llAllCheck.isEnabled = false
                currentStatusCode = "5"
                dataBinding!!.llAllCheck.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.tool_bar_color))
            } else if (currentStatus == getString(R.string.resend_success)) {
                dataBinding!!.llAllCheck.isEnabled = false
                currentStatusCode = "6"
                dataBinding!!.llAllCheck.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.tool_bar_color))
            } else if (currentStatus == getString(R.string.resend_fail)) {
                dataBinding!!.llAllCheck.isEnabled = false
                currentStatusCode = "7"
                dataBinding!!.llAllCheck.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.tool_bar_color))
            } //选中数据
            packAge = 1
            getSmsStateList()
        }
            .setTitleText(getString(R.string.message_state))
            .build() as OptionsPickerView<String>?
        optionsPickerView = view
        // The picker is given stateList itself, so options1 in the callback indexes the same list.
        view?.setPicker(stateList)
        optionsPickerView?.setDialogOutSideCancelable(true)
    }

    companion object {
        /**
         * Request code for the edit screen. REQUEST_EDIT_OK is the result code that
         * onActivityResult accepts as a completed edit.
         */
        private const val REQUEST_EDIT = 1001
        private const val REQUEST_EDIT_OK = 1002
    }
}
