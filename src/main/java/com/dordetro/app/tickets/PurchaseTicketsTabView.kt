package com.dordetro.app.tickets

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dralanor.scratch.core.event.y

class PurchaseTicketsTabView : DefaultLifecycleObserver {
    /**
     * onDestroy throws if this field was never assigned.
     */
    private lateinit var subscription: y

    override fun onDestroy(owner: LifecycleOwner) {
        subscription.cancel()
    }
}
