/*
 * Calls a function with each item and its adapter position for a RecyclerView backed by a
 * ListAdapter and a LinearLayoutManager, and pages a snapping list forward. The two iteration
 * helpers differ only in which LinearLayoutManager methods supply the first and last positions:
 * visible or completely visible. Each hands the adapter and layout manager, null when they are not
 * those types, to ListAdapterUtils.forEachItem together with the callback that does the walk.
 */
package app.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import ui.statusbar.ListAdapterUtils;

public abstract class RecyclerViewKt {
    public static final void forEachVisibleItem(RecyclerView view, final Function2<Object, ? super Integer, Unit> function) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(function, "function");
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        // Any adapter that is not a ListAdapter, including no adapter, becomes null here, as does
        // any layout manager that is not a LinearLayoutManager in the next call.
        final ListAdapter listAdapter = adapter instanceof ListAdapter ? (ListAdapter) adapter : null;
        ListAdapterUtils.forEachItem(listAdapter, view.getLayoutManager() instanceof LinearLayoutManager ? (LinearLayoutManager) view.getLayoutManager() : null, new Function2<ListAdapter<Object, ?>, LinearLayoutManager, Unit>() {
            @Override
            public Unit invoke(ListAdapter<Object, ?> safeAdapter, LinearLayoutManager safeLayoutManager) {
                Intrinsics.checkNotNullParameter(safeAdapter, "safeAdapter");
                Intrinsics.checkNotNullParameter(safeLayoutManager, "safeLayoutManager");
                // Either position is RecyclerView.NO_POSITION, -1, when no item qualifies.
                Pair<Integer, Integer> positions = new Pair<>(Integer.valueOf(safeLayoutManager.findFirstVisibleItemPosition()), Integer.valueOf(safeLayoutManager.findLastVisibleItemPosition()));
                int first = positions.component1().intValue();
                int last = positions.component2().intValue();
                // IntRange is inclusive at both ends, so first 2 and last 4 visit 2, 3 and 4;
                // first -1 and last -1 give just -1, which the filter below removes.
                Iterable<Integer> range = new IntRange(first, last);
                List<Integer> validPositions = new ArrayList<>();
                for (Integer position : range) {
                    int it = position.intValue();
                    // Dropping negatives keeps NO_POSITION from ever reaching
                    // getCurrentList().get.
                    if (it >= 0) {
                        validPositions.add(position);
                    }
                }
                for (Integer position : validPositions) {
                    int index = position.intValue();
                    // Positions index the adapter's current list directly, so they must lie within
                    // it; a position past its end makes get throw. Null items are skipped without
                    // a call.
                    Object obj = safeAdapter.getCurrentList().get(index);
                    if (obj != null) {
                        function.invoke(obj, Integer.valueOf(index));
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final void forEachCompletelyVisibleItem(RecyclerView view, final Function2<Object, ? super Integer, Unit> function) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(function, "function");
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        final ListAdapter listAdapter = adapter instanceof ListAdapter ? (ListAdapter) adapter : null;
        ListAdapterUtils.forEachItem(listAdapter, view.getLayoutManager() instanceof LinearLayoutManager ? (LinearLayoutManager) view.getLayoutManager() : null, new Function2<ListAdapter<Object, ?>, LinearLayoutManager, Unit>() {
            @Override
            public Unit invoke(ListAdapter<Object, ?> safeAdapter, LinearLayoutManager safeLayoutManager) {
                Intrinsics.checkNotNullParameter(safeAdapter, "safeAdapter");
                Intrinsics.checkNotNullParameter(safeLayoutManager, "safeLayoutManager");
                // Only fully visible items count, so an item clipped at either edge is left out,
                // and both ends are NO_POSITION when no item is fully shown.
                Pair<Integer, Integer> positions = new Pair<>(Integer.valueOf(safeLayoutManager.findFirstCompletelyVisibleItemPosition()), Integer.valueOf(safeLayoutManager.findLastCompletelyVisibleItemPosition()));
                int first = positions.component1().intValue();
                int last = positions.component2().intValue();
                Iterable<Integer> range = new IntRange(first, last);
                List<Integer> validPositions = new ArrayList<>();
                for (Integer position : range) {
                    int it = position.intValue();
                    if (it >= 0) {
                        validPositions.add(position);
                    }
                }
                for (Integer position : validPositions) {
                    int index = position.intValue();
                    Object obj = safeAdapter.getCurrentList().get(index);
                    if (obj != null) {
                        function.invoke(obj, Integer.valueOf(index));
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final void scrollToNextPage(RecyclerView view, PagerSnapHelper pagerSnapHelper) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(pagerSnapHelper, "pagerSnapHelper");
        // getSnappedPosition yields NO_POSITION without a layout manager or snap view, and paging
        // then does nothing; otherwise a snapped position of 3 smooth-scrolls to 4.
        int currentPosition = SnapHelperKt.getSnappedPosition(pagerSnapHelper, view);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return;
        }
        view.smoothScrollToPosition(currentPosition + 1);
    }
}
