package com.brirafen.couriers.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

//ViewPage数据适配器
public class MyViewPagerAdpater extends FragmentPagerAdapter {

    /**
     * Kept so destroyItem can remove the fragment itself, not just detach it.
     */
    private FragmentManager fm;
    private ArrayList<Fragment> datas;//需要展示的Fragment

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
        // commit() runs asynchronously. Paging back re-adds the same instance from datas.
        fm.beginTransaction().remove(datas.get(position)).commit();
    }
}
