/*
 * Shows a paged, pull-to-refresh list of area device records. initView binds an adapter to the
 * shared mList, requests page 1, and appends each page the observed LiveData delivers. Refresh
 * resets page to 1 and clears the list before fetching, while load-more increments page first.
 */
package com.brirafen.couriers.view.work.activity.areaDevice

import com.brirafen.courier.databinding.ActivityAreaDeviceBinding
import com.brirafen.courier.db.bean.AreaDeviceBean
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

/**
 * 描述：我的区域
 */
class AreaDeviceActivity : BaseManyMVVMActivity<AreaDeviceModel, ActivityAreaDeviceBinding>() {

    private val mList: MutableList<AreaDeviceBean> = ArrayList()
    private var page = 1
    private var adapter: AreaDeviceAdapter? = null
    override fun getTitleName(): String {
        return "我的区域"
    }

    override fun initView() {
        dataBinding.refresh.setEnableLoadmore(true)
        mList.clear()
        adapter = AreaDeviceAdapter(this, mList)
        dataBinding.recyclerView.adapter = adapter
        viewModel.areaDevice(page)
        viewModel.areaDevice.observe(this, {
            dataBinding.refresh.finishLoadmore()
            dataBinding.refresh.finishRefresh()
            if (it.isNullOrEmpty()) {
                // An empty or null page undoes the load-more increment, so the next load-more asks
                // for the same page again. The view model posts null when a request fails, so
                // failures are undone too.
                if (page > 1) page--
                return@observe
            }
            mList.addAll(it)
            adapter?.notifyDataSetChanged()
        })
        dataBinding.refresh.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                mList.clear()
                adapter?.notifyDataSetChanged()
                viewModel.areaDevice(page)
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                page++
                viewModel.areaDevice(page)
            }
        })
    }

}
