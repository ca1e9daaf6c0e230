/*
 * Button that draws its label and a left or right compound drawable as one group centred across
 * its width. The constructor starts with left gravity. onDraw measures the text, picks gravity by
 * the drawable's side and shifts the canvas before normal drawing.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

public class DrawableCenterButton extends Button {

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        setGravity(gravity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Drawable[] drawables = getCompoundDrawables();

        if (drawables != null) {
            final Drawable leftDrawable = drawables[0];
            final Drawable rightDrawable = drawables[2];

            if (leftDrawable != null || rightDrawable != null) {
                // The whole label is measured on one line with the view's paint, so a label wider
                // than the view makes the offset negative.
                final String labelText = getText().toString();
                final Paint textPaint = getPaint();
                final float textWidth = textPaint.measureText(labelText);
                final int padding = getCompoundDrawablePadding();
                // When both sides have drawables, only the left width is counted and the left
                // branch is taken.
                final int drawableWidth = leftDrawable != null ? leftDrawable.getIntrinsicWidth() : rightDrawable.getIntrinsicWidth();
                final float textTotalWidth = textWidth + drawableWidth + padding;
                // Half the free space. Example: width 300, text 100, drawable 24 and padding 8
                // give a group of 132 and an offset of 84, so left-gravity content moves 84 pixels
                // right.
                final float offset = (getWidth() - textTotalWidth) / 2;
                if (leftDrawable != null) {
                    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    canvas.translate(offset, 0);
                } else {
                    // The right drawable sits at the right edge, so right gravity puts the text
                    // beside it and the group is shifted left to the centre.
                    setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    canvas.translate(-offset, 0);
                }
            }
        }

        super.onDraw(canvas);
    }
}
