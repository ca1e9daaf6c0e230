/*
 * A lifecycle observer that cancels its subscription manager on destroy, so the manager must be
 * assigned before that callback.
 */
package com.dordetro.app.tickets

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dralanor.scratch.core.event.SubscriptionManager

class PurchaseTicketsTabView : DefaultLifecycleObserver {
    private lateinit var subscription: SubscriptionManager

    override fun onDestroy(owner: LifecycleOwner) {
        subscription.cancel()
    }
}
