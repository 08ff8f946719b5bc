/*
 * Shows one feedback entry in detail. The entry arrives as a Serializable ComplaintListBean stored
 * under "complaintListBean" inside a Bundle extra named "bundle". Each text view gets a label
 * string followed by a field value. Either the reply list or the status line is shown, and the
 * resubmit button sends the entry's id to againSubmit on the view model.
 */
package com.brirafen.couriers.view.mine.complaint

import android.view.View
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityComplaintDetailedBinding
import com.brirafen.couriers.adapter.ComplaintDealWithIdeaAdapter
import com.brirafen.couriers.bean.ComplaintListBean
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity

/**
 * <p>
 * 功能描述：我的反馈
 * </p>
 */
class ComplaintDetailedActivity : BaseManyMVVMActivity<ComplaintViewModel, ActivityComplaintDetailedBinding>() {

    private var mAdapter: ComplaintDealWithIdeaAdapter? = null
    private var mComplaintListBean: ComplaintListBean? = null
    /**
     * The adapter shares this list, so it is filled in place and the adapter is notified, never
     * replaced.
     */
    private val mReplyInfoList: MutableList<ComplaintListBean.ReplyInfoList> = ArrayList()

    override fun getTitleName(): String? {
        return getString(R.string.feedback)
    }

    override fun initView() {
        val intent = intent
        val bundle = intent?.getBundleExtra("bundle")
        mComplaintListBean = bundle?.getSerializable("complaintListBean") as ComplaintListBean
        // The adapter is attached while the list is still empty, and the replies are added further
        // down.
        initAdapter()
        mComplaintListBean?.let {
            // Each line joins a label resource with the raw field, and a null field is appended as
            // the text "null".
            dataBinding.id.text = getString(R.string.ideaNo) + it.id
            dataBinding.area.text = getString(R.string.area) + it.area
            dataBinding.quarterName.text = getString(R.string.quarterName) + it.quarterName
            dataBinding.deviceName.text = getString(R.string.deviceName) + it.deviceName
            dataBinding.expressNo.text = getString(R.string.express_no_label) + it.expressNumber
            dataBinding.feedbackType.text = getString(R.string.feedbackType) + it.type
            dataBinding.questionDesc.text = getString(R.string.questionDesc) + it.suggestion
            // Exactly one of the two views is shown: the reply list when replies exist, otherwise
            // the status text.
            if (it.replyInfoList.isNotEmpty()) {
                dataBinding.mRecyclerView.visibility = View.VISIBLE
                dataBinding.status.visibility = View.GONE
                mReplyInfoList.addAll(it.replyInfoList)
                mAdapter?.notifyDataSetChanged()
            } else {
                dataBinding.status.visibility = View.VISIBLE
                dataBinding.mRecyclerView.visibility = View.GONE
                dataBinding.status.text = getString(R.string.handling_suggestion) + it.status
            }
        }

        dataBinding.againSubmitFeedBack.setOnClickListener {
            // With no entry loaded, a centered toast is shown and no request is made.
            if (mComplaintListBean == null) {
                ToastUtil.showCenterToast("再次提交失败")
                return@setOnClickListener
            }
            // The entry's id must be non-null at this point.
            viewModel.againSubmit(mComplaintListBean!!.id!!)
        }
    }

    private fun initAdapter() {
        // Clearing first means each call starts the adapter from an empty list.
        mReplyInfoList.clear()
        mAdapter = ComplaintDealWithIdeaAdapter(this@ComplaintDetailedActivity, mReplyInfoList)
        dataBinding.mRecyclerView.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the base class observers are registered, so the againSubmit result is not handled on
     * this screen.
     */
    override fun dataObserver() {
        super.dataObserver()
    }
}
