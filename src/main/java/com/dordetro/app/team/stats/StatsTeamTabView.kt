/*
 * Builds the team stats tab: it inflates the content binding and a StatsHeaderView from the view
 * model, then observes the view model's header property on the main thread. Each non-null header
 * value is cast to StatsHeaderViewModel and applied to the header view inside a cross-fade, and
 * null values are ignored. The subscription lives in a SubscriptionManager that onDestroy cancels,
 * which stops header updates. Reselecting the tab refreshes the view model.
 */
package com.dordetro.app.team.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dordetro.app.common.tabs.TabView
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionManager
import app.databinding.ItemBaseBinding2 as TabStatsTeamBinding
import app.header.HeaderViewModel as TeamStatsViewModel
import app.header.PlayerViewModel as StatsHeaderViewModel
import app.header.TeamStatsProperties
import app.operation.MainThreadOperationQueue
import app.ui2.ViewAnimationKt

class StatsTeamTabView(
    private var teamStatsViewModel: TeamStatsViewModel,
    context: Context,
) : TabView(), DefaultLifecycleObserver {
    private val contentBinding = TabStatsTeamBinding.inflate(LayoutInflater.from(context)).apply {
        bindModel(teamStatsViewModel.container)
    }
    private val headerView = StatsHeaderView(context).apply {
        setViewModel(teamStatsViewModel.header)
    }
    /**
     * Owns the header subscription until onDestroy cancels it.
     */
    private val subscription = SubscriptionManager()

    init {
        teamStatsViewModel.observe(TeamStatsProperties.header)
            .observeOn(MainThreadOperationQueue.create())
            .subscribe(subscription, object : ValueObserver<Any?>() {
                override fun onValue(item: Any?) {
                    item?.let {
                        val header = it as StatsHeaderViewModel
                        // The header model is swapped inside the fade's action, so the change
                        // happens as part of the animation.
                        ViewAnimationKt.crossFadeWithAction(headerView, 200, 100) {
                            headerView.setViewModel(header)
                        }
                    }
                }
            })
    }

    override val view: View
        get() = contentBinding.root

    override val tabModel: StatsHeaderView
        get() = headerView

    override val title: String
        get() = teamStatsViewModel.title.text ?: ""

    override fun onTabReselected() {
        teamStatsViewModel.refresh()
    }

    /**
     * Cancelling stops further header values from reaching the view once the lifecycle this
     * observer is registered with is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        subscription.cancel()
    }
}
