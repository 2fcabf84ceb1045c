/*
 * RecyclerView decoration that reserves dividerSize pixels after each item and draws the divider
 * drawable into that gap. Orientation 1 reserves space below each item and draws horizontal lines
 * through drawHorizontal; orientation 0 reserves space to the right and draws vertical lines
 * through drawVertical. Each pass clips to the list's padding when clipToPadding is on and adds
 * the child's translation so lines follow animated items. dividerSize starts at 0, so
 * setDividerSize must be called for any space or line to appear.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView添加水平或竖直分割线
 *
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read once in the constructor for the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;
//    分割线大小
    private int dividerSize;
//    边框
    private final Rect mBounds = new Rect();
//    方向 0:水平 1:竖直
    private int orientation; 

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, int orientation) {
//    	获取默认分割线
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        // Whatever the theme supplies for listDivider; setDivider replaces it.
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas canvas, RecyclerView parent) {
//    	保存面板
        canvas.save();
        final int parentTop;
        final int parentBottom;
        
        // With clipToPadding on, lines are clipped out of the padding area; otherwise they span
        // the full height.
        if (parent.getClipToPadding()) {
//        	顶部
            parentTop = parent.getPaddingTop();
//            底部
            parentBottom = parent.getHeight() - parent.getPaddingBottom();
//            更新面板
            canvas.clipRect(parent.getPaddingLeft(), parentTop,
                    parent.getWidth() - parent.getPaddingRight(), parentBottom);
        } else {
            parentTop = 0;
            parentBottom = parent.getHeight();
        }

//        子view数量
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
//        	子view
            final View child = parent.getChildAt(i);
//            顶部 点的Y坐标值
            // top and bottom follow the child's current y, so translation and animation move the
            // line with it.
            int top = Math.round(child.getY());
            
//            底部 = 顶部 + 子view图像高度
            int bottom = top + child.getMeasuredHeight();
            
//       	根据子view所在父view，计算子view边距
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // Items whose decorated left edge is 0 also get a line at the left edge, from x 0 to
            // dividerSize.
            if(mBounds.left==0){
            	int right = dividerSize;
            	int left = 0 ;
            	mDivider.setBounds(left, top, right, bottom);
            	mDivider.draw(canvas);
            }
//            加上边距
            int right = mBounds.right + Math.round(ViewCompat.getTranslationX(child));
//            右边点坐标减去分割线大小
            int left = right - dividerSize;
//        	设置当前view 的边界
            mDivider.setBounds(left, top, right, bottom);
//            绘制图像
            mDivider.draw(canvas);
        }
//        恢复面板
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
//    	保存面板
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding on, lines are clipped out of the padding area; otherwise they span
        // the full width.
        if (parent.getClipToPadding()) {
//        	左边
            left = parent.getPaddingLeft();
//            右边
            right = parent.getWidth() - parent.getPaddingRight();
//            更新可绘制的view 左上右下
            canvas.clipRect(left, parent.getPaddingTop(),
                    right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
//        	子view
            final View child = parent.getChildAt(i);
//        	根据子view所在父view，计算子view边距
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Items whose decorated left edge is 0 also get a line across the top, from y 0 to
            // dividerSize.
            if(mBounds.left==0){
            	mDivider.setBounds(left, 0, right, dividerSize);
            	mDivider.draw(canvas);
            }
//            底部y坐标加上边距
            final int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
//            顶部y坐标 = 底部y坐标 - 分割线大小
            final int top = bottom - dividerSize;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
//        恢复面板
        canvas.restore();
    }

    /**
     * Only 0 and 1 are accepted; anything else throws and leaves the orientation unchanged.
     */
    public void setOrientation(int orientation) {
        if (orientation != 0
                && orientation != 1) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * Null is rejected so drawing always has a drawable to bound.
     */
    public void setDivider(Drawable divider) {
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = divider;
    }

    /**
     * Used both for the reserved gap and the drawn thickness; the default 0 gives neither.
     */
    public void setDividerSize(int size) {
    	this.dividerSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Orientation 1 reserves space below each item, 0 to its right; no space is added above or
        // to the left.
        if (orientation == 1) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
//    	没有layoutManager时不绘制
        if (parent.getLayoutManager() == null) {
            return;
        }
        // Orientation 1 draws the horizontal lines that sit in the gaps below items.
        if (orientation == 1) {
//        	竖直布局
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
}
