/*
 * Hosts four DispatchPagerFragment tabs (all, waiting for pickup, retention, refund box) in a
 * ViewPager linked to a tab bar. It opens on the tab whose index comes from the "position" intent
 * extra. One titles array feeds the fragments, the adapter and the tab bar, so index i in each
 * refers to the same tab.
 */
package com.brirafen.couriers.view.work.activity;

import androidx.fragment.app.Fragment;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityCollectPagerBinding;
import com.brirafen.couriers.adapter.CollectPagerAdapter;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.work.fragment.DispatchPagerFragment;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;

public class DispatchPagerActivity extends BaseManyActivity<ActivityCollectPagerBinding, BaseView, BasePresenterImpl> {

    private int position;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected ActivityCollectPagerBinding getViewBinding() {
        return ActivityCollectPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.send_order);
    }

    @Override
    protected void initView() {
        String[] titles = {getString(R.string.all),
                getString(R.string.wait_pickup),
                getString(R.string.retention),
                getString(R.string.refund_box)};
        if (getIntent() != null){
            // Defaults to the first tab when the extra is absent.
            position = getIntent().getIntExtra("position",0);
        }
        // List order must match titles.
        fragmentList.add(DispatchPagerFragment.newInstance(titles[0], DispatchPagerFragment.TYPE_ALL));
        fragmentList.add(DispatchPagerFragment.newInstance(titles[1], DispatchPagerFragment.TYPE_WAIT));
        fragmentList.add(DispatchPagerFragment.newInstance(titles[2], DispatchPagerFragment.TYPE_OVERDUE));
        fragmentList.add(DispatchPagerFragment.newInstance(titles[3], DispatchPagerFragment.TYPE_BACK));
        CollectPagerAdapter adapter = new CollectPagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewBinding.viewpager.setAdapter(adapter);

        // The tab bar gets the same titles and fragment list as the adapter, so its labels match
        // the pages.
        viewBinding.tab.setViewPager(viewBinding.viewpager, titles, this, fragmentList);
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild their views.
        viewBinding.viewpager.setOffscreenPageLimit(4);
        // Called after the pager and tab bar are linked, so the chosen index moves both of them.
        viewBinding.tab.setCurrentTab(position);
    }


    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

}
