/*
 * Bottom sheet that lists orders so the user can pick one. Orders arrive as a parcelable list in
 * the fragment arguments. onViewCreated condenses them into one row per order, with seats grouped
 * by location, and a tap reports the matching original order to the listener given to setListener.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.presencesdk.R
import com.dranotix.tickets.base.TmxBaseBottomSheetFragment

internal class SelectOrdersDialogView : TmxBaseBottomSheetFragment() {

    companion object {

        const val TAG = "SelectOrdersDialogView"
        private const val ORDERS = "ORDERS"

        fun newInstance(
            orders: ArrayList<OrderData>
        ): SelectOrdersDialogView {
            val args = Bundle()
            args.putParcelableArrayList(ORDERS, orders)
            val fragment = SelectOrdersDialogView()
            fragment.arguments = args
            return fragment
        }

        /**
         * Copies the list into an ArrayList, which putParcelableArrayList requires.
         */
        fun newInstance(context: Context, orders: List<OrderData>): SelectOrdersDialogView =
            newInstance(ArrayList(orders))
    }

    /**
     * This must be set before a row is tapped, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderSelectorListener: OrderSelectorListener

    fun setListener(orderSelectorListener: OrderSelectorListener) {
        this.orderSelectorListener = orderSelectorListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHeight(510.0f)
        return inflater.inflate(R.layout.presence_sdk_select_orders_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderSelectorRecyclerview =
            view.findViewById<RecyclerView>(R.id.presence_sdk_rv_select_orders)!!

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        orderSelectorRecyclerview.layoutManager = layoutManager

        // Missing arguments give an empty list and so an empty selector.
        val orders = (arguments?.getParcelableArrayList<OrderData>(ORDERS))?.toList() ?: emptyList()
        val displayableOrders = orders.map { order ->
            val seatLocations = mutableMapOf<String, String>()
            order.tickets.forEach { ticket ->
                val key = ticket.mSectionLabel + "_" + ticket.mRowLabel + "_" + ticket.isSeatTypeGA()
                val value = ticket.mSeatLabel.orEmpty()
                if (seatLocations[key] == null)
                    seatLocations[key] = value
                else
                    seatLocations[key] = "${seatLocations[key]}, ${value}"
            }
            // The map keeps insertion order, so groups appear in ticket order. A null order or
            // legacy id gives an empty id.
            DisplayableOrder(order.order?.legacyOrderId.orEmpty(), seatLocations.toList())
        }

        // Positions match indexes in orders because displayableOrders is mapped from it one to
        // one.
        val adapter = OrderSelectorAdapter(displayableOrders) { position ->
            orderSelectorListener.select(orders[position])
        }

        orderSelectorRecyclerview.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OrderSelectorListener {
        fun select(orderData: OrderData)
    }
}
