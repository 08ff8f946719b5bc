/*
 * Pages a fixed list of Fragment instances. It also removes pages from the FragmentManager, where
 * FragmentPagerAdapter by itself only detaches pages that leave the screen. destroyItem queues
 * each removal in one shared transaction, and finishUpdate commits that transaction at the end of
 * the pager's update pass.
 */
package com.brirafen.couriers.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

//ViewPage数据适配器
public class MyViewPagerAdpater extends FragmentPagerAdapter {

    private FragmentManager fm;
    private ArrayList<Fragment> datas;//需要展示的Fragment
    /**
     * Pending removal batch: null between update passes, and created lazily by the first
     * destroyItem of a pass.
     */
    private FragmentTransaction removeTransaction;

    public MyViewPagerAdpater(FragmentManager fm, ArrayList<Fragment> mDatas) {
        super(fm);
        this.fm = fm;
        this.datas = mDatas;
    }

    @Override
    public Fragment getItem(int i) {
        return  datas.get(i);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The removal is committed synchronously in finishUpdate, after the detach. Paging back re-adds the same instance from datas.
        if (removeTransaction == null) {
            removeTransaction = fm.beginTransaction();
        }
        removeTransaction.remove(datas.get(position));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (removeTransaction != null) {
            FragmentTransaction transaction = removeTransaction;
            // Cleared before commitNow, so the next pass starts a new transaction even if this
            // commit throws.
            removeTransaction = null;
            transaction.commitNow();
        }
    }
}
