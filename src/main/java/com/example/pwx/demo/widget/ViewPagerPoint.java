package com.example.pwx.demo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Dot indicator under a sideways list: count dots in the normal colour and one selected dot moved
 * by setTranslateXByPostion. Extends ImageView because the same view id is also used as the
 * "more" arrow image.
 */
public class ViewPagerPoint extends ImageView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFDDDDDD;
    private int selectedColor = 0xFF1E88E5;
    private int circleRadius = 6;
    private int count;
    private int translateX;

    public ViewPagerPoint(Context context) {
        super(context);
    }

    public ViewPagerPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        // The size depends on the radius, so this relayouts rather than only redrawing.
        requestLayout();
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    /**
     * Moves the selected dot to the given x offset in pixels.
     */
    public void setTranslateXByPostion(int translateX) {
        this.translateX = translateX;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no count the view measures and draws as a plain ImageView, which is the arrow
        // image.
        if (count <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Each dot gets a cell 3 radii wide, and the parent's measure specs are ignored. 4 dots of
        // radius 6 measure 72 by 12.
        setMeasuredDimension(count * circleRadius * 3, circleRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            super.onDraw(canvas);
            return;
        }
        int step = circleRadius * 3;
        paint.setColor(normalColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(step * i + step / 2f, circleRadius, circleRadius, paint);
        }
        paint.setColor(selectedColor);
        // translateX counts from the first cell's left edge. Pass i * 3 * radius to sit on dot i,
        // e.g. 36 for the third dot at radius 6.
        canvas.drawCircle(translateX + step / 2f, circleRadius, circleRadius, paint);
    }
}
