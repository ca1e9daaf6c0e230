package adapters

import adapter.GenericViewModelAdapter
import android.view.ViewGroup
import dp.BindingListAdapter

/**
 * Carousel adapter of the game summary's three stars: every card gets the same given width.
 */
class StarsAdapter(layoutId: Int, private val itemWidth: Int) : GenericViewModelAdapter<Any>(layoutId) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder =
        super.onCreateViewHolder(parent, viewType).apply {
            itemView.layoutParams.width = itemWidth
        }
}
