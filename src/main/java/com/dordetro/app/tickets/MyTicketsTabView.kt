/*
 * A tickets tab with no header model, whose view, title and reselect refresh come from a content
 * binding and view model held in lateinit fields.
 */
package com.dordetro.app.tickets

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dordetro.app.common.tabs.TabView
import com.dralanor.scratch.core.event.SubscriptionManager
import databinding.TabMyTicketsBinding
import mytickets.MyTicketsViewModel
import tabheader.TabHeader

class MyTicketsTabView : TabView(), DefaultLifecycleObserver {
    /**
     * These fields must be assigned before view, title, onTabReselected or onDestroy is used;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MyTicketsViewModel
    private lateinit var subscription: SubscriptionManager
    private lateinit var contentBinding: TabMyTicketsBinding

    override val view: View
        get() = contentBinding.root

    override val tabModel: TabHeader?
        get() = null

    override fun onTabReselected() {
        viewModel.refresh()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        subscription.cancel()
    }

    override val title: String
        get() = viewModel.title.text ?: ""
}
