package com.renvaza.hjhvh_base.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List adapter made of sections (partitions). Each section is an optional header row followed by
 * its items. Positions count every visible row, headers included; "offset" is an item's index
 * within its own section.
 */
public abstract class SectionAdapter<T> extends BaseAdapter {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Header data of one section: the group it belongs to and the title shown in the header row.
     */
    public static class SectionHeader {
        private final boolean showIfEmpty;
        private final boolean hasHeader;
        private String groupName;
        private String title;

        public SectionHeader(boolean showIfEmpty, boolean hasHeader, String groupName, String title) {
            this.showIfEmpty = showIfEmpty;
            this.hasHeader = hasHeader;
            this.groupName = groupName;
            this.title = title;
        }

        public boolean isShowIfEmpty() {
            return showIfEmpty;
        }

        public boolean hasHeader() {
            return hasHeader;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getTitle() {
            return title;
        }
    }

    private static class Section<T> {
        final SectionHeader header;
        List<T> items;

        Section(SectionHeader header, List<T> items) {
            this.header = header;
            this.items = items;
        }

        int itemCount() {
            return items == null ? 0 : items.size();
        }

        /** The header row shows when the section has items, or always with showIfEmpty. */
        boolean headerShown() {
            return header.hasHeader && (itemCount() > 0 || header.showIfEmpty);
        }

        int rowCount() {
            return itemCount() + (headerShown() ? 1 : 0);
        }
    }

    protected Context context;

    private final List<Section<T>> sections = new ArrayList<>();

    public SectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a section. A null list counts as empty.
     */
    public void addSection(boolean showIfEmpty, boolean hasHeader, List<T> items, String groupName, String title) {
        sections.add(new Section<>(new SectionHeader(showIfEmpty, hasHeader, groupName, title), items));
        notifyDataSetChanged();
    }

    /**
     * Puts new items and header texts into the section at index; an index past the end is ignored.
     */
    public void loadGroup(int index, List<T> items, String groupName, String title) {
        if (index < 0 || index >= sections.size()) {
            return;
        }
        Section<T> section = sections.get(index);
        section.items = items;
        section.header.groupName = groupName;
        section.header.title = title;
        notifyDataSetChanged();
    }

    /**
     * Removes every section.
     */
    public void clear() {
        sections.clear();
        notifyDataSetChanged();
    }

    protected abstract View createHeaderView(Context context, int section, SectionHeader item, ViewGroup parent);

    protected abstract View createItemView(Context context, int section, List<T> sectionItems, int position, ViewGroup parent);

    protected abstract void bindHeaderView(View view, int section, SectionHeader item);

    protected abstract void bindItemView(View view, int section, List<T> sectionItems, int position);

    protected View newHeaderView(Context context, int section, SectionHeader item, ViewGroup parent) {
        return createHeaderView(context, section, item, parent);
    }

    public int getPartitionCount() {
        return sections.size();
    }

    /** True when the section has a header row that is shown. */
    public boolean hasHeader(int section) {
        return section >= 0 && section < sections.size() && sections.get(section).headerShown();
    }

    public boolean isPartitionEmpty(int section) {
        return section < 0 || section >= sections.size() || sections.get(section).itemCount() == 0;
    }

    /** Header data of the section, or null for an index out of range. */
    public SectionHeader getSectionData(int section) {
        return (section < 0 || section >= sections.size()) ? null : sections.get(section).header;
    }

    /** Items of the section, or an empty list for an index out of range. */
    public List<T> getSectionItems(int section) {
        if (section < 0 || section >= sections.size() || sections.get(section).items == null) {
            return Collections.emptyList();
        }
        return sections.get(section).items;
    }

    /**
     * List position of the section's first row (its header when shown), or -1 for an index out of
     * range.
     */
    public int getSectionIndex(int section) {
        if (section < 0 || section >= sections.size()) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += sections.get(i).rowCount();
        }
        return position;
    }

    /**
     * Section holding the list position, or -1 when no section does.
     */
    public int getPartitionForPosition(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int end = start + sections.get(i).rowCount();
            if (position < end) {
                return i;
            }
            start = end;
        }
        return -1;
    }

    /**
     * Index of the item within its section, -1 for a header row or a position outside the list.
     */
    public int getOffsetInPartition(int position) {
        int section = getPartitionForPosition(position);
        if (section == -1) {
            return -1;
        }
        int offset = position - getSectionIndex(section);
        if (sections.get(section).headerShown()) {
            offset--;
        }
        return offset;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Section<T> section : sections) {
            count += section.rowCount();
        }
        return count;
    }

    /**
     * The item at the list position; null for a header row.
     */
    @Override
    public Object getItem(int position) {
        int section = getPartitionForPosition(position);
        int offset = getOffsetInPartition(position);
        if (section == -1 || offset < 0) {
            return null;
        }
        return sections.get(section).items.get(offset);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getOffsetInPartition(position) < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /** Header rows take no clicks. */
    @Override
    public boolean isEnabled(int position) {
        return getOffsetInPartition(position) >= 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getPartitionForPosition(position);
        int offset = getOffsetInPartition(position);
        View view = convertView;
        if (offset < 0) {
            SectionHeader header = sections.get(section).header;
            if (view == null) {
                view = newHeaderView(context, section, header, parent);
            }
            bindHeaderView(view, section, header);
        } else {
            List<T> items = sections.get(section).items;
            if (view == null) {
                view = createItemView(context, section, items, offset, parent);
            }
            bindItemView(view, section, items, offset);
        }
        return view;
    }
}
