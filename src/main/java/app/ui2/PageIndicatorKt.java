/*
 * Keeps a page indicator's selected dot in step with the RecyclerView item that a SnapHelper
 * settles on, by adding a SnapPositionListener whose callback forwards each reported position to
 * setSelected.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.rd.PageIndicatorView;

import app.ui.SnapPositionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PageIndicatorKt {
    public static final void linkPageIndicator(final PageIndicatorView indicatorView, SnapHelper snapHelper, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(indicatorView, "<this>");
        Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.addOnScrollListener(new SnapPositionListener(snapHelper, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                // The Kotlin Function1 entry point unboxes the position and delegates to the int
                // overload, returning Unit as the interface requires.
                invoke(num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int it) {
                indicatorView.setSelected(it);
            }
        }));
    }
}
