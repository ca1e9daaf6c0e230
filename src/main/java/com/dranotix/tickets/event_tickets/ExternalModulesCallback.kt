/*
 * Rebuilds the external module container from a list of SDK modules, clearing any earlier module
 * views first.
 */
package com.dranotix.tickets.event_tickets

import android.widget.LinearLayout
import com.dranotix.presencesdk.event_tickets.OrderData

internal class ExternalModulesCallback(
    private val externalModuleContainer: LinearLayout,
    private val view: TmxTicketsPagerView,
    private val orderDataList: List<OrderData>
) : (List<TicketsSDKModule>) -> Unit {
    override fun invoke(tsdkModules: List<TicketsSDKModule>) {
        externalModuleContainer.removeAllViews()
        for (m in tsdkModules) {
            // A module that the pager view cannot convert comes back as null and is skipped, so
            // the container may end up with fewer views than the list had entries.
            val module = view.toModuleBase(m)
            if (module != null) {
                module.setListener(view)
                // Order-selection listeners are wired only when there are two or more orders to
                // choose from.
                if (orderDataList.size > 1) {
                    view.setListeners(module, orderDataList)
                }
                externalModuleContainer.addView(module)
            }
        }
    }
}
