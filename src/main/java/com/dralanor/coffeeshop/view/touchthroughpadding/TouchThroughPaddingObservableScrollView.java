package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralanor.coffeeshop.view.ObservableScrollView;

/**
 * A TouchThroughPaddingObservableScrollView is just like an ObservableScrollView, but it ignores touch events that are in the
 * view's top padding.
 */
public class TouchThroughPaddingObservableScrollView extends ObservableScrollView {

    public TouchThroughPaddingObservableScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchThroughPaddingObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch for views behind this one. A null event is passed on to
        // super.
        if (event != null && event.getY() < getPaddingTop() - getScrollY()) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
