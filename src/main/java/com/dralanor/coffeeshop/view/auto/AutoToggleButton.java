/*
 * Toggle button that shows a press by filtering its background drawable with the overlay color
 * from the moment a finger goes down until it lifts, is cancelled or drags off the visible area.
 * Because the listener returns false, the button still toggles its checked state on click. The
 * listener is set each time the view attaches.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

public class AutoToggleButton extends ToggleButton {

    /**
     * Under DST_IN only the alpha, 50 of 255, counts, so the pressed background shows at roughly a
     * fifth of its opacity.
     */
    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Skips quietly when no background drawable is set.
     */
    private void setColorFilter(ColorFilter filter) {
        if (getBackground() != null) {
            getBackground().setColorFilter(filter);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Posted so that a redraw follows changes to the checked and pressed states.
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AutoToggleButton.this.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.DST_IN));
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Rect rect = new Rect();
                        v.getLocalVisibleRect(rect);
                        // Compares view-local touch coordinates with the visible rect; after
                        // leaving it, the filter comes back only with a new DOWN.
                        if (!rect.contains((int) event.getX(), (int) event.getY())) {
                            AutoToggleButton.this.setColorFilter(null);
                            AutoToggleButton.this.postInvalidate();
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        AutoToggleButton.this.setColorFilter(null);
                        AutoToggleButton.this.postInvalidate();
                        break;
                }

                return false;
            }
        });
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}
