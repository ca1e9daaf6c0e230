/*
 * Lists orders on the select order screen, one row per DisplayableOrder. Each row shows the order
 * id, puts the first section/seat pair into the row's own views and inflates one extra view per
 * remaining pair. A tap reports the row's adapter position to the click callback. Section strings
 * are split on "_" into section, row and a streaming flag.
 */
package com.dranotix.presencesdk.event_tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranotix.presencesdk.R

/**
 * Adapter for Select Order screen
 */
internal class OrderSelectorAdapter(
    private val orders: List<DisplayableOrder>,
    private val clickListener: (index: Int) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<OrderSelectorAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderSelectorAdapter.ViewHolder {
        // Rows are inflated with attachToRoot false because RecyclerView adds them to the parent
        // itself. The same inflater goes to the holder so it can inflate extra section rows during
        // bind.
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            layoutInflater.inflate(R.layout.presence_sdk_select_order_item, parent, false),
            clickListener, layoutInflater
        )
    }

    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orders[position])
    }


    /**
     * Holds a single row view and rebinds it whenever RecyclerView recycles it for a different
     * order.
     */
    class ViewHolder(
        private val view: View,
        private val clickListener: (index: Int) -> Unit,
        private val layoutInflater: LayoutInflater
    ) : RecyclerView.ViewHolder(view) {

        fun bind(orderData: DisplayableOrder) {
            view.findViewById<TextView>(R.id.presence_sdk_order_id)!!.text = orderData.orderId
            setSectionAndSeat(
                view,
                if (orderData.sections.isEmpty()) Pair("", "") else orderData.sections.first()
            )
            val otherSectionsView = view.findViewById<LinearLayout>(
                R.id.presence_sdk_other_sections
            )!!
            // Holders are reused, so clearing first stops the extra section rows of a previously
            // bound order from piling up.
            otherSectionsView.removeAllViews()
            if (orderData.hasAdditionalSections()) {
                // The loop starts at 1 because index 0 is already shown in the row's own views.
                // With three sections it inflates views for indices 1 and 2.
                for (i in 1..orderData.sections.size - 1) {
                    val otherSectionView = layoutInflater.inflate(
                        R.layout.presence_sdk_select_order_section_seat,
                        otherSectionsView,
                        false
                    )
                    setSectionAndSeat(otherSectionView, orderData.sections.get(i))
                    otherSectionsView.addView(otherSectionView)
                }
            }
            // adapterPosition is read when the tap happens, not at bind time, so the callback gets
            // the row's current position.
            view.setOnClickListener { clickListener.invoke(adapterPosition) }
        }


        private fun setSectionAndSeat(view: View, sectionSeat: Pair<String, String>) {
            // "101_A_true" gives section "101", row "A" and streaming true. "101" gives an empty
            // row and not streaming. toBoolean is true only for "true", ignoring case.
            val sectionRow = sectionSeat.first.split("_")
            val section = if (sectionRow.isNotEmpty()) sectionRow.first() else ""
            val row = if (sectionRow.size > 1) sectionRow[1] else ""
            val isStreaming = if (sectionRow.size > 2) sectionRow[2].toBoolean() else false
            val secRowText = getSecRowText(section, row, isStreaming)
            val sectionTextView = view.findViewById<TextView>(R.id.presence_sdk_section)!!
            if (secRowText.isNotBlank()) {
                sectionTextView.visibility = View.VISIBLE
                sectionTextView.text = secRowText
            } else {
                sectionTextView.visibility = View.GONE
            }
            val seat = sectionSeat.second
            val seatTextView = view.findViewById<TextView>(R.id.presence_sdk_seat)!!
            // Streaming entries never show a seat, even when one is present.
            if (seat.isNotBlank() && !isStreaming) {
                seatTextView.visibility = View.VISIBLE
                seatTextView.text = view.context.getString(
                    R.string.precense_sdk_seat_holder,
                    seat
                )
            } else {
                seatTextView.visibility = View.GONE
            }
        }

        /**
         * Streaming entries use the raw section and row. Others are wrapped in the section and row
         * placeholder strings. The row is always prefixed with a space, and an empty result hides
         * the section view.
         */
        private fun getSecRowText(section: String, row: String, isStreaming: Boolean) = StringBuilder().apply {
            if (section.isNotBlank()) {
                if (isStreaming) append(section) else append(
                    view.context.getString(
                        R.string.presence_sdk_sec_placeholder,
                        section
                    )
                )
            }
            if (row.isNotBlank()) {
                when (isStreaming) {
                    true -> append(" $row")
                    false -> append(" ${view.context.getString(R.string.presence_sdk_row_placeholder, row)}")
                }
            }
        }.toString()
    }
}
