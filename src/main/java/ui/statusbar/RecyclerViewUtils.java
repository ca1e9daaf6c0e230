package ui.statusbar;

import androidx.recyclerview.widget.RecyclerView;

/** Helpers on a RecyclerView. */
public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    /** Removes every item decoration of the list. */
    public static void removeItemDecorations(RecyclerView recyclerView) {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }
}
