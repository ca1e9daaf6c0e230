/*
 * Reacts to connectivity-change broadcasts by asking the network utility whether the device is
 * connected and passing that flag to the pager presenter's action-button update; other broadcast
 * actions are ignored.
 */
package com.dranotix.tickets.event_tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dranotix.tickets.network.TmxNetworkUtil

internal class ConnectionChangeReceiver(private val view: TmxTicketsPagerView) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "android.net.conn.CONNECTIVITY_CHANGE" -> {
                view.presenter.updateActionButtonsState(TmxNetworkUtil.isDeviceConnected())
            }
        }
    }
}
