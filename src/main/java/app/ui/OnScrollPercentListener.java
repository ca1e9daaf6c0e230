/*
 * Forwards each NestedScrollView scroll event to onScrolled. It then reports the vertical position
 * as a percentage of how far the content can scroll.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public abstract class OnScrollPercentListener implements NestedScrollView.OnScrollChangeListener {

    public abstract void onScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    public abstract void onScrollPercent(double percent);

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        onScrolled(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
        // Vertical offset relative to the scrollable range of the first child, in percent.
        int scrollRange = scrollView.getChildAt(0).getBottom() - scrollView.getHeight();
        // If the content is no taller than the view, the range is zero or less, and no percent is
        // reported; this also avoids dividing by zero. The view must have a child, because
        // getChildAt(0) otherwise yields null.
        if (scrollRange > 0) {
            // Example: with the child's bottom at 3000 and a view height of 1000, the range is
            // 2000, so scrollY 500 gives 25.0.
            double scrollPercent = (float) scrollY / scrollRange * 100.0d;
            onScrollPercent(scrollPercent);
        }
    }

}
