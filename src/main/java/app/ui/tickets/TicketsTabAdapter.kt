/*
 * Shows a mixed list of ticket-screen items in one RecyclerView, choosing each row's layout from
 * the item's runtime class. getItemViewType maps the item class to the ordinal of a private enum.
 * onCreateViewHolder turns that ordinal into an inflated data-binding holder. onBindViewHolder
 * casts the item back to the matching type and hands it to that holder. ListAdapter diffs updates
 * with TicketOptionDiffCallback, so new lists arrive through submitList.
 */
package app.ui.tickets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.R
import app.databinding.HeaderBinding2
import app.databinding.LabelBinding2
import app.databinding.TimerCardBinding
import app.eventcard.EventCardContent
import app.tickets.TicketOptionItem
import app.tickets.ActionCardItem as TicketProductViewModel
import app.tickets.TicketsScreenViewModel2 as TicketTabNextEventViewModel
import app.tickets.TitledItem as TicketTabTitleViewModel

import adapter.GenericViewModelAdapter
import app.ui.recycler.TicketOptionDiffCallback

class TicketsTabAdapter : ListAdapter<TicketOptionItem, RecyclerView.ViewHolder>(TicketOptionDiffCallback()) {

    /**
     * An item of any other class gets -1 from getItemViewType, which falls to the else branch here
     * and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TicketViewType.NEXT_EVENT.ordinal -> createNextEventViewHolder(parent)
                TicketViewType.TITLE.ordinal -> createTitleViewHolder(parent)
                TicketViewType.PRODUCT.ordinal -> createProductViewHolder(parent)
                else -> throw RuntimeException("TicketsTabAdapter onCreateViewHolder invalid view type")
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // These casts hold because the holder was created for the view type that
            // getItemViewType derived from this same item's class. A holder matching no branch is
            // left unbound.
            holder is NextEventViewHolder -> holder.bind(item as TicketTabNextEventViewModel)
            holder is TitleViewHolder -> holder.bind(item as TicketTabTitleViewModel)
            holder is ProductViewHolder -> holder.bind(item as TicketProductViewModel)
        }
    }

    /**
     * For example, a TitledItem yields TITLE.ordinal, which is 2, and onCreateViewHolder matches
     * that same ordinal to build a TitleViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TicketTabNextEventViewModel -> TicketViewType.NEXT_EVENT.ordinal
            is TicketTabTitleViewModel -> TicketViewType.TITLE.ordinal
            is TicketProductViewModel -> TicketViewType.PRODUCT.ordinal
            else -> -1
        }
    }

    /**
     * Declaration order fixes the ordinals used as view types: NEXT_EVENT 0, PRODUCT 1, TITLE 2.
     */
    private enum class TicketViewType {
        NEXT_EVENT, PRODUCT, TITLE
    }

    /**
     * Each creator inflates with attachToParent false, because RecyclerView adds the row view
     * itself.
     */
    private fun createNextEventViewHolder(parent: ViewGroup): NextEventViewHolder =
        HeaderBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                NextEventViewHolder(it)
            }


    private fun createTitleViewHolder(parent: ViewGroup): TitleViewHolder =
        LabelBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                TitleViewHolder(it)
            }


    private fun createProductViewHolder(parent: ViewGroup): ProductViewHolder =
        TimerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                ProductViewHolder(it)
            }


    //region itemViews
    inner class NextEventViewHolder(private val binding: HeaderBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nextEventViewModel: TicketTabNextEventViewModel) {
            binding.apply {
                // Stores the item in binding variable id 5, and executePendingBindings applies it
                // at once so the row shows current data before layout.
                setVariable(5, nextEventViewModel)
                executePendingBindings()
                // A new layout manager and adapter are set on every bind, so a recycled holder
                // gets a fresh nested list setup each time.
                header.recyclerList.layoutManager = LinearLayoutManager(binding.root.context)
                // The lambda picks a layout per nested item: EventCardContent uses event_card and
                // any other type throws.
                header.recyclerList.adapter = GenericViewModelAdapter<Any>(
                        { viewModel ->
                            when (viewModel) {
                                is EventCardContent -> R.layout.event_card
                                else -> {
                                    throw IllegalStateException("Unknown view model type: ${viewModel.javaClass}")
                                }
                            }
                        }
                )
            }
        }
    }

    /**
     * Title and product holders follow the same pattern: set variable 5, then flush the bindings
     * immediately.
     */
    private inner class TitleViewHolder(private val binding: LabelBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(titleViewModel: TicketTabTitleViewModel) {
            binding.apply {
                setVariable(5, titleViewModel)
                executePendingBindings()
            }
        }
    }

    private inner class ProductViewHolder(private val binding: TimerCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ticketsProductViewModel: TicketProductViewModel) {
            binding.apply {
                setVariable(5, ticketsProductViewModel)
                executePendingBindings()
            }
        }
    }

}
