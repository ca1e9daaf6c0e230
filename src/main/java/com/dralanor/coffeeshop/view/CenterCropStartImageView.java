/*
 * Image view that fixes the MATRIX scale type and, on each frame change, scales its drawable about
 * the top-left corner so it covers the view, cropping whatever spills past the right or bottom
 * edge.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CenterCropStartImageView extends ImageView {
    public CenterCropStartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureScaleType();
    }

    public CenterCropStartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureScaleType();
    }

    private void configureScaleType() {
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null) return super.setFrame(l, t, r, b);

        float frameWidth = r - l;
        float frameHeight = b - t;
        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();

        float scale = 1;
        // Scales only when the frame exceeds the drawable on some axis, using the larger ratio.
        // Example: a 300x600 frame and a 300x300 drawable give max(1, 2) = 2, a 600x600 image
        // whose right 300 pixels fall outside. A drawable bigger on both axes stays at scale 1.
        if (frameWidth > drawableWidth || frameHeight > drawableHeight) {
            scale = Math.max(frameWidth / drawableWidth, frameHeight / drawableHeight);
        }

        Matrix m = getImageMatrix();
        // setScale replaces the whole matrix, and pivot 0,0 keeps the top-left corner fixed, so
        // there is no translation.
        m.setScale(scale, scale, 0, 0);
        setImageMatrix(m);

        return super.setFrame(l, t, r, b);
    }
}
