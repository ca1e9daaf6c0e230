/*
 * Button that dims its background while a finger is down on it, by putting a Porter-Duff color
 * filter on the background drawable. The filter is removed when the touch ends, is cancelled or
 * leaves the visible area. The touch listener is installed on attach and never consumes events, so
 * normal click handling proceeds.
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
import android.widget.Button;

public class AutoButton extends Button {

    /**
     * Only the alpha of this color matters under DST_IN: 50 of 255 scales the background to about
     * 20 percent opacity.
     */
    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * No-op when there is no background drawable.
     */
    private void setColorFilter(ColorFilter filter) {
        if (this.getBackground() != null) {
            this.getBackground().setColorFilter(filter);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Requests a redraw after each state change so that a changed filter is shown.
        this.postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // DST_IN keeps the background's pixels and multiplies their alpha by the
                        // overlay's alpha.
                        AutoButton.this.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.DST_IN));
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Rect rect = new Rect();
                        v.getLocalVisibleRect(rect);
                        if (!rect.contains((int) event.getX(), (int) event.getY())) {
                            AutoButton.this.setColorFilter(null);
                            AutoButton.this.postInvalidate();
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        AutoButton.this.setColorFilter(null);
                        AutoButton.this.postInvalidate();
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
