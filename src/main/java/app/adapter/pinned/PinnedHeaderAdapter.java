/*
 * Adds section headers that can stick to the top or bottom edge of a PinnedHeaderListView, on top
 * of the partitions of a ResourceArrayAdapter. The list view asks for the section count, the
 * section of a row and a header view for a position, and calls setListView to decide which headers
 * are pinned where. Header views are recycled by an Integer tag of 0 and filled through
 * bindHeaderView with the section's data. While headers are disabled, getSectionCount reports 0
 * and setListView returns at once.
 */
package app.adapter.pinned;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.renvaza.hjhvh_base.ui.view.PinnedHeaderListView;

public abstract class PinnedHeaderAdapter<T> extends ResourceArrayAdapter<T> implements
        PinnedHeaderListView.SectionAdapter {
    private boolean headersEnabled;

    /**
     * One flag per partition, rewritten on each setListView call; true marks a section that one of
     * the pinning passes may place at an edge.
     */
    private boolean[] pinnedHeaders;

    public PinnedHeaderAdapter(final Context context, final int resource) {
        super(context, resource);
    }

    @Override
    public int getSectionCount() {
        // Reports no sections while headers are disabled, so the list view has no section headers
        // to pin.
        return headersEnabled ? getPartitionCount() : 0;
    }

    @Override
    public int getSectionForPosition(final int position) {
        return getSectionIndex(position);
    }

    @Override
    public View getSectionView(final int position, final View convertView,
                               final ViewGroup parent) {
        if (hasHeader(position)) {
            View header = convertView;
            // A recycled view is reused only if its tag is the Integer 0 set on header views
            // below; a null view, a missing tag or any other value forces a new header view.
            Integer type = (header != null) ? (Integer) header.getTag() : null;
            if (header == null
                    || (type == null || type.intValue() != 0 /*header*/)) {
                header = newHeaderView(getAdapterContext(), position, null, parent);
                header.setTag(Integer.valueOf(0 /*Header*/));
                // Headers are neither focusable nor enabled, so they take no focus or clicks away
                // from the rows.
                header.setFocusable(false);
                header.setEnabled(false);
            }
            bindHeaderView(header, position, getSectionData(position));
            // Copies the parent's layout direction, so a right-to-left list lays the header out
            // the same way.
            ViewCompat.setLayoutDirection(header, ViewCompat.getLayoutDirection(parent));
            return header;
        }
        return null;
    }

    @Override
    public void setListView(PinnedHeaderListView listView) {
        if (!isHeadersEnabled()) {
            return;
        }
        final int sectionCount = getPartitionCount();
        // Reallocated only when the partition count differs from the last call; otherwise the
        // array is reused and every entry is overwritten in the loop below.
        if (this.pinnedHeaders == null || this.pinnedHeaders.length != sectionCount) {
            this.pinnedHeaders = new boolean[sectionCount];
        }
        for (int section = 0; section < sectionCount; ++section) {
            // Only the section holding the first visible row can be marked, and only if isHeaderAt
            // holds; e.g. with four sections and the first visible row in section 2, sections 0, 1
            // and 3 are unpinned right away.
            final int firstVisibleSection = getPartitionForPosition(listView.getFirstVisiblePosition());
            final boolean pinned = isHeaderAt(section)
                    && firstVisibleSection == section;
            this.pinnedHeaders[section] = pinned;
            if (!pinned) {
                listView.unpinSection(section, true);
            }
        }

        // pin headers from the top down
        int headerHeight = 0;
        // The list's own header views come before the adapter's rows, so their count is subtracted
        // to turn list positions into adapter positions.
        final int headerOffset = listView.getHeaderViewsCount();
        int lastTopSection = -1;
        for (int section = 0; section < sectionCount; ++section) {
            if (this.pinnedHeaders[section]) {
                final int position = listView.findSectionPosition(headerHeight)
                        - headerOffset;
                // Stops once the row under the headers stacked so far belongs to an earlier
                // partition than this section.
                if (section > getPartitionForPosition(position)) {
                    break;
                }
                listView.setSectionPinned(section, headerHeight, false);
                // Each header pinned at the top pushes the next one down by its own height.
                headerHeight += listView.getSectionHeight(section);
                lastTopSection = section;
            }
        }

        // pin the remaining headers from the bottom up
        headerHeight = 0;
        final int listHeight = listView.getHeight();
        int bottomSection = sectionCount;
        int bottomIndex = sectionCount;
        // Walks down from the last section but never reaches the last one pinned at the top, so no
        // section is pinned at both edges.
        while (--bottomIndex > lastTopSection) {
            if (!this.pinnedHeaders[bottomIndex]) {
                continue;
            }
            // Looks up the position at listHeight minus the height already stacked at the bottom;
            // a negative value after subtracting headerOffset ends the pass.
            final int position = listView.findSectionPosition(listHeight
                    - headerHeight)
                    - headerOffset;
            if (position < 0) {
                break;
            }
            // Checks the partition of the row just above that point; if it is -1 or not earlier
            // than this section, the pass stops.
            final int section = getPartitionForPosition(position - 1);
            if (section == -1 || bottomIndex <= section) {
                break;
            }
            headerHeight += listView.getSectionHeight(bottomIndex);
            // Pins the header so that its bottom meets the top of the headers already stacked
            // below it.
            listView.pinSection(bottomIndex, listHeight
                    - headerHeight, false);
            bottomSection = bottomIndex;
        }

        // headers between the top and bottom pinned ones are unpinned
        for (int section = lastTopSection + 1; section < bottomSection; ++section) {
            // Marked sections that ended up pinned at neither edge are unpinned here, with
            // isPartitionEmpty giving the second argument where the first loop passes true.
            if (this.pinnedHeaders[section]) {
                listView.unpinSection(section, isPartitionEmpty(section));
            }
        }
    }

    public void setHeadersEnabled(final boolean headersEnabled) {
        this.headersEnabled = headersEnabled;
    }

    protected boolean isHeaderAt(final int position) {
        // A header counts only when headers are enabled, the position has one and its partition is
        // not empty.
        return isHeadersEnabled() && hasHeader(position) && !isPartitionEmpty(position);
    }

    public boolean isHeadersEnabled() {
        return headersEnabled;
    }
}
