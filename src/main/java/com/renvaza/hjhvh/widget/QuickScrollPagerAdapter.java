/*
 * Adapts a list of items to pages of an auto-scrolling pager: the count comes from the list, each
 * page uses one image layout, and binding passes the page's ImageView and item to the subclass's
 * convert.
 */
package com.renvaza.hjhvh.widget;

import android.view.View;
import android.widget.ImageView;

import com.renvaza.hjhvh.R;

import java.util.List;

public abstract class QuickScrollPagerAdapter<T> extends AutoScrollPagerAdapter {

    private List<T> datas;

    public QuickScrollPagerAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so setDatas(null) empties the pager.
        return datas!=null&&!datas.isEmpty()?datas.size():0;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> add) {
        if(datas != null && add != null && !add.isEmpty()) {
            // Appends in place, so the list held must accept addAll; with no list set, the add is
            // ignored.
            datas.addAll(add);
            notifyDataSetChanged();
        }
    }
    
    public void clear() {
        if(datas != null && !datas.isEmpty()) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.image_view;
    }

    public abstract void convert(ImageView iv, int position, T data);

    @Override
    public void onBindView(View contentView, int position) {
        // The cast needs the bound view to be an ImageView.
        convert((ImageView)contentView, position, datas.get(position));
    }

}
