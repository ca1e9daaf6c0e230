/*
 * A RelativeLayout that makes ViewGroup's attach and detach hooks public. Each hook is followed by
 * requestLayout and invalidate, so a child moved in or out without a full add or remove is
 * measured and drawn again. A detach also records the child's layout params.
 */
package com.dralanor.coffeeshop.view.detachable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class DetachableRelativeLayout extends RelativeLayout {

    public interface DetachableListener {
    }
    private ViewGroup.LayoutParams savedLayoutParams;

    public DetachableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
        requestLayout();
        invalidate();
    }

    @Override
    public void detachViewFromParent(View child) {
        super.detachViewFromParent(child);
        requestLayout();
        invalidate();
        // Read after the detach. It holds the params of the most recently detached child only.
        savedLayoutParams = child.getLayoutParams();
    }

    public void setDetachableListener(DetachableListener detachableListener) {
    }
}
