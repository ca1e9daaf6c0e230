/*
 * An ObservableScrollView whose scrolling by touch can be switched off with setLocked. While the
 * flag is set, touches reach its children untouched and any event that comes back to this view is
 * swallowed instead of scrolling.
 */
package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralanor.coffeeshop.view.ObservableScrollView;

public class LockableObservableScrollView extends ObservableScrollView {

    /**
     * Defaults to false, so scrolling works until setLocked(true) is called.
     */
    private boolean locked = false;

    public LockableObservableScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public LockableObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // While locked, interception is disabled and touch events are consumed without being handled.

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // When locked, the superclass is skipped entirely, so it can never start a drag and take
        // the gesture from a child.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // True while locked marks the event handled without scrolling, which also stops it from
        // bubbling to the parent.
        return locked || super.onTouchEvent(event);
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
}
