/*
 * Subclasses GridView so that it reports its full content height rather than a scrolling window,
 * for use inside an outer scrolling container.
 */
package com.renvaza.hjhvh.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 
 * @Description 自定义GridView
 */
public class MyGridView extends GridView{

	
	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
    public MyGridView(Context context) {
        super(context);
    }
	
	
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Passing AT_MOST with a huge size lets the grid measure every row. The shift by 2 keeps
    	// the size inside the 30 bits a MeasureSpec leaves beside its mode bits.
    	super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }



}
