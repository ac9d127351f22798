package com.example.pwx.demo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.pwx.demo.R;

/**
 * Three pulsing dots showing that the assistant is listening; it animates while shown.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.speech_bubble_dots));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        // Each dot gets a third of the width, and its radius is capped by the height. For 90x20,
        // step is 30 and the radius is 10.
        float maxRadius = Math.min(step, getHeight()) / 2f;
        long phase = getDrawingTime() / 150;
        for (int i = 0; i < 3; i++) {
            // Every 150 ms the full-size dot moves one place left and wraps. The others are drawn
            // at 60%.
            float scale = (phase + i) % 3 == 0 ? 1f : 0.6f;
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, maxRadius * scale, paint);
        }
        // Redraws itself while it is drawn. A hidden view is not drawn, so the loop pauses.
        postInvalidateDelayed(150);
    }
}
