/*
 * Carries one row's holder, item and bind-time position, and on click passes all three to the
 * owning adapter's ItemBinder.
 */
package com.renvaza.hjhvh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvaza.hjhvh.f.info.InfoList;

class DailyBriefClickListener implements View.OnClickListener {

    final DailyBriefAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;
    final InfoList.TextItem item;
    final int position;

    DailyBriefClickListener(DailyBriefAdapter dailyBriefAdapter, RecyclerView.ViewHolder holder, InfoList.TextItem textItem, int pos) {
        adapter = dailyBriefAdapter;
        viewHolder = holder;
        item = textItem;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens. This object is only created while that
        // listener was non-null at bind time.
        adapter.listener.bind(viewHolder, item, position);
    }

}
