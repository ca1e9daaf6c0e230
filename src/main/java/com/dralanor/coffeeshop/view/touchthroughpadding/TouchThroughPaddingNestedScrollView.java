package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A TouchThroughPaddingNestedScrollView is just like a NestedScrollView, but it ignores touch events that are in the
 * view's top padding.
 */
public class TouchThroughPaddingNestedScrollView extends NestedScrollView {

    public TouchThroughPaddingNestedScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchThroughPaddingNestedScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The ignored band moves up as content scrolls. With paddingTop 200 and scrollY 50,
        // touches above y 150 are ignored. Once scrollY reaches paddingTop, nothing is ignored.
        if (event != null && event.getY() < getPaddingTop() - getScrollY()) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
