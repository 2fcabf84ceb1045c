/*
 * Converts density-independent pixels to pixels with the display metrics of the given context; 10
 * dp at density 2 gives 20.
 */
package com.renvaza.hjhvh.widget;

import android.content.Context;
import android.util.TypedValue;

public class Util {
    private Context mContext;

    public Util(Context context) {
        this.mContext = context;
    }

    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
