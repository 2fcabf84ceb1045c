/*
 * Collects header and title/value rows in display order for a list adapter, each tagged with a
 * numeric type and an id.
 */
package com.renvaza.hjhvh.f.info;

import java.util.ArrayList;
import java.util.List;

public class InfoList {
    public List<TextItem> items = new ArrayList<>();

    private void addItem(TextItem item) {
        items.add(item);
    }

    // item type 2: section header
    public void addHeader(String title) {
        // The id is the item's index at the time it is added, as text, so ids run "0", "1", "2" in
        // order. Headers carry no value.
        TextItem item = new TextItem(String.valueOf(items.size()), 2, title, null);
        addItem(item);
    }

    // item type 3: title/value row
    public void addRow(String title, String value) {
        TextItem item = new TextItem(String.valueOf(items.size()), 3, title, value);
        addItem(item);
    }

    public static class TextItem {
        public String id;
        public int type;//类型

        public String title;
        public String value;

        private TextItem(String id, int type, String title, String value) {
            this.id = id;
            this.type = type;

            this.title = title;
            this.value = value;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
