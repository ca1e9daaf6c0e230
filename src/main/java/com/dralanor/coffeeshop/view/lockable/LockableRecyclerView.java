/*
 * A RecyclerView whose touch scrolling can be frozen with setLocked while its items still receive
 * touches. The locked flag gates both touch callbacks, each of which otherwise defers to
 * RecyclerView.
 */
package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LockableRecyclerView extends RecyclerView {

    /**
     * False by default, so the list scrolls normally until locked.
     */
    private boolean locked = false;

    public LockableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // While locked, interception is disabled and touch events are consumed without being handled.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With locked set, RecyclerView is not asked, so it never intercepts a drag from an item
        // view.
        return !locked && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Locked returns true before RecyclerView runs, so no scroll or fling starts and the event
        // stops here.
        return locked || super.onTouchEvent(e);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
