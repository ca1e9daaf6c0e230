package app.evnerex

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.viewmodel2.ViewModel2

/** Diffs the images of the daily-viewing badge: the same image and the same content by equals. */
class EvneRexItemCallback : DiffUtil.ItemCallback<ViewModel2>() {
    override fun areItemsTheSame(oldItem: ViewModel2, newItem: ViewModel2): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ViewModel2, newItem: ViewModel2): Boolean = oldItem == newItem
}
