/*
 * A CoordinatorLayout that can be switched into a locked mode with setLocked, in which it neither
 * takes touches from its children nor runs CoordinatorLayout's own touch handling. One flag is
 * read on every touch callback, so a change applies from the next event.
 */
package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LockableCoordinatorLayout extends CoordinatorLayout {

    /**
     * Starts false, so the layout acts as a plain CoordinatorLayout until setLocked(true) is
     * called.
     */
    private boolean locked = false;

    public LockableCoordinatorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableCoordinatorLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // While locked, interception is disabled and touch events are consumed without being handled.

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Short-circuit: while locked the superclass is never consulted, so it sees none of these
        // events and children keep the gesture.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning true while locked claims the event, so it is not handed back up to parent
        // views, and the superclass never sees it.
        return locked || super.onTouchEvent(event);
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
}
