package com.renvaza.hjhvh.f.fragment;

import android.widget.ImageView;

import b.a.a.d_2;
import b.a.a.i_2;

import app.util.AppConfig;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.widget.QuickScrollPagerAdapter;

import java.io.File;
import java.util.List;

/**
 * Pager over image paths relative to the server. For example, item "img/1.png" loads
 * AppConfig.serverUrl + "/img/1.png", because File.separator is "/" on Android.
 */
class StringPagerAdapter extends QuickScrollPagerAdapter<String> {

    final HomeFragment owner;

    StringPagerAdapter(HomeFragment owner, List<String> data) {
        super(data);
        this.owner = owner;
    }

    @Override
    public void convert(ImageView imageView, int position, String item) {
        d_2 builder = i_2.b(owner.context)
                .a(AppConfig.serverUrl + File.separator + item);
        builder.a_5(R.mipmap.b1);
        builder.a(imageView);
    }
}
