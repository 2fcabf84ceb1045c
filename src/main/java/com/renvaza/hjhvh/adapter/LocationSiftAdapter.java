/*
 * BaseAdapter for a grid of filter choices, one cell per LocationSiftItem. Each cell takes one of
 * four styles, chosen by the first field that is set: a nonzero height shown as text with a unit
 * suffix, a type shown as an icon, a power string, or a rent-state string. Selected items get the
 * normal background (and, for text, the main color), and the rest get the unselected ones. Cells
 * are reused through a holder kept in the view tag.
 */
package com.renvaza.hjhvh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.LocationSiftItem;

import java.util.List;

public class LocationSiftAdapter extends BaseAdapter {

	private Context context;
	private List<LocationSiftItem> items;

	/**
	 * Cached lookups of a cell's icon and text, stored in the view's tag so recycled cells skip
	 * findViewById.
	 */
	private class SiftViewHolder {
		private ImageView icon;
		private TextView text;
	}

	public LocationSiftAdapter(Context ctx, List<LocationSiftItem> l) {
		this.items = l;
		this.context = ctx;
	}

	/**
	 * Only the reference is replaced, so the caller must call notifyDataSetChanged for the grid to
	 * redraw.
	 */
	public void setItems(List<LocationSiftItem> l) {
		this.items = l;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		SiftViewHolder holder;
		// A null view means a new cell, which gets a new holder. A recycled view brings back the
		// holder stored in its tag.
		if (view == null) {
			holder = new SiftViewHolder();

			view = LayoutInflater.from(this.context).inflate(R.layout.gv_item_location_sift, parent, false);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.text = (TextView) view.findViewById(R.id.text);

			view.setTag(holder);
		} else {
			holder = (SiftViewHolder) view.getTag();
		}

		// An empty list or a null item returns the cell without binding, so it keeps whatever the
		// recycled view last showed.
		if (items == null || items.isEmpty()) return view;

		final LocationSiftItem item = items.get(position);
		if (null == item) return view;
		final int high = item.getHigh();
		final int typeIcon = item.getIconId();
		final String type = item.getType();
		final String power = item.getPower();
		final String rentState = item.getRentStateString();
		// Fields are checked in a fixed order. An item with height 5 and a non-empty type shows
		// "5" plus the unit suffix, and its type icon is never shown.
		if (high != 0) {
			holder.icon.setVisibility(View.GONE);
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(high + "米");
			if (item.isSelected()) {
				holder.text.setTextColor(ContextCompat.getColor(context, R.color.DailyBriefMainBg));
				holder.text.setBackgroundResource(R.drawable.gv_item_location_sift_bg_normal);
			} else {
				holder.text.setTextColor(ContextCompat.getColor(context, R.color.DailyBriefMainUnselected));
				holder.text.setBackgroundResource(R.drawable.gv_item_location_sift_bg_unselected);
			}
		} else if (FileUtils.isNotEmpty(type)) {
			// Each branch sets the visibility of both the icon and the text, so a cell recycled
			// from the other style is fully switched over.
			holder.icon.setVisibility(View.VISIBLE);
			holder.text.setVisibility(View.GONE);
			// getIconId must be a valid drawable resource whenever the type is non-empty.
			Drawable typeDrawable = ContextCompat.getDrawable(this.context, typeIcon);
			holder.icon.setImageDrawable(typeDrawable);
			if (item.isSelected()) {
				holder.icon.setBackgroundResource(R.drawable.gv_item_location_sift_bg_normal);
			} else {
				holder.icon.setBackgroundResource(R.drawable.gv_item_location_sift_bg_unselected);
			}
		} else if (FileUtils.isNotEmpty(power)) {
			holder.icon.setVisibility(View.GONE);
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(power);
			if (item.isSelected()) {
				holder.text.setTextColor(ContextCompat.getColor(context, R.color.DailyBriefMainBg));
				holder.text.setBackgroundResource(R.drawable.gv_item_location_sift_bg_normal);
			} else {
				holder.text.setTextColor(ContextCompat.getColor(context, R.color.DailyBriefMainUnselected));
				holder.text.setBackgroundResource(R.drawable.gv_item_location_sift_bg_unselected);
			}
		} else if (FileUtils.isNotEmpty(rentState)) {
			holder.icon.setVisibility(View.GONE);
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(rentState);
			if (item.isSelected()) {
				holder.text.setTextColor(ContextCompat.getColor(context, R.color.DailyBriefMainBg));
				holder.text.setBackgroundResource(R.drawable.gv_item_location_sift_bg_normal);
			} else {
				holder.text.setTextColor(ContextCompat.getColor(context, R.color.DailyBriefMainUnselected));
				holder.text.setBackgroundResource(R.drawable.gv_item_location_sift_bg_unselected);
			}
		} else {
			// An item with none of the four fields set hides both views, leaving an empty cell.
			holder.icon.setVisibility(View.GONE);
			holder.text.setVisibility(View.GONE);
		}

		return view;
	}
}
