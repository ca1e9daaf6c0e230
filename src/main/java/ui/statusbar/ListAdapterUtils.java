package ui.statusbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function2;

/** Runs a block over a list's adapter and layout manager when it has both. */
public final class ListAdapterUtils {
    private ListAdapterUtils() {
    }

    /** Calls block with the adapter and the layout manager; does nothing when either is null. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void forEachItem(ListAdapter adapter, LinearLayoutManager layoutManager, Function2 block) {
        if (adapter != null && layoutManager != null) {
            block.invoke(adapter, layoutManager);
        }
    }
}
