/*
 * Computes how much of the first child, counting its top and bottom margins, fits in the scroll
 * view's padded viewport, as a whole percentage.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public abstract class NestedScrollViewKt {
    public static final int getScrollPercentage(NestedScrollView view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view.getChildCount() <= 0) {
            // An empty scroll view reports 0.
            return 0;
        }
        View scrollView = view.getChildAt(0);
        int scrollViewHeight = scrollView.getHeight();
        Intrinsics.checkNotNull(scrollView);
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        int marginBottom = 0;
        int heightWithTopMargin = scrollViewHeight + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0);
        ViewGroup.LayoutParams childLayoutParams = scrollView.getLayoutParams();
        if (childLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) childLayoutParams).bottomMargin;
        }
        int childHeightWithMargins = heightWithTopMargin + marginBottom;
        // A 1000 px view with no padding over a 2000 px child gives 50; a child shorter than the
        // viewport gives more than 100, and a zero-height child without margins under a non-empty
        // viewport divides by zero, which the int cast turns into Integer.MAX_VALUE.
        return (int) ((float) ((view.getHeight() - view.getPaddingTop()) - view.getPaddingBottom()) / childHeightWithMargins * 100);
    }
}
