package com.dordetro.app.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls action with each view model of type T that the list adapter shows on screen now, and its
 * position.
 */
inline fun <reified T> RecyclerView.forEachViewModel(action: (T, Int) -> Unit) {
    val items = (adapter as? ListAdapter<*, *>)?.currentList ?: return
    val manager = layoutManager as? LinearLayoutManager ?: return
    val first = manager.findFirstVisibleItemPosition()
    if (first < 0) return
    for (position in first..minOf(manager.findLastVisibleItemPosition(), items.size - 1)) {
        (items[position] as? T)?.let { action(it, position) }
    }
}
