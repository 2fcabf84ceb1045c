package com.renvaza.hjhvh.widget;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter for QuickAutoScrollViewPager. Each page is inflated from onLayoutId() and filled by
 * onBindView; subclasses say how many pages there are with getCount().
 */
public abstract class AutoScrollPagerAdapter extends PagerAdapter {

    /**
     * Layout inflated for every page.
     */
    public abstract int onLayoutId();

    /**
     * Fills the page view inflated from onLayoutId() for the given position.
     */
    public abstract void onBindView(View contentView, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(onLayoutId(), container, false);
        onBindView(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so new data shows on pages already created.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
