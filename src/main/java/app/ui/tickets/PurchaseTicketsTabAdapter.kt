package app.ui.tickets

import adapter.GenericViewModelAdapter
import app.R
import app.eventcard.TicketItem
import tabs.TabsView

/**
 * The event list of the ticket purchase screen: the promotion-category picker first while it
 * shows, then one row an event, with its promotions when it has some.
 */
class PurchaseTicketsTabAdapter(private val categoriesPicker: TabsView) : GenericViewModelAdapter<Any>({ item: Any ->
    when {
        item is TabsView -> R.layout.common_buttons_picker_holder
        item is TicketItem && !item.promotions.isNullOrEmpty() -> R.layout.tickets_purchase_tickets_item_promotion
        else -> R.layout.tickets_purchase_tickets_item
    }
}) {

    override fun submitList(list: MutableList<Any?>?) {
        super.submitList(
            if (list == null || categoriesPicker.isHidden() == true) list
            else mutableListOf<Any?>(categoriesPicker).apply { addAll(list) }
        )
    }
}
