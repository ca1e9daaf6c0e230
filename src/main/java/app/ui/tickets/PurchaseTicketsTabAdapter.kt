package app.ui.tickets

import adapter.GenericViewModelAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.RosterListBinding
import dp.BindingListAdapter
import tabs.TabsView

/**
 * The event list of the ticket purchase screen: the promotion-category picker first while it
 * shows, then one row an event, with its promotion cards below it when it has some.
 */
class PurchaseTicketsTabAdapter(private val categoriesPicker: TabsView) : GenericViewModelAdapter<Any>({ item: Any ->
    when {
        item is TabsView -> R.layout.common_buttons_picker_holder
        else -> R.layout.tickets_purchase_tickets_item
    }
}) {

    override fun submitList(list: MutableList<Any?>?) {
        super.submitList(
            if (list == null || categoriesPicker.isHidden() == true) list
            else mutableListOf<Any?>(categoriesPicker).apply { addAll(list) }
        )
    }

    /** An event row's promotions list shows its cards as the Tickets tab's next event does (TicketsTabAdapter). */
    override fun bindViewHolder(holder: BindingListAdapter.BindingViewHolder, position: Int) {
        (holder.binding as? RosterListBinding)?.recyclerList?.takeIf { it.adapter == null }?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GenericViewModelAdapter<Any>(R.layout.event_card)
        }
        super.bindViewHolder(holder, position)
    }
}
