/*
 * Searches messages by an order number that is typed, scanned or picked from the search history.
 * It lists the results page by page with pull-to-refresh and load-more, and lets the user select
 * eligible rows to request a resend or open one row in an edit screen. A query goes to
 * viewModel.getMessageRestList, and the reply arrives through observed LiveData in
 * getMessageBeanList. Resend requests go through messageRest and come back to sendMessageSuccess
 * or getMessageError. Every handler shares messageBeanList, selectedItemCount, allchecked,
 * isLoadMore, packAge and searchMessage, and refreshUI redraws the counters from them. The history
 * list is read from shared preferences as JSON in initData and written back in onPause.
 */
package com.brirafen.couriers.view.message.activity

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityMessageSearchBinding
import com.brirafen.courier.db.bean.MessageBean
import com.brirafen.couriers.adapter.MessageStateAdapter
import com.brirafen.couriers.adapter.SenderSearchOrderAdapter
import com.brirafen.couriers.utils.SharedprefUtil
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseScanMVVMActivity
import com.brirafen.couriers.view.message.CourierMessageViewModel
import com.brirafen.couriers.widget.SwipeItemLayout
import com.brirafen.couriers.widget.dialog.LoadingDialog
import com.brirafen.couriers.widget.dialog.SearchDeliverDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import java.util.regex.Pattern

class MessageSearchActivity3 : BaseScanMVVMActivity<CourierMessageViewModel, ActivityMessageSearchBinding>(), View.OnClickListener {
    /**
     * Wraps the same searchHisList instance, so adding to or removing from that list followed by
     * notifyDataSetChanged is enough to redraw the history.
     */
    var hisAdapter: SenderSearchOrderAdapter? = null
    private var messageAdapter: MessageStateAdapter? = null
    /**
     * Shared with MessageStateAdapter; a new search or refresh replaces its contents, while
     * load-more appends to it.
     */
    private val messageBeanList = mutableListOf<MessageBean>()
    /**
     * Number of rows whose isSelect is 1; it feeds the two counter labels and the resend dialog
     * text.
     */
    private var selectedItemCount: Int = 0
    /**
     * True only when every row in messageBeanList is selected; checkAll uses it to decide between
     * selecting and clearing.
     */
    private var allchecked = false
    /**
     * Order ids captured when resend is pressed; kept after the request so sendMessageSuccess can
     * match the rows that were sent.
     */
    var selectSms: MutableList<String> = ArrayList()
    /**
     * Tells the result handlers whether to append the reply or replace the list; each handler
     * resets it to false.
     */
    private var isLoadMore = false

    private val searchHisList = mutableListOf<String>()

    /**
     * Last submitted query, reused by refresh and load-more; while it is still empty those
     * gestures only stop the spinner.
     */
    private var searchMessage: String = ""
    private var searchDeliverDialog: SearchDeliverDialog? = null
    private var loadingDialog: LoadingDialog? = null
    private var smsCount = 0
    /**
     * Index of the row handed to the edit screen, read back in onActivityResult.
     */
    var editPosition: Int = 0
    /**
     * Page number sent as a string: 1 for a new search or refresh, and one higher for each
     * load-more.
     */
    var packAge = 1

    companion object {
        private const val SP_SEARCH_SENDER_ORDER = "sender_message_history_search"
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause keeps additions and removals made while the screen was open.
        SharedprefUtil.put(mContext, SP_SEARCH_SENDER_ORDER, Gson().toJson(searchHisList))
    }

    override fun getTitleName(): String = getString(R.string.resend_message)

    override fun initData() {
        super.initData()
        // A TypeToken is needed because a plain List class loses its String element type at
        // runtime.
        val type = object : TypeToken<List<String>>() {}.type
        // When nothing has been saved yet, the parse yields null and the safe call skips the loop.
        Gson().fromJson<List<String>>(SharedprefUtil.get(mContext, SP_SEARCH_SENDER_ORDER, ""), type)
                ?.forEach {
                    // Blank entries are dropped so they never show as empty history rows.
                    if (StringUtils.isNotNull(it)) searchHisList.add(it)
                }
    }

    override fun initView() {
        dataBinding.orderSearchHis.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext)
        hisAdapter = SenderSearchOrderAdapter(mContext, searchHisList)
        dataBinding.orderSearchHis.adapter = hisAdapter

        // The non-null assertion throws if the context is not yet set when the view is built.
        searchDeliverDialog = SearchDeliverDialog(mContext!!)
        messageAdapter = MessageStateAdapter(mContext, messageBeanList)
        // The swipe touch listener lets the SwipeItemLayout rows open and close by dragging.
        dataBinding.orderSearchRecy.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this@MessageSearchActivity3))
        dataBinding.orderSearchRecy.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@MessageSearchActivity3)
        dataBinding.orderSearchRecy.adapter = messageAdapter

        //下拉刷新与加载更多
        dataBinding.rlRefresh.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // The page advances before the request, so after the first page the next call asks
                // for page 2.
                packAge++
                isLoadMore = true
                // Without a query there is nothing to page, so the loading indicator is closed
                // right away.
                if (StringUtils.isNotNull(searchMessage)) {
                    viewModel.getMessageRestList("0", searchMessage, packAge.toString())
                } else {
                    dataBinding.rlRefresh.finishLoadmore()
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A refresh starts again from page 1 and replaces the list rather than appending
                // to it.
                packAge = 1
                isLoadMore = false
                if (StringUtils.isNotNull(searchMessage)) {
                    viewModel.getMessageRestList("0", searchMessage, packAge.toString())
                } else {
                    dataBinding.rlRefresh.finishRefresh()
                }
            }
        })
        //列表点击事件
        messageAdapter!!.setOnItemViewClickListener(R.id.card_view) { view, position ->
            val messageBean: MessageBean = messageBeanList[position]
            if (StringUtils.isNull(messageBean.mobile)) {
                ToastUtil.showToast(mContext, mContext!!.getString(R.string.the_order_status_cannot_be_resend))
                return@setOnItemViewClickListener
            }
            if (messageBean.status == "2" || messageBean.status == "5" || messageBean.status == "6" || messageBean.status == "7") {
                ToastUtil.showToast(mContext, mContext!!.getString(R.string.the_order_status_cannot_be_resend))
                return@setOnItemViewClickListener
            }

            if (messageBean.isSelect == 0) {
                messageBean.setSelect(1)
            } else {
                messageBean.setSelect(0)
            }
            // The count is rebuilt from scratch instead of adjusted by one. For example, with 3
            // rows and 2 selected, tapping the third gives 3, which equals the size, so allchecked
            // becomes true.
            selectedItemCount = 0
            for (i in messageBeanList.indices) {
                if (messageBeanList[i].isSelect == 1) {
                    selectedItemCount += 1
                }
            }
            allchecked = selectedItemCount == messageBeanList.size
            refreshUI()
        }
        observe()
    }

    /*
    初始化事件
     */
    override fun initListener() {
        super.initListener()
        // Same toggle rules as the card handler in initView, registered for the same view id.
        messageAdapter!!.setOnItemViewClickListener(R.id.card_view) { view, position ->
            val messageBean: MessageBean = messageBeanList[position]
            if (StringUtils.isNull(messageBean.mobile)) {
                ToastUtil.showToast(mContext, mContext!!.getString(R.string.the_order_status_cannot_be_resend))
                return@setOnItemViewClickListener
            }
            if (messageBean.status == "2" || messageBean.status == "5" || messageBean.status == "6" || messageBean.status == "7") {
                ToastUtil.showToast(mContext, mContext!!.getString(R.string.the_order_status_cannot_be_resend))
                return@setOnItemViewClickListener
            }

            if (messageBean.isSelect == 0) {
                messageBean.setSelect(1)
            } else {
                messageBean.setSelect(0)
            }
            selectedItemCount = 0
            for (i in messageBeanList.indices) {
                if (messageBeanList[i].isSelect == 1) {
                    selectedItemCount += 1
                }
            }
            allchecked = selectedItemCount == messageBeanList.size
            refreshUI()
        }

        hisAdapter!!.setOnSenderSearchOrderAdpaterClick(object : SenderSearchOrderAdapter.OnSenderSearchOrderAdpaterClick {
            override fun OnSearch(position: Int) {
                // Picking a history entry runs the same path as a scan result, filling the box and
                // searching.
                onScanResultSuccess(searchHisList.get(position))
            }

            override fun OnRemove(position: Int) {
                // Removal is only in memory until onPause writes the list back.
                searchHisList.removeAt(position)
                hisAdapter?.notifyDataSetChanged()
            }
        })

        //编辑
        messageAdapter!!.setOnItemViewClickListener(R.id.iv_edit) { view, position ->
            val status = messageBeanList[position].status
            if (status == "2" || status == "5" || status == "6" || status == "7") {
                ToastUtil.showToast(mContext, mContext!!.getString(R.string.the_order_status_cannot_be_reedited))
                return@setOnItemViewClickListener
            }
            val messageBean: MessageBean = messageBeanList[position]
            val intent = Intent(mContext, EditMessageActivity::class.java)
            intent.putExtra("company", messageBean.expressName)
            intent.putExtra("smsNumber", messageBean.expressNumber)
            intent.putExtra("quhuoCode", messageBean.pickUpCode)
            intent.putExtra("phoneNumber", messageBean.mobile)
            intent.putExtra("distributeWay", 0xca)
            intent.putExtra("sendOrderId", messageBean.orderId)
            // The position is stored before launching so the result can update that exact row.
            editPosition = position
            // The same request code is checked in onActivityResult.
            startActivityForResult(intent, 0x3e9)
        }

        dataBinding.orderSearchEt.imeOptions = EditorInfo.IME_ACTION_SEARCH
        dataBinding.orderSearchEt.inputType = InputType.TYPE_CLASS_TEXT
        dataBinding.orderSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            //只保留字母、数字和横线，并去掉首尾空白
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val editTextStr = dataBinding.orderSearchEt.text.toString()
                // Removes every character that is not a letter, digit or hyphen. For example, "AB
                // 12#3" becomes "AB123".
                val pattern = Pattern.compile("[^a-zA-Z0-9-]")
                val matcher = pattern.matcher(editTextStr)
                val str = matcher.replaceAll("")
                var trimmed: CharSequence = str

                // The loop moves startIndex past leading characters at or below a space, then
                // walks endIndex back over trailing ones, like trim.
                var startIndex = 0
                var endIndex = trimmed.length - 1
                var startFound = false
                while (startIndex <= endIndex) {
                    val ch = trimmed[if (startFound) endIndex else startIndex]
                    val isBlank = ch <= ' '
                    if (!startFound) {
                        if (!isBlank) startFound = true else startIndex++
                    } else {
                        if (!isBlank) break else endIndex--
                    }
                }
                trimmed = trimmed.subSequence(startIndex, endIndex + 1).toString()
                // setText fires this watcher again, but the second pass yields the same string, so
                // the comparison stops any further loop.
                if (editTextStr != trimmed) {
                    dataBinding.orderSearchEt.setText(trimmed)
                    // The cursor goes to the end, since setText would otherwise reset it.
                    dataBinding.orderSearchEt.setSelection(trimmed.toString().length)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        dataBinding.orderSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideInputMethod()
                // With an empty box the keyboard is still hidden and the key event is consumed,
                // but no search runs.
                if (StringUtils.isNull(dataBinding.orderSearchEt.text.toString())) {
                    return@setOnEditorActionListener true
                }
                // Routing through the search button keeps all length checks in one place.
                dataBinding.orderSearchSearch.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        dataBinding.orderSearchSearch.setOnClickListener(this)
        dataBinding.llAllCheck.setOnClickListener(this)
        dataBinding.orderSearchCancel.setOnClickListener(this)
        dataBinding.btnSendAgain.setOnClickListener(this)
        dataBinding.orderSearchClear.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_all_check -> {
                //全选
                checkAll()
            }

            R.id.btn_send_again -> {
                //重新发送短信
                selectSms.clear()
                // Collects the order ids of the selected rows in list order.
                for (i in messageBeanList.indices) {
                    if (messageBeanList[i].isSelect == 1) {
                        selectSms.add(messageBeanList[i].orderId)
                    }
                }
                if (selectSms.size == 0) {
                    ToastUtil.showToast(mContext, getString(R.string.uncheck_any_one))
                    return
                }
                hideInputMethod()
                // The dialog text shows selectedItemCount as the number of packages.
                if (searchDeliverDialog != null) {
                    searchDeliverDialog!!.show()
                    searchDeliverDialog!!.setTitle(getString(R.string.message_resend_alert))
                        .setContent(String.format(getString(R.string.you_have_some_packages_to_resend), selectedItemCount))
                        .setNegativeButton(getString(R.string.alert_cancel))
                        .setPositiveButton(getString(R.string.confirm_resend))
                    // Cancel closes the dialog. Confirm sends selectSms to messageRest, and the
                    // outcome arrives through the messageRest observer.
                    searchDeliverDialog!!.setOnBtnClick {
                        when (it!!.id) {
                            R.id.btn_cancel_search -> {
                                searchDeliverDialog!!.dismiss()
                            }

                            R.id.btn_search_again -> {
                                viewModel.messageRest(selectSms)
                            }
                        }
                    }
                }
            }

            R.id.order_search_cancel -> {
                // Starts the scanner; a successful scan comes back through onScanResultSuccess.
                startQrCodeScan()
            }

            R.id.order_search_clear -> {
                // Clears the history in memory; onPause then saves the empty list.
                searchHisList.clear()
                hisAdapter!!.notifyDataSetChanged()
            }

            R.id.order_search_search -> {
                if (StringUtils.isNull(dataBinding.orderSearchEt.text.toString().trim())) {
                    showToast(0, getString(R.string.no_search_content))
                    return
                }
                // Accepted lengths are exactly 4, or 10 and above. For example, 4 passes, 5 to 9
                // are rejected, and 12 passes.
                if (!(dataBinding.orderSearchEt.text.toString().trim().length == 4 || dataBinding.orderSearchEt.text.toString().trim().length >= 10)) {
                    showToast(0, String.format(getString(R.string.input_express_no_limit), 10))
                    return
                }
                // The upper bound makes the valid range for long queries 10 to 30 characters.
                if (dataBinding.orderSearchEt.text.toString().trim().length > 30) {
                    showToast(0, getString(R.string.the_search_number_should_not_exceed_30_digits))
                    return
                }
                // A new query resets paging so the reply replaces the current list.
                searchMessage = dataBinding.orderSearchEt.text.toString().trim()
                packAge = 1
                isLoadMore = false

                hideInputMethod()
                // A new query goes to the top of the history, and only if it is not already there.
                if (searchHisList.indexOf(searchMessage) == -1) {
                    searchHisList.add(0, searchMessage)
                }
                viewModel.getMessageRestList("0", searchMessage, packAge.toString())
            }
        }
    }

    /**
     * Selects only rows that have a mobile and a status of "1", "3" or "4", or clears every row
     * when allchecked is set. For example, with 5 rows where one has status "2", the count becomes
     * 4 and allchecked stays false, so tapping again selects rather than clears.
     */
    private fun checkAll() {
        if (messageBeanList.size == 0) {
            ToastUtil.showToast(mContext, getString(R.string.no_have_check_item))
            return
        }
        if (!allchecked) {
            selectedItemCount = 0
            for (i in messageBeanList.indices) {
                val messageBean: MessageBean = messageBeanList[i]
                if (StringUtils.isNotNull(messageBean.mobile)) {
                    if (messageBean.status == "1" || messageBean.status == "3" || messageBean.status == "4") {
                        messageBean.setSelect(1)
                        selectedItemCount += 1
                    }
                }

            }
            if (selectedItemCount == messageBeanList.size) {
                allchecked = true
                dataBinding.ivSelectState.setImageResource(R.drawable.checked)
            }
        } else {
            //取消全选
            for (i in messageBeanList.indices) {
                val messageBean: MessageBean = messageBeanList[i]
                messageBean.setSelect(0)
            }
            dataBinding.ivSelectState.setImageResource(R.drawable.oval_5)
            allchecked = false
            selectedItemCount = 0
        }
        messageAdapter?.notifyDataSetChanged()
        dataBinding.tvSelectCount.text = String.format(getString(R.string.check_all_placeholder), selectedItemCount)
        dataBinding.btnSendAgain.text = String.format(getString(R.string.resend_message_placeholder), selectedItemCount)
    }

    /**
     * Redraws only from allchecked and selectedItemCount, so callers must update those before
     * calling it.
     */
    private fun refreshUI() {
        if (!allchecked) {
            dataBinding.ivSelectState.setImageResource(R.drawable.oval_5)
        } else {
            dataBinding.ivSelectState.setImageResource(R.drawable.checked)
        }
        messageAdapter!!.notifyDataSetChanged()
        dataBinding.tvSelectCount.text = String.format(getString(R.string.check_all_placeholder), selectedItemCount)
        dataBinding.btnSendAgain.text = String.format(getString(R.string.resend_message_placeholder), selectedItemCount)
    }

    /**
     * Shared by the scanner and the history list; it fills the box, resets paging and searches the
     * raw result.
     */
    override fun onScanResultSuccess(result: String) {
        dataBinding.orderSearchEt.setText(result)
        dataBinding.orderSearchEt.setSelection(result.toString().length)
        if (result.length > 30) {
            showToast(0, getString(R.string.the_search_content_invalid))
        }
        searchMessage = result
        packAge = 1
        isLoadMore = false

        // Unlike the search button, a scanned value is appended to the end of the history.
        if (searchHisList.indexOf(searchMessage) == -1) {
            searchHisList.add(searchMessage)
        }
        viewModel.getMessageRestList("0", result, packAge.toString())
    }

    //加载弹框
    fun showLoadDialog() {
        // The dialog is created once and then reused.
        if (loadingDialog == null) loadingDialog = LoadingDialog(mContext)
        loadingDialog!!.show()
    }

    fun dismissDialog() {
        // Dismisses only a dialog that is showing, so calling it twice does nothing more.
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
    }

    override fun onDestroy() {
        // Dismissing first keeps the dialog window from staying attached to a destroyed activity.
        dismissDialog()
        super.onDestroy()
    }

    //编辑短信返回后更新该条状态
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the edit screen's reply with its success result code changes the row.
        if (requestCode == 0x3e9 && resultCode == 0x3ea) {
            // Status "5" blocks later selection and editing. Deselecting the row lowers the
            // recount; for example, 2 selected including this row become 1.
            messageBeanList[editPosition].status = "5"
            messageBeanList[editPosition].setSelect(0)
            selectedItemCount = messageBeanList.count { it.isSelect == 1 }
            allchecked = selectedItemCount == messageBeanList.size
            // When result data exists, the row takes the new phone number from the "againPhone"
            // extra.
            data?.run {
                messageBeanList[editPosition].mobile = getStringExtra("againPhone")
            }
            refreshUI()
        }
    }

    private fun observe() {
        // A true result marks the sent rows; false goes to getMessageError.
        viewModel.messageRest.observe(this) {
            if (it) {
                sendMessageSuccess()
            } else {
                getMessageError()
            }
        }
        viewModel.messageRestList.observe(this) {
            getMessageBeanList(it)
        }

        viewModel.messageRestListFailed.observe(this) {
            //失败时不做处理
        }
    }

    //获取短信列表成功返回
    private fun getMessageBeanList(messageBean: List<MessageBean>?) {
        // A first page or refresh clears the list and the selection; load-more keeps both and
        // appends.
        if (!isLoadMore) {
            messageBeanList.clear()
            selectedItemCount = 0
            allchecked = false
        }
        // Both indicators are finished because the reply may answer either gesture.
        dataBinding.rlRefresh.finishRefresh()
        dataBinding.rlRefresh.finishLoadmore()
        if (messageBean != null && messageBean.isNotEmpty()) {
            dataBinding.orderSearchFoot.visibility = View.GONE
            messageBeanList.addAll(messageBean)
            messageAdapter?.notifyDataSetChanged()
        } else {
            // An empty page shows a toast. Load-more keeps the rows already shown, while a new
            // search leaves the list empty.
            ToastUtil.showToast(mContext, getString(R.string.no_data))
            dataBinding.orderSearchFoot.visibility = View.GONE
            if (!isLoadMore) {
                messageBeanList.clear()
            }
            messageAdapter?.notifyDataSetChanged()
        }
        // Reset so the next reply is treated as a fresh search unless load-more sets the flag
        // again.
        isLoadMore = false
        refreshUI()
    }

    //重发短信失败返回
    private fun getMessageError() {
        // Uses the same clear-or-keep rule as the list handler, then closes both loading
        // indicators.
        if (!isLoadMore) {
            messageBeanList.clear()
            selectedItemCount = 0
            allchecked = false
        }
        refreshUI()
        dataBinding.rlRefresh.finishRefresh()
        dataBinding.rlRefresh.finishLoadmore()
        isLoadMore = false
    }

    //发送短信成功
    private fun sendMessageSuccess() {
        // Each selected row is cleared by the loop below, so the counters are zeroed first to
        // match.
        selectedItemCount = 0
        allchecked = false
        ToastUtil.showToast(mContext, getString(R.string.requested_to_send))
        // Every row whose order was sent is set to status "5" and deselected. That status then
        // blocks selecting or editing it again.
        for (i in messageBeanList.indices) {
            // Every row is compared with every sent id, so the work grows with rows times ids.
            for (j in selectSms.indices) {
                val messageBean: MessageBean = messageBeanList[i]
                if (messageBean.orderId == selectSms[j]) {
                    messageBean.status = "5"
                    messageBean.setSelect(0)
                }
            }
        }
        refreshUI()
    }
}
