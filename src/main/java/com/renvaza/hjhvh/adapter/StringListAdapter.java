/*
 * Lists strings in a BaseAdapter, one label per row, and reuses row views through a holder stored
 * in each view's tag. The row layout has a second text view, which is always hidden.
 */
package com.renvaza.hjhvh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvaza.hjhvh.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

  private List<String> items;
  private Context context;

  public StringListAdapter(Context context, List<String> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * Replaces the list and redraws. The list must be non-null, because getCount reads it directly.
   */
  public void setItems(List<String> items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  public int getCount() {
    return items.size();
  }

  public Object getItem(int position) {
    return items.get(position);
  }

  public long getItemId(int position) {
    // Ids are just positions, so they do not follow an item across setItems.
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    StringItemViewHolder holder;
    // A new row inflates the layout and caches its text views in the tag; a recycled row reads
    // them back instead of searching the view again.
    if (convertView == null) {
      holder = new StringItemViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_daily_brief, parent, false);
      holder.labelView = (TextView)convertView.findViewById(R.id.text1);
      holder.valueView = (TextView)convertView.findViewById(R.id.text2);
      convertView.setTag(holder);
    } else {
      holder = (StringItemViewHolder)convertView.getTag();
    }
    // A null entry shows as the text null.
    holder.labelView.setText(String.valueOf(getItem(position)));
    holder.valueView.setVisibility(View.GONE);
    return convertView;
  }

  private class StringItemViewHolder {

    public TextView labelView;
    public TextView valueView;
  }
}
