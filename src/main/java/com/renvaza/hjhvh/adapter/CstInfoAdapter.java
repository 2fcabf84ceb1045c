/*
 * Builds a sectioned list of customer entries for a pinned-header list, where each map key becomes
 * a section title and its list becomes that section's rows. The constructor or loadGroups hands
 * sections to the base class through addSection. The base class then calls createHeaderView and
 * createItemView to inflate views, and bindHeaderView and bindItemView to fill them. Each row
 * shows getRentCstName with an icon on its left and getRentCstCell with an info icon on its right.
 */
package com.renvaza.hjhvh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.pinned.PinnedHeaderAdapter;
import com.renvaza.hjhvh_base.ui.view.SectionAdapter;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.CstInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CstInfoAdapter extends PinnedHeaderAdapter<CstInfo> {

    public CstInfoAdapter(Context context, int resId) {
        super(context, resId);
    }

    /**
     * Adds one section per key in the map's iteration order, which a HashMap leaves unspecified,
     * so section order can differ between runs. Keys mapped to null are skipped. Every section
     * gets the same fixed group name "Rent_CST_ID".
     */
    public CstInfoAdapter(final Context context, final HashMap<String, List<CstInfo>> groups, int resId) {
        this(context, resId);
        final Iterator<String> iterator = groups.keySet().iterator();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            final List<CstInfo> value = groups.get(key);
            if (null == value) continue;
            this.addSection(true, true, value, "Rent_CST_ID", key);
        }
    }

    @Override
    protected View createHeaderView(Context context, int section, SectionAdapter.SectionHeader item, ViewGroup parent) {
        // Header and item rows use separate layouts, and both expose text1. The header fills only
        // text1.
        return LayoutInflater.from(context).inflate(R.layout.lv_item_daily_brief_title, parent, false);
    }

    @Override
    protected View createItemView(Context context, int section, List<CstInfo> sectionItems, int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.lv_item_daily_brief, parent, false);
    }

    @Override
    protected void bindHeaderView(View view, int section, SectionAdapter.SectionHeader item) {
        final TextView titleText = (TextView) view.findViewById(R.id.text1);
        // The section title comes from the SectionHeader built from the key passed to addSection.
        titleText.setText(item.getTitle());
    }

    @Override
    protected void bindItemView(View view, int section, List<CstInfo> sectionItems, int position) {
        final CstInfo info = sectionItems.get(position);
        final TextView titleText = (TextView) view.findViewById(R.id.text1);
        // Icons, padding and gravity are set again on every bind, so a recycled row always gets
        // the same decoration.
        titleText.setText(info.getRentCstName());

        final Drawable drawable = ContextCompat.getDrawable(this.context, R.mipmap.logo_quick_contacts_color_44in48dp);
        titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Padding is 10 passed through FileUtils.dp2px, the same value used for the subtitle
        // below.
        titleText.setCompoundDrawablePadding(FileUtils.dp2px(this.context, 10.0F));
        titleText.setGravity(Gravity.CENTER_VERTICAL);

        final TextView subTitleText = (TextView) view.findViewById(R.id.text2);
        subTitleText.setText(info.getRentCstCell());

        final Drawable subTitleDrawable = ContextCompat.getDrawable(this.context, android.R.drawable.ic_menu_info_details);
        // The info icon goes in the right slot (third argument), while the title's icon goes in
        // the left slot (first argument).
        subTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, subTitleDrawable, null);
        subTitleText.setCompoundDrawablePadding(FileUtils.dp2px(this.context, 10.0F));
        subTitleText.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Clears all current sections, then rebuilds them from the map. Unlike the constructor, it
     * does not skip null lists, and the caller supplies the group name. idx counts sections from 0
     * in iteration order, so a map with keys a, b and c calls loadGroup with 0, 1 and 2. Each key
     * is registered through both addSection and the base loadGroup.
     */
    public void loadGroups(final HashMap<String, List<CstInfo>> groups, final String groupName) {
        this.clear();
        final Set<String> keys = groups.keySet();
        final Iterator<String> iterator = keys.iterator();
        // The loop ends when either the key count is reached or the iterator runs out, and for one
        // unchanged set these happen together.
        for (int idx = 0; idx < keys.size() && iterator.hasNext(); ++idx) {
            final String key = iterator.next();
            final List<CstInfo> value = groups.get(key);
            this.addSection(true, true, value, groupName, key);
            super.loadGroup(idx, value, groupName, key);
        }
    }

    @Override
    public Object getItem(final int position) {
        // Returns whatever the base class maps the flat position to, whether a header or an item.
        return super.getItem(position);
    }
}
