/*
 * Image view that keeps a width-to-height ratio read from the widthRatio and heightRatio
 * attributes, each defaulting to 1, and stretches the image to its bounds with FIT_XY. onMeasure
 * takes the platform's measurement and replaces whichever side the parent did not fix exactly.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.StyleableAttrs;

public class ImageViewWithRatio extends AppCompatImageView {

    private float widthRatio;
    private float heightRatio;

    public ImageViewWithRatio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithRatio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.ImageViewWithRatio);
        widthRatio = a.getFloat(StyleableAttrs.ImageViewWithRatio_widthRatio, 1.0f);
        heightRatio = a.getFloat(StyleableAttrs.ImageViewWithRatio_heightRatio, 1.0f);
        a.recycle();

        setScaleType(ScaleType.FIT_XY);
        setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Width is derived whenever it is not exact, even when height is not exact either. Height
        // is derived only for an exact width with a loose height, and both exact keeps both.
        // Example: ratios 16 and 9, an exact width of 320 and a wrap height give 320 * 9/16 = 180.
        // Results are truncated to int.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = (int) (height * (widthRatio / heightRatio));
        } else if (heightMode != MeasureSpec.EXACTLY) {
            height = (int) (width * (heightRatio / widthRatio));
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Each setter requests a new layout, so onMeasure applies the new ratio on the next pass.
     */
    public void setHeightRatio(final float heightRatio) {
        this.heightRatio = heightRatio;
        requestLayout();
    }

    public void setWidthRatio(final float widthRatio) {
        this.widthRatio = widthRatio;
        requestLayout();
    }
}
