package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list to one item, as the home feed does when its view model asks for a card by id.
 */
public final class RecyclerScrollHelper {
    private RecyclerScrollHelper() {
    }

    public static void scrollToItem(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }
}
