/*
 * Feeds a QuickScrollPagerAdapter with drawable resource IDs, and convert shows each page's image
 * from its ID.
 */
package com.renvaza.hjhvh.f.fragment;

import android.widget.ImageView;

import com.renvaza.hjhvh.widget.QuickScrollPagerAdapter;

import java.util.List;

class IntegerPagerAdapter extends QuickScrollPagerAdapter<Integer> {

    final HomeFragment owner;

    IntegerPagerAdapter(HomeFragment owner, List<Integer> data) {
        super(data);
        this.owner = owner;
    }

    @Override
    public void convert(ImageView imageView, int position, Integer item) {
        imageView.setImageResource(item);
    }
}
