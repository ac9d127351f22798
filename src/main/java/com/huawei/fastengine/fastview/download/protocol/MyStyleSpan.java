package com.huawei.fastengine.fastview.download.protocol;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * Sets the text in the medium-weight face, in the given style, to mark a name inside a sentence.
 */
public class MyStyleSpan extends StyleSpan {
    private static final String MEDIUM_FAMILY = "sans-serif-medium";

    public MyStyleSpan(int style) {
        super(style);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Measure and draw use the same face, so measured widths match what is drawn.
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        // The family is always replaced, not derived from the paint's face. getStyle() adds bold
        // or italic.
        paint.setTypeface(Typeface.create(MEDIUM_FAMILY, getStyle()));
    }
}
