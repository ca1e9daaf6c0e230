/*
 * A ViewPager whose swiping between pages can be blocked with setLocked, while page content still
 * gets touches. Only the two-argument constructor is provided.
 */
package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    /**
     * False by default, so swiping works until locked.
     */
    private boolean locked = false;

    public LockableViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // While locked, interception is disabled and touch events are consumed without being handled.

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // While locked the pager never intercepts, so a horizontal drag stays with the page's
        // views.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Locked claims the event without paging and keeps it from reaching parents.
        return locked || super.onTouchEvent(event);
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
}
