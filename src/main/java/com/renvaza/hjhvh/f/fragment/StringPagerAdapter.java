/*
 * Loads each page image with Glide from the configured server URL joined to the item path, showing
 * a placeholder until it arrives.
 */
package com.renvaza.hjhvh.f.fragment;

import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import app.util.AppConfig;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.widget.QuickScrollPagerAdapter;

import java.io.File;
import java.util.List;

class StringPagerAdapter extends QuickScrollPagerAdapter<String> {

    final HomeFragment owner;

    StringPagerAdapter(HomeFragment owner, List<String> data) {
        super(data);
        this.owner = owner;
    }

    @Override
    public void convert(ImageView imageView, int position, String item) {
        DrawableTypeRequest<String> builder = Glide.with(owner.context)
                .load(AppConfig.serverUrl + File.separator + item);
        builder.placeholder(R.mipmap.b1);
        builder.into(imageView);
    }
}
