package com.example.pwx.demo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * 按住说话按钮：点击、长按、长按后松开
 */
public class PressEventButton extends Button {
    private EventViewListener eventViewListener;
    private boolean longPressed;

    public PressEventButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (eventViewListener != null) {
                eventViewListener.onClick(v);
            }
        });
        setOnLongClickListener(v -> {
            // Marks this gesture so that its release is reported as onLongPressUp.
            longPressed = true;
            if (eventViewListener != null) {
                eventViewListener.onLongPress();
            }
            // Returning true consumes the long click, so no click follows the release.
            return true;
        });
    }

    public void setEventViewListener(EventViewListener eventViewListener) {
        this.eventViewListener = eventViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        // CANCEL counts as a release, so a long press taken away by a parent still ends with
        // onLongPressUp.
        if (longPressed && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // Cleared before the callback, so each long press reports one release.
            longPressed = false;
            if (eventViewListener != null) {
                eventViewListener.onLongPressUp();
            }
        }
        return handled;
    }

    public interface EventViewListener {
        void onClick(View v);

        void onLongPress();

        void onLongPressUp();
    }
}
