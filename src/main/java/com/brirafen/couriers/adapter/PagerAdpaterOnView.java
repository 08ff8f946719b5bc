/*
 * Pages a ViewPager through a fixed list of prebuilt Views. instantiateItem adds the view for a
 * position to the container and returns that same view as the page key. As a result,
 * isViewFromObject is a plain identity check, and destroyItem removes the same view.
 */
package com.brirafen.couriers.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PagerAdpaterOnView extends PagerAdapter {
    private List<View> mListViews;

    public PagerAdpaterOnView(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is added at index 0 of the container.
        container.addView(mListViews.get(position), 0);

        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
