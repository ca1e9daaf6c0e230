/*
 * Adds fixed spacing around each RecyclerView item: always on the right, and on top and bottom too
 * when includeVerticalEdges is set.
 */
package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private final boolean includeVerticalEdges;

    public SpacingDecoration(int spacing, boolean includeVerticalEdges) {
        this.spacing = spacing;
        this.includeVerticalEdges = includeVerticalEdges;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Kotlin's null checks reject a null argument before any offset is set.
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The left edge is never set here.
        outRect.right = spacing;
        if (includeVerticalEdges) {
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }
}
