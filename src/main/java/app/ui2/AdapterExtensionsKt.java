/*
 * Runs an action once, the next time the adapter reports inserted items, through a data observer
 * that removes itself.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdapterExtensionsKt {
    public static final void runOnNextItemInserted(final RecyclerView.Adapter<?> adapter, final Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(adapter, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Unregistering before invoking limits the action to a single run; other kinds of
                // change leave the observer registered until an insert arrives.
                adapter.unregisterAdapterDataObserver(this);
                action.invoke();
            }
        });
    }
}
