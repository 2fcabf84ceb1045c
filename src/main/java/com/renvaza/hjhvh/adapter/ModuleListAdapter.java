/*
 * BaseAdapter that shows one row per DailyBriefDetailInfo, with its area, scissor count,
 * straight-arm count and total. Rows are reused through a holder stored in the view tag.
 */
package com.renvaza.hjhvh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.DailyBriefDetailInfo;

import java.util.List;

public class ModuleListAdapter extends BaseAdapter {

    private Context context;
    private List<DailyBriefDetailInfo> items;

    private class ModuleViewHolder {
        private TextView areaView;
        private TextView totalView;
        private TextView scissorView;
        private TextView straightArmView;
    }

    public ModuleListAdapter(Context ctx, List<DailyBriefDetailInfo> l) {
        this.items = l;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(final int position) {
        // With a null list this returns Integer 0 instead of an item.
        return (items == null) ? Integer.valueOf(0) : items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // With a null list no row view is produced.
        if (items == null) return null;

        //A listview optimization technique.
        ModuleViewHolder holder;
        if (view == null) {
            holder = new ModuleViewHolder();

            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.lv_item_daily_brief_module, null);
            holder.areaView = (TextView) view.findViewById(R.id.tv_area);
            holder.scissorView = (TextView) view.findViewById(R.id.tv_scissor_count);
            holder.straightArmView = (TextView) view.findViewById(R.id.tv_straight_arm_count);
            holder.totalView = (TextView) view.findViewById(R.id.tv_total);

            view.setTag(holder);
        } else {
            holder = (ModuleViewHolder) view.getTag();
        }

        // The item comes through getItem and a cast, so the list must hold DailyBriefDetailInfo
        // objects.
        DailyBriefDetailInfo detailItem = (DailyBriefDetailInfo) getItem(position);

        holder.areaView.setText(detailItem.getArea());
        holder.scissorView.setText(detailItem.getSissorCount());
        holder.straightArmView.setText(detailItem.getStraArmCount());
        holder.totalView.setText(detailItem.getTotal());

        return view;
    }
}
