/*
 * A ScrollView whose touch scrolling can be turned off with setLocked. While locked, children keep
 * receiving touches and events reaching this view are absorbed without scrolling.
 */
package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class LockableScrollView extends ScrollView {

    /**
     * Initially false, giving ordinary ScrollView behaviour.
     */
    private boolean locked = false;

    public LockableScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    // While locked, interception is disabled and touch events are consumed without being handled.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Locked skips ScrollView's check, so a vertical drag over a child is never taken over by
        // the scroll view.
        return !locked && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Locked consumes the event before ScrollView sees it, so no scroll happens and parents do
        // not get it.
        return locked || super.onTouchEvent(e);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
