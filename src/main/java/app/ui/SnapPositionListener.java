/*
 * RecyclerView scroll listener that asks SnapHelperKt.getSnappedPosition for a position whenever
 * scrolling stops. It passes that position to a Kotlin callback if it differs from the last one
 * reported. snapPosition holds the last reported value.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.ui2.SnapHelperKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SnapPositionListener extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private Function1 listener;
    private int snapPosition;

    public SnapPositionListener(final SnapHelper snapHelper, final Function1<? super Integer, kotlin.Unit> onSnapPositionChangeListener) {
        super();
        Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
        Intrinsics.checkNotNullParameter(onSnapPositionChangeListener, "onSnapPositionChangeListener");

        this.snapHelper = snapHelper;
        this.listener = onSnapPositionChangeListener;
        // Starts at NO_POSITION so the first idle reports whatever position getSnappedPosition
        // returns, unless that is also NO_POSITION.
        this.snapPosition = RecyclerView.NO_POSITION;
    }

    private void updateSnapPosition(final RecyclerView recyclerView) {
        int newSnapPositionIndex = SnapHelperKt.getSnappedPosition(this.snapHelper, recyclerView);
        // Equal positions are skipped. Example: an idle at 3 reports 3, a later idle at 3 is
        // silent, and an idle at 4 reports 4.
        if (this.snapPosition != newSnapPositionIndex) {
            this.listener.invoke(newSnapPositionIndex);
            // The position is stored only after the callback returns; if the callback throws, the
            // old value stays and the next idle tries again.
            this.snapPosition = newSnapPositionIndex;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Positions passed during a fling or drag are never reported.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.updateSnapPosition(recyclerView);
        }
    }
}
