/*
 * A FrameLayout subclass whose constructors pass context, attributes and style straight to
 * FrameLayout, and which overrides both touch callbacks and adds a setter taking a TouchHandler.
 */
package com.dralanor.coffeeshop.view.touchhandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ym.TouchHandler;

public class TouchHandlerFrameLayout extends FrameLayout {

    public TouchHandlerFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHandlerFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        throw null;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        throw null;
    }

    public void setTouchHandler(final TouchHandler touchHandler) {
    }
}
