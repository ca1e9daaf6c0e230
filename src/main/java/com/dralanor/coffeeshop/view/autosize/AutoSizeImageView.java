/*
 * Image view that, when its height is unconstrained, sets the height from the measured width and
 * the drawable's aspect ratio, or from the expected size when no drawable is set. With a fixed or
 * bounded height it keeps the default measurement.
 */
package com.dralanor.coffeeshop.view.autosize;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AutoSizeImageView extends ImageView {

    private int expectedWidth;
    private int expectedHeight;

    public AutoSizeImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public AutoSizeImageView(final Context context,
            final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    private void adjustHeightToDrawable() {
        int width = getDrawable() != null ? getDrawable().getIntrinsicWidth() : expectedWidth;
        int height = getDrawable() != null ? getDrawable().getIntrinsicHeight() : expectedHeight;

        // For example, a width of 300 with a 400 by 200 drawable gives 300 * 200 / 400 = 150.
        int adjustedHeight = (int) ((float) getMeasuredWidth() * height / width);
        setMeasuredDimension(getMeasuredWidth(), adjustedHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            adjustHeightToDrawable();
        }
    }

    /**
     * Expected sizes are used only when no drawable is set, and they give the ratio, not the final
     * height.
     */
    public void setExpectedHeight(int expectedHeight) {
        this.expectedHeight = expectedHeight;
    }

    public void setExpectedWidth(int expectedWidth) {
        this.expectedWidth = expectedWidth;
    }
}
