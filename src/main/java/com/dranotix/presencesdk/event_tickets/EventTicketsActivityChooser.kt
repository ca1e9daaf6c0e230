/*
 * Returns an Intent from the given context to one of two ticket screens: EventTicketsView when
 * enableNewTicketsScreen is set, and TmxEventTicketsView otherwise.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import android.content.Intent
import com.dranotix.tickets.login.ConfigManager

internal class EventTicketsActivityChooser {
    companion object {

        fun chooseActivity(launchFrom: Context, configManager: ConfigManager): Intent {
            return if (configManager.enableNewTicketsScreen) {
                Intent(launchFrom, EventTicketsView::class.java)
            } else {
                Intent(launchFrom, TmxEventTicketsView::class.java)
            }
        }
    }
}
