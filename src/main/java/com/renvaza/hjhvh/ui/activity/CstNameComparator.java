/*
 * Orders customer entries by rent customer name for LeaseManagerActivity, using String.compareTo.
 */
package com.renvaza.hjhvh.ui.activity;

import com.renvaza.hjhvh.bean.fast.CstInfo;

import java.util.Comparator;

class CstNameComparator implements Comparator<CstInfo> {
    final LeaseManagerActivity activity;

    CstNameComparator(LeaseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CstInfo o1, CstInfo o2) {
        // A null entry counts as equal to any other entry, so it keeps no fixed place in the
        // order.
        if (o1 == null || o2 == null) {
            return 0;
        }
        // The names of two non-null entries must both be non-null, or compareTo throws.
        return o1.getRentCstName().compareTo(o2.getRentCstName());
    }
}
