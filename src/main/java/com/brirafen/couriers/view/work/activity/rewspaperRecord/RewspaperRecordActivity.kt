/*
 * Shows a tabbed record screen. Four RewspaperRecordFragment pages, one per record type, share a
 * pager adapter and a tab strip, and the tab named by the launching intent is selected once
 * everything is wired.
 */
package com.brirafen.couriers.view.work.activity.rewspaperRecord

import androidx.fragment.app.Fragment
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityRewspaperRecordBinding
import com.brirafen.couriers.adapter.CollectPagerAdapter
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity

class RewspaperRecordActivity : BaseManyMVVMActivity<RewspaperRecordMode, ActivityRewspaperRecordBinding>() {

    private var position: Int = 0
    private val fragmentList = ArrayList<Fragment>()

    override fun getTitleName(): String {
        return "报刊记录"
    }

    override fun initView() {
        // Titles and fragments are built in the same order, so titles[i] labels fragmentList[i],
        // and each type constant must stay paired with the title at its index.
        val titles = arrayOf(
            resources.getString(R.string.all),
            resources.getString(R.string.wait_pickup),
            resources.getString(R.string.time_out),
            resources.getString(R.string.alreadyTake)
        )

        intent?.let {
            // A missing extra falls back to 0, the first tab.
            position = it.getIntExtra("position", 0)
        }
        fragmentList.add(RewspaperRecordFragment.newInstance(titles[0], RewspaperRecordFragment.TYPE_ALL))
        fragmentList.add(RewspaperRecordFragment.newInstance(titles[1], RewspaperRecordFragment.TYPE_WAIT))
        fragmentList.add(RewspaperRecordFragment.newInstance(titles[2], RewspaperRecordFragment.TYPE_OVERDUE))
        fragmentList.add(RewspaperRecordFragment.newInstance(titles[3], RewspaperRecordFragment.TYPE_TAKE))
        val adapter = CollectPagerAdapter(
            this.supportFragmentManager,
            titles,
            fragmentList
        )
        dataBinding.viewpager.adapter = adapter
        dataBinding.tab.setViewPager(dataBinding.viewpager, titles, this, fragmentList)
        // All four pages fit within this limit, so they are kept rather than rebuilt when the user
        // switches tabs.
        dataBinding.viewpager.offscreenPageLimit = 4
        // This is set last, after the adapter and tab strip exist, so the selection has pages to
        // move to.
        dataBinding.tab.currentTab = position
    }

}
