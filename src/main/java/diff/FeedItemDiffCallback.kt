package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.list.FeedItem

/** Diffs the items of the news list: the same item by isSameAs, the same content by equals. */
class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem.isSameAs(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem == newItem
}
