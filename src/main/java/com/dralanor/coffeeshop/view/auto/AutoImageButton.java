/*
 * Image button that marks a press in two ways: the image gets a color filter from DOWN until UP or
 * CANCEL, and onDraw paints the overlay color over the whole view while the view reports itself
 * pressed. The touch listener is set on attach and does not consume events.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class AutoImageButton extends ImageButton {

    /**
     * Translucent grey by default, alpha 50 of 255; replaced by setOverlayColor.
     */
    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The image filter is set on DOWN and cleared on UP or CANCEL. Other actions leave
                // it as it is.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The int overload of ImageView tints the image with this color using
                    // SRC_ATOP; the background is untouched.
                    setColorFilter(overlayColor);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setColorFilter(null);
                }

                return false;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (isPressed()) {
            // Drawn after the content, so the overlay sits on top of the image.
            canvas.drawColor(overlayColor);
        }
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}
