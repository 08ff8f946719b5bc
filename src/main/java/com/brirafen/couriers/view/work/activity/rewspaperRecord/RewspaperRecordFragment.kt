/*
 * Shows one paged, pull-to-refresh list of records, filtered by a type passed in through the
 * fragment arguments. A refresh resets the page counter to 1 and a load-more advances it, and both
 * paths call rewsPaper, which sends the type and page to RewspaperRecordMode. The view model's
 * success LiveData replaces the list on page 1 or appends to it on later pages, and its failure
 * LiveData rolls the page counter back. Both stop the refresh spinners and switch between the
 * empty text and the list.
 */
package com.brirafen.couriers.view.work.activity.rewspaperRecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brirafen.courier.databinding.FragmentRewspaperRecordBinding
import com.brirafen.couriers.bean.RewsPaperRecordBean
import com.brirafen.couriers.view.base.BaseFragment
import com.brirafen.couriers.view.work.activity.rewspaperRecord.adapter.RewspaperRecordAdapter
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl
import com.solbelix.framelibrary.avtivity.base.BaseView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class RewspaperRecordFragment : BaseFragment<FragmentRewspaperRecordBinding, BaseView, BasePresenterImpl<*, *>>() {


    companion object {
        /**
         * The title is stored under ARG_TITLE, but only the type is read back in initData.
         */
        private const val ARG_TITLE = "param1"
        private const val ARG_TYPE = "page_type"

        //全部0  待取1 超时2 已取3
        val TYPE_ALL = 0
        val TYPE_WAIT = 1
        val TYPE_OVERDUE = 2
        val TYPE_TAKE = 3

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of this fragment.
         */
        fun newInstance(title: String, pageType: Int): RewspaperRecordFragment {
            val fragment = RewspaperRecordFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putInt(ARG_TYPE, pageType)
            fragment.arguments = bundle
            return fragment
        }
    }


    private var adapter: RewspaperRecordAdapter? = null
    private var type: Int = 0
    private var mList: MutableList<RewsPaperRecordBean> = ArrayList()
    private val viewModel by lazy { RewspaperRecordMode() }
    /**
     * This is the page number sent to the server, starting at 1; refresh and load-more change it
     * before each request.
     */
    private var pageNum = 1

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentRewspaperRecordBinding {
        return FragmentRewspaperRecordBinding.inflate(inflater!!, container, false)
    }

    override fun createPresenter(): BasePresenterImpl<*, *>? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = RewspaperRecordAdapter(mContext, mList)
        viewBinding.recyclerView.adapter = adapter;
        viewBinding.lvRefresh.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                pageNum++
                rewsPaper()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageNum = 1;
                rewsPaper()
            }
        })
        adapter?.setOnItemClickListener { view, position ->
            mList.size

        }
        // This fires the refresh listener at once, so the first page loads as soon as the view is
        // set up; that request reads type, so initData must already have run.
        viewBinding.lvRefresh.autoRefresh()
        viewModel.rewspaperListSuccess.observe(this) {
            viewBinding.lvRefresh.finishLoadmore()
            viewBinding.lvRefresh.finishRefresh()
            // Page 1 means a refresh, so old rows are dropped before new ones go in; for example,
            // after two pages of 20 the list holds 40 rows, and a refresh brings it back to at
            // most 20.
            if (pageNum == 1) {
                mList.clear();
            }
            if (it.isNotEmpty()) {
                mList.addAll(it)
            }
            if (mList.size == 0) {
                viewBinding.tvEmpty.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            } else {
                viewBinding.tvEmpty.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            }
            // A full redraw is used because one callback may both clear and add rows.
            adapter?.notifyDataSetChanged()
        }
        viewModel.rewspaperListFailed.observe(this) {
            // A failed later page is asked for again on the next load-more.
            if (pageNum > 1) {
                pageNum--
            }
            viewBinding.lvRefresh.finishLoadmore()
            viewBinding.lvRefresh.finishRefresh()
            // Rows from earlier successful pages stay on screen after a failure, so the empty text
            // shows only when nothing has been loaded.
            if (mList.size == 0) {
                viewBinding.tvEmpty.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            } else {
                viewBinding.tvEmpty.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            }

        }
    }


    override fun initData() {
        super.initData()
        if (arguments != null) {
            // Without arguments, type keeps its initial 0, the same value as TYPE_ALL.
            type = arguments?.getInt(ARG_TYPE, TYPE_ALL) ?: 0
        }
    }

    private fun rewsPaper() {
        val param = mutableMapOf<String, Any>()
        // Every value is sent as a string, and the page size is fixed at 20 rows.
        param["searchOrderStatus"] = type.toString()
        param["page"] = pageNum.toString()
        param["pageSize"] = "20";
        viewModel.getRewspaperRecord(param)

    }
}
