/*
 * DiffUtil item callback for ViewModel2 lists: the two framework checks delegate to itemsMatch and
 * contentsMatch.
 */
package dp;

import androidx.recyclerview.widget.DiffUtil;

import app.viewmodel2.ViewModel2;

import kotlin.jvm.internal.Intrinsics;

public final class BindingDiffCallback extends DiffUtil.ItemCallback<ViewModel2> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(ViewModel2 oldItem, ViewModel2 newItem) {
        return itemsMatch(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(ViewModel2 oldItem, ViewModel2 newItem) {
        return contentsMatch(oldItem, newItem);
    }

    /**
     * Rejects null items, then returns false, so any pair of items counts as changed.
     */
    public boolean contentsMatch(ViewModel2 oldItem, ViewModel2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return false;
    }

    /**
     * Rejects null items, then returns false, so DiffUtil never pairs an old item with a new one
     * and treats each new list as removals followed by insertions.
     */
    public boolean itemsMatch(ViewModel2 oldItem, ViewModel2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return false;
    }
}
