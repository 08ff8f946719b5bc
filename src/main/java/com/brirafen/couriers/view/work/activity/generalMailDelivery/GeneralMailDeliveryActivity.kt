/*
 * Runs door-number mail delivery for the smart box whose serial comes in the "result_string"
 * extra. On start it requests that box's door list, mail categories and box sizes. The door list
 * fills both mData, which is shown, and searchData, the master copy; typing in the search field
 * refilters mData from searchData. Tapping a row sets roomNumber, and confirming opens a pop
 * window for category and size before sending the delivery, whose result swaps the list panel for
 * a result panel. Closing is gated by isCanFinish: finish() shows a confirm dialog, that confirm
 * sets the flag and logs out, and the logoutExit LiveData then calls finish() again.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityGeneralMailDeliveryBinding
import com.brirafen.couriers.bean.BaseResponseBean
import com.brirafen.couriers.bean.GeneralMailDoorNoInfoBean
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.couriers.view.work.activity.generalMailDelivery.adapter.GeneralMailDeliveryAdapter
import com.brirafen.couriers.view.work.activity.generalMailDelivery.pop.MailSelectTypePopWindow
import com.brirafen.couriers.weight.dialog.CourierDeliverDialog

/**
 * Des:通用信件投递
 */
class GeneralMailDeliveryActivity :
    BaseManyMVVMActivity<GeneralMailDeliveryViewModel, ActivityGeneralMailDeliveryBinding>(),
    View.OnClickListener {

    /**
     * Name of the tapped row. It is set only by the item click, checked before confirming and
     * shown in the result panel.
     */
    private var roomNumber: String? = null
    internal var smartBoxSn: String? = null
    /**
     * Stays false until the exit dialog is confirmed. While it is false, finish() shows that
     * dialog instead of closing.
     */
    internal var isCanFinish = false
    /**
     * Category and size from the last pop window confirm, passed unchanged to the delivery
     * request, null included.
     */
    private var mBoxType: String? = null
    private var mMailCategoryId: String? = null

    //显示的数据
    private val mData = ArrayList<GeneralMailDoorNoInfoBean>()

    //模糊查询用
    private val searchData: MutableList<GeneralMailDoorNoInfoBean> = ArrayList()
    private var adapter: GeneralMailDeliveryAdapter? = null

    private var courierDeliverDialog: CourierDeliverDialog? = null

    private var selectTypePopWindow: MailSelectTypePopWindow? = null

    private var requestCount = 0 //请求次数


    /**
     * Both lists are filled by observers and handed to the pop window each time it opens. Before
     * they load, the pop window gets empty lists.
     */
    private var goodsTypeList: MutableList<BaseResponseBean> = ArrayList()   //信件物品类型
    private var boxTypeList: MutableList<BaseResponseBean> = ArrayList()     //信件格口大小类型


    override fun getTitleName() = getString(R.string.doorDelivery)


    override fun initView() {
        smartBoxSn = intent.getStringExtra("result_string")
        dataBinding.confirmDelivery.setOnClickListener(this)
        dataBinding.finishDelivery.setOnClickListener(this)
        dataBinding.continueDelivery.setOnClickListener(this)

        courierDeliverDialog = CourierDeliverDialog(mContext!!)
        selectTypePopWindow = MailSelectTypePopWindow(mContext!!)


        adapter = GeneralMailDeliveryAdapter(this, mData)
        // Selection is matched by id, not position, so it stays correct in a filtered list. Only
        // rows now in mData are cleared, so rows hidden by the filter keep their old isSelect
        // because they are the same objects held in searchData.
        adapter?.setOnItemClickListener { view: View?, i: Int ->
            for (index in mData.indices) {
                mData[index].isSelect = (mData[index].id == mData[i].id)
            }

            roomNumber = mData[i].name
            adapter?.notifyDataSetChanged()
        }
        dataBinding.recyclerView.setAdapter(adapter)
        adapter?.notifyDataSetChanged()

        // This is the first door list request; a null answer is retried in observe().
        viewModel.getGeneralMailDoorNoInfo(smartBoxSn!!)   //初始化数据 获取格口列表

        observe()


        dataBinding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty query restores the full list. Otherwise rows are kept by substring
                // match on name: for example, "30" keeps "301" and "1302", and a row with a null
                // name is always dropped.
                val searchStr = s.toString().trim()
                if (StringUtils.isNull(searchStr)) {
                    mData.clear()
                    mData.addAll(searchData)
                    adapter?.notifyDataSetChanged()
                    return
                }
                mData.clear()
                for (e in searchData) {
                    val depositeName = e.name
                    if (depositeName != null && depositeName.contains(searchStr)) {
                        mData.add(e)
                    }
                }
                adapter?.notifyDataSetChanged()
            }

        })

        viewModel.mailCategoryList()  //获取快件分类列表
        viewModel.boxTypeList()
    }

    /**
     * If mContext is null and the flag is false, this call does nothing at all.
     */
    public override fun finish() {
        if (isCanFinish) {
            super.finish()
        } else {
            if (mContext != null) showExitDialog()
        }
    }

    private fun observe() {
        viewModel.generalMailDoorNoInfo.observe(this) { nums: List<GeneralMailDoorNoInfoBean>? ->
            if (nums == null) {
                // A null list asks for the door list at most two more times (requestCount 0→1→2).
                // A non-null list replaces both the shown and the search copies.
                if (requestCount < 2) {
                    requestCount++
                    viewModel.getGeneralMailDoorNoInfo(smartBoxSn!!)
                }
            } else {
                mData.clear()
                searchData.clear()
                mData.addAll(nums)
                searchData.addAll(nums)
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel.logoutExit.observe(this) {
            finish()
        }

        // The result panel shows the door chosen here next to the box name sent back;
        // continueDelivery switches back to the list.
        viewModel.generalMailDelivery.observe(this) {
            dataBinding.apply {
                constraintLayout.visibility = View.VISIBLE
                relativeSelect.visibility = View.GONE
                tvDoorNo.text = roomNumber
                tvBoxNo.text = it   //信箱名称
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
            R.id.finish_delivery -> {  //结束投递
                showExitDialog()
            }
            R.id.confirmDelivery -> { //确认投递
                // A door must be chosen and a box serial present before the type pop window opens.
                if (StringUtils.isNull(roomNumber)) {
                    ToastUtil.showMessage("请选择要投递递的门牌号投递")
                    return
                }
                if (StringUtils.isNull(smartBoxSn)) {
                    ToastUtil.showMessage("设备异常，请重新登录！")
                    return
                }
                if (null == selectTypePopWindow) selectTypePopWindow =
                    MailSelectTypePopWindow(mContext!!)
                selectTypePopWindow?.show(dataBinding.relative)
                selectTypePopWindow?.apply {
                    setMailType(goodsTypeList)
                    setBoxType(boxTypeList)
                    // A new listener is passed on every open; roomNumber is read with !! because
                    // it was checked non-empty above.
                    setOnSelectTypeListener(object : MailSelectTypePopWindow.OnSelectTypeListener {
                        override fun onConfirmType(mailCategoryId: String?, boxType: String?) {
                            mMailCategoryId = mailCategoryId
                            mBoxType = boxType
                            smartBoxSn?.let { viewModel.generalMailDoorNoDelivery(it, roomNumber!!, mMailCategoryId, mBoxType) }
                        }
                    })
                }
            }
            R.id.continueDelivery -> {  //继续投递
                dataBinding.apply {
                    constraintLayout.visibility = View.GONE
                    relativeSelect.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * 提示当前是否已结束派件
     */
    private fun showExitDialog() {
        // Skips when the dialog is already showing, so repeated taps or finish() calls do not show
        // it again.
        if (courierDeliverDialog != null && !courierDeliverDialog!!.isShowing) {
            courierDeliverDialog!!.show()
            courierDeliverDialog!!.setTitle(getString(R.string.package_delivery_finish))
                .setContent("请确认包裹已放入格口").setNegativeButtonVisiable(true)
                .setNegativeButton("取消").setPositiveButton(getString(R.string.alert_confirm))
            courierDeliverDialog!!.setOnBtnClick(object : CourierDeliverDialog.OnBtnClick {
                override fun OnEnterClick() {
                    courierDeliverDialog!!.dismiss()
                    // The flag is set before logout so that the finish() fired by logoutExit
                    // really closes. If smartBoxSn is null, no logout is sent and the screen stays
                    // open.
                    isCanFinish = true
                    smartBoxSn?.let { viewModel.logout(it) }
                }

                override fun OnCancelClick() {
                    courierDeliverDialog!!.dismiss()
                }
            })
        }
    }

    /**
     * Closes the dialog and the pop window together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        courierDeliverDialog?.dismiss()
        selectTypePopWindow?.dismiss()
    }

}
