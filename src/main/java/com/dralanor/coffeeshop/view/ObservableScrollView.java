/*
 * Scroll view that, when a touch ends or is cancelled, polls its scroll position every 50 ms until
 * two samples match, which marks the point where scrolling has settled. It also catches
 * IllegalArgumentException from the platform touch handling and reports that event as not handled.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private int lastScrollY;
    // Polls the scroll position until it stops changing
    private Runnable scrollSettleCheck = new Runnable() {
        @Override
        public void run() {
            // Example: released at 400, a reading of 520 after 50 ms reposts the check; 520 again
            // after 100 ms ends the chain.
            final int scrollY = getScrollY();
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                ObservableScrollView.this.postDelayed(this, 50);
            }
        }
    };

    public interface ScrollViewListener {
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Seeds the last position at release so the first check compares against it; if
                // nothing moved, the chain ends after one check.
                lastScrollY = getScrollY();
                postDelayed(scrollSettleCheck, 50);
        }

        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void setScrollViewListener(final ObservableScrollView.ScrollViewListener scrollViewListener) {
    }
}
