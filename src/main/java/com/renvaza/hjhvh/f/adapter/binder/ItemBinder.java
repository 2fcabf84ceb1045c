/*
 * Declares one callback that fills a RecyclerView holder from an item and its position.
 */
package com.renvaza.hjhvh.f.adapter.binder;

import android.support.v7.widget.RecyclerView;

public interface ItemBinder<T> {
    void bind(RecyclerView.ViewHolder holder, T item, int position);
}
