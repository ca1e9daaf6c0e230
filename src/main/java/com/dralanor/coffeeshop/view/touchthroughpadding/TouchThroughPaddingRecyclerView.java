package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A TouchThroughPaddingRecyclerView is just like a RecyclerView, but it ignores touch events that are above its
 * first laid out child.
 */
public class TouchThroughPaddingRecyclerView extends RecyclerView {

    public TouchThroughPaddingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingRecyclerView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This compares against the first attached child, not necessarily adapter position 0. If
        // that child is at y 300, a touch at y 120 passes through. With no children, nothing is
        // ignored.
        if (event != null && getLayoutManager().getChildCount() > 0 && getLayoutManager().getChildAt(0) != null && event.getY() < getLayoutManager().getChildAt(0).getY()) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
