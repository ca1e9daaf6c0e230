/*
 * Fades a view while it is pressed: as an OnTouchListener it sets the view's alpha to the pressed
 * value on DOWN. It sets it back to the normal value when the touch ends, is cancelled or slides
 * off the view's visible area. Both values come from layout attributes, and the listener never
 * consumes the touch.
 */
package com.dralanor.coffeeshop.view.auto;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.resources.StyleableAttrs;

@TargetApi(11)
public class AutoAlphaDelegate implements View.OnTouchListener {

    private float pressedAlpha = 0.5f;
    private float normalAlpha = 1f;
    private boolean enabled = true;

    /**
     * With null attrs the defaults stay 0.5 pressed and 1 normal; the TypedArray is recycled after
     * both reads.
     */
    public AutoAlphaDelegate(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.autoAlpha);
            pressedAlpha = a.getFloat(StyleableAttrs.autoAlphaPressedAlpha, 0.5f);
            normalAlpha = a.getFloat(StyleableAttrs.autoAlphaNormalAlpha, 1f);
            a.recycle();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (!enabled) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_MOVE:
                Rect rect = new Rect();
                view.getLocalVisibleRect(rect);
                // Event coordinates are view-local, matching the local visible rect; once the
                // finger leaves it the alpha is restored, and moving back in does not fade again
                // until the next DOWN.
                if (!rect.contains((int) event.getX(), (int) event.getY())) {
                    view.setAlpha(normalAlpha);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(normalAlpha);
                break;
        }
        // Returning false leaves the event to the view, so its clicks still fire.
        return false;
    }
}
