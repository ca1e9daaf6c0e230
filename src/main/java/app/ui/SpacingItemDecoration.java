/*
 * Sets horizontal gaps around RecyclerView items. The first item's left side and the last item's
 * right side get edgeSpacing, and every other side gets half of spacing, so two neighbours
 * together make up the gap.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edgeSpacing;

    public SpacingItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // RecyclerView's default implementation zeroes outRect, so top and bottom stay 0.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount() - 1;
        int middleSpacing = this.spacing / 2;
        // Example: spacing 16, edgeSpacing 24, three items: item 0 gets 24/8, item 1 gets 8/8,
        // item 2 gets 8/24. Odd spacing truncates, so 15 gives 7 per side. A single item gets
        // edgeSpacing on both sides.
        outRect.left = position == 0 ? this.edgeSpacing : middleSpacing;
        outRect.right = position == count ? this.edgeSpacing : middleSpacing;
    }
}
