/*
 * Custom view that draws a faint full ring, a white progress arc and the percentage text at its
 * centre. setProgress clamps the value and calls invalidate so that onDraw repaints. onDraw fits
 * the largest square inside the padding, centres it and insets it by half the stroke width. The
 * paints are set up once in the constructor, with sizes in dp multiplied by the screen density.
 */
package com.renvaza.hjhvh.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage (0 to 100) with the number in its centre; used for the lease rate of
 * the daily brief.
 */
public class RoundProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // 6 dp stroke width; at density 3 this is 18 px, and onDraw uses it to inset the ring.
        ringPaint.setStrokeWidth(6 * density);
        // White at alpha 80 of 255, so the unfilled track shows faintly.
        ringPaint.setColor(Color.argb(80, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /**
     * Null counts as 0; values are kept within 0 to 100.
     */
    public void setProgress(Integer progress) {
        // Values outside the range are clamped: 130 shows as 100 and -5 as 0.
        int value = progress == null ? 0 : progress;
        this.progress = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The ring is a circle, so its diameter is the smaller content dimension.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // If the space is no larger than the stroke, the oval would have zero or negative size, so
        // nothing is drawn.
        if (size <= stroke) {
            return;
        }
        // The stroke is centred on the oval's edge, so a half-stroke inset keeps it inside the
        // view. With a 200 x 100 view, no padding and an 18 px stroke, size is 100, left is 59 and
        // top is 9, giving an oval from 59,9 to 141,91.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starts at 12 o'clock and runs clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so subtracting the average of ascent and descent lowers the baseline
        // until the glyphs sit centred on the ring's middle.
        float baseline = oval.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(progress + "%", oval.centerX(), baseline, textPaint);
    }
}
