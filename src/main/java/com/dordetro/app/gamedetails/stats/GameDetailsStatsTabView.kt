/*
 * Builds the stats tab: it inflates the binding, attaches the view model and sets up the
 * comparative standing list. On every scroll change it checks whether the skaters container or the
 * goalie table is on screen and calls the matching tracking method on the view model. The goalie
 * table is not bound through the view model; it is filled when showGoalies is called. refresh
 * hands off to the view model's refreshIfNeeded.
 */
package com.dordetro.app.gamedetails.stats

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.GenericViewModelAdapter
import app.databinding.GameDetailsBinding4 as GameDetailsStatsBinding
import app.databinding.ListHeaderBinding as GameDetailsComparativeStandingBinding
import app.gamedetails.GoalieStatsTable
import app.gamedetails2.GameDetailsTab
import app.resources.ResourceIdTable
import app.roster2.Goalies
import app.ui.spacing.SpacingItemDecoration
import ui.statusbar.dpToPx
import ui.tabs.PageAnimator
import ui.tabs.TabItem
import util.StringUtils

/**
 * Stats tab of the game details screen: player stats, comparative standing and the goalies table.
 */
class GameDetailsStatsTabView(context: Context, private val tabViewModel: GameDetailsTab) : TabItem() {
    private val binding = DataBindingUtil.inflate<GameDetailsStatsBinding>(
        LayoutInflater.from(context), ResourceIdTable.GAME_DETAILS_STATS_TAB, null, false
    ).also {
        it.setViewModel(tabViewModel)
        setupComparativeStats(it.header)
        // This listener runs on every scroll change, so each tracking call may fire repeatedly
        // while its section stays visible.
        it.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            val scrollBounds = Rect()
            it.scrollView.getHitRect(scrollBounds)
            // getLocalVisibleRect returns true when any part of the view is on screen, and it
            // writes the visible part into scrollBounds.
            if (it.container.getLocalVisibleRect(scrollBounds)) {
                tabViewModel.trackSkaters()
            }
            if (it.content.root.getLocalVisibleRect(scrollBounds)) {
                tabViewModel.trackGoalies()
            }
        }
    }

    /**
     * The tab uses the binding root as its view and has no page animator.
     */
    override fun createView(): View = binding.root
    override fun getPageAnimator(): PageAnimator? = null

    override fun refresh() {
        tabViewModel.refreshIfNeeded()
    }

    override fun getTitle2(): String = StringUtils.nullToEmpty(tabViewModel.title.text)

    /**
     * Generic casts are erased at runtime, so a list holding other element types fails only when
     * GoalieStatsTable reads an element, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun showGoalies(goalies: Goalies) {
        GoalieStatsTable.bind(
            binding.content, goalies.goaliesName.title,
            goalies.goaliesName.values as List<app.roster2.Team>, goalies.goaliesStats as List<app.roster2.TitledValues>
        )
    }

    private fun setupComparativeStats(comparativeStats: GameDetailsComparativeStandingBinding) {
        with(comparativeStats.list) {
            layoutManager = LinearLayoutManager(context)
            adapter = GenericViewModelAdapter<Any>(ResourceIdTable.GAME_DETAILS_COMPARATIVE_STANDING_ITEM)
            // The standing items are spaced 26dp apart, converted to pixels.
            addItemDecoration(SpacingItemDecoration(dpToPx(26)))
        }
    }
}
