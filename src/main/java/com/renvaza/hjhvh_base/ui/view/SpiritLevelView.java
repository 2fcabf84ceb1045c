/*
 * FrameLayout that stacks a level image with a point image on top and places the point relative to
 * the level image's center. Callers set pointX and pointY; onMeasure turns them into pixel
 * positions using the drawables' intrinsic sizes and the padding, and onLayout applies those
 * positions after FrameLayout's own layout. A new point position therefore shows only after the
 * next measure and layout pass.
 */
package com.renvaza.hjhvh_base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resources.Drawables;

/**
 * Spirit Level View
 *
 */
public class SpiritLevelView extends FrameLayout{

    private ImageView levelImage;
    private ImageView pointImage;
    /**
     * Point offset in pixels from the level image's center; pointX moves right, and pointY moves
     * up because onMeasure subtracts it.
     */
    private float pointX;
    private float pointY;
    /**
     * Top-left position of the point image computed in onMeasure and applied in onLayout.
     */
    private float pointLeft;

    private float pointTop;

    public SpiritLevelView(Context context) {
        super(context);
        initViews();
    }

    public SpiritLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpiritLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // The level image is added first, so the point image, added second, draws over it.
        if (levelImage == null) {
            levelImage = new ImageView(getContext());
            levelImage.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            levelImage.setScaleType(ImageView.ScaleType.FIT_START);
            levelImage.setImageDrawable(getResources().getDrawable(Drawables.ic_level));
            this.addView(levelImage);
        }

        if (pointImage == null) {
            pointImage = new ImageView(getContext());
            pointImage.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            pointImage.setImageDrawable(getResources().getDrawable(Drawables.ic_level_point));
            this.addView(pointImage);
        }
    }

    /**
     * 确定每个子view的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // setX and setY move the point to the position computed in onMeasure, replacing the spot
        // FrameLayout gave it.
        pointImage.setX(pointLeft);
        pointImage.setY(pointTop);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        levelImage.measure(widthMeasureSpec, heightMeasureSpec);
        // Positions use the drawables' intrinsic sizes, not the measured view sizes, so the point
        // is placed against the unscaled image.
        int levelImageHeight = levelImage.getDrawable().getIntrinsicHeight();
        float levelImageHalfWidth = levelImage.getDrawable().getIntrinsicWidth() / 2.0f;
        int pointImageHeight = pointImage.getDrawable().getIntrinsicHeight();
        int pointImageWidth = pointImage.getDrawable().getIntrinsicWidth();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // The point is centered on the level center shifted by pointX and pointY. For example, a
        // 200x100 level image, a 20x20 point, pointX 10, pointY 5 and no padding give left 100 +
        // 10 - 10 = 100 and top 50 - 5 - 10 = 35.
        pointLeft = levelImageHalfWidth + pointX - pointImageWidth / 2.0f + paddingLeft;
        pointTop = levelImageHeight / 2.0f - pointY - pointImageHeight / 2.0f + paddingTop;
    }

    /**
     * Set the position of point
     * This method needs to be called before onMeasure()
     */
    public void setPointX(float x) {
        // Only stores the value; no layout is requested here, so the point moves on the next
        // measure and layout pass.
        pointX = x;
    }

    /**
     * Set the position of point
     * This method needs to be called before onMeasure()
     */
    public void setPointY(float y) {
        // A positive y moves the point up, because onMeasure subtracts pointY.
        pointY = y;
    }
}
