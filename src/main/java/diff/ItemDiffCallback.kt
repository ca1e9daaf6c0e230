package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.button.DiffItem

/** Diffs list items: the same item by DiffItem.isSameAs (else equals), the same content by equals. */
class ItemDiffCallback<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        if (oldItem is DiffItem && newItem is DiffItem) oldItem.isSameAs(newItem) else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
