package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

/**
 * A TouchThroughPaddingScrollView is just like a ScrollView, but it ignores touch events that are in the view's top padding.
 */
public class TouchThroughPaddingScrollView extends ScrollView {

    public TouchThroughPaddingScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingScrollView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The threshold is paddingTop minus the scroll offset. The ignored band therefore shrinks
        // as content scrolls and vanishes once scrolled past the padding.
        if (event != null && event.getY() < getPaddingTop() - getScrollY()) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
