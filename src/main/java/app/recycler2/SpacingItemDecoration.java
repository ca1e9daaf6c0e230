/*
 * RecyclerView decoration that gives every item the same spacing on all four sides. For example,
 * spacing 8 leaves 16 between neighbours and 8 at the list edges. Each parameter is checked with
 * Kotlin's Intrinsics, which throws when it is null.
 */
package app.recycler2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

   private final int spacing;

   public SpacingItemDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      outRect.left = spacing;
      outRect.right = spacing;
      outRect.top = spacing;
      outRect.bottom = spacing;
   }
}
