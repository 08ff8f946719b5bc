/*
 * Shows the user's feedback entries in a paged list with pull-to-refresh and load-more. pageNum is
 * shared state: each request sets it first, and the observer reads it to decide whether to replace
 * or extend mList. Resuming the screen or refreshing goes back to page 1. Tapping an item opens
 * ComplaintDetailedActivity with that entry in a bundle, and the submit button opens
 * ComplaintActivity.
 */
package com.brirafen.couriers.view.mine.complaint

import android.content.Intent
import android.os.Bundle
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityComplaintListBinding
import com.brirafen.couriers.adapter.ComplaintListAdapter
import com.brirafen.couriers.bean.ComplaintListBean
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

/**
 * <p>
 * 功能描述：我的反馈列表
 * </p>
 */
class ComplaintListActivity : BaseManyMVVMActivity<ComplaintViewModel, ActivityComplaintListBinding>() {

    private var mAdapter: ComplaintListAdapter? = null
    private var mList: MutableList<ComplaintListBean> = ArrayList()
    /**
     * This is the page most recently requested, and it must be set before each request because the
     * observer relies on it.
     */
    private var pageNum: Int = 1

    override fun getTitleName(): String? {
        return getString(R.string.feedback)
    }

    override fun initView() {
        dataBinding.submitFeedBack.setOnClickListener {
            startActivity(Intent(this@ComplaintListActivity, ComplaintActivity::class.java))
        }
        initRecyclerView()
    }

    /**
     * The list reloads from page 1 every time the screen comes back, for example after submitting
     * new feedback.
     */
    override fun onResume() {
        super.onResume()
        pageNum = 1
        viewModel.complaintList()
    }

    private fun initRecyclerView() {
        mAdapter = ComplaintListAdapter(this@ComplaintListActivity, mList)
        // position indexes mList directly, which is the same list the adapter displays.
        mAdapter?.setOnItemClickListener { _, position ->
            val bundle = Bundle()
            val intent = Intent(this@ComplaintListActivity, ComplaintDetailedActivity::class.java)
            bundle.putSerializable("complaintListBean", mList[position])
            intent.putExtra("bundle", bundle)
            startActivity(intent)
        }
        dataBinding.mRecyclerView.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()

        dataBinding.mSmartRefreshLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageNum = 1
                viewModel.complaintList()
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // For example, after pages 1 and 2 have loaded, pageNum becomes 3 and page 3 is
                // requested.
                pageNum++
                viewModel.complaintList(pageNum)
            }
        })
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.complaintListLiveData.observe(this@ComplaintListActivity, {
            // Both the refresh and load-more indicators are stopped, whichever request produced
            // this result.
            dataBinding.mSmartRefreshLayout.finishLoadmore()
            dataBinding.mSmartRefreshLayout.finishRefresh()

            // A page 1 result replaces the whole list, while later pages are appended to it.
            if (pageNum == 1) mList.clear()
            // A failed later page is asked for again on the next load-more.
            if (it == null && pageNum > 1) pageNum--
            if (it != null) mList.addAll(it)
            // The adapter is notified even when nothing was added, so a cleared first page also
            // shows as empty.
            mAdapter?.notifyDataSetChanged()
        })
    }

}
