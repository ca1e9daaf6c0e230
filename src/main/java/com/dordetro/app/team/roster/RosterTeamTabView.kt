package com.dordetro.app.team.roster

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GenericViewModelAdapter
import com.dordetro.app.common.tabs.TabView
import com.montrealcanadiens.Dordetro.R
import databinding.RosterTabBinding
import decorations.SpacingItemDecoration
import gridspacing.GridSpacingItemDecoration
import roster.RosterPlayer
import roster.RosterSection
import roster.RosterViewModel
import rows.RosterRow
import ui.statusbar.DimensionUtils
import utils.ResourceUtils

/**
 * Roster tab of the team screen.
 *
 * @param context The RosterTeamTabView context
 */
class RosterTeamTabView(
    private val rosterViewModel: RosterViewModel,
    context: Context
) : TabView() {
    /**
     * A value of 1 gives a plain list; any other value gives a grid with that many columns.
     * RosterSpanSizeLookup reads it, so it stays internal.
     */
    internal val columnCount = ResourceUtils.getInteger(context, R.integer.team_roster_column_count)

    private val contentBinding = RosterTabBinding.inflate(LayoutInflater.from(context)).apply {
        setViewModel(rosterViewModel.contentViewModel)
    }
    private val header = RosterHeaderView(context).apply {
        viewModel = rosterViewModel.header
    }


    init {
        with(contentBinding) {
            // Property initializers run in declaration order, so columnCount is already set when
            // setupLayout reads it here.
            setupLayout(rosterRecyclerView)

            rosterRecyclerView.adapter = GenericViewModelAdapter(ItemLayoutSelector)

            // Listen for scroll state changes
            rosterRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Check if the scrolling has stopped
                    if (newState == 0) {
                        pinLastVisibleHeader(rosterRecyclerView)
                    }
                }
            })
        }
    }

    private fun setupLayout(recyclerView: RecyclerView) {
        if (columnCount == 1) {
            val linearLayoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(5), true))
        } else {
            // The lookup gets this tab so section titles can span all columns.
            val spanSize = RosterSpanSizeLookup(recyclerView, this)
            val gridLayoutManager = GridLayoutManager(recyclerView.context, columnCount)
            gridLayoutManager.spanSizeLookup = spanSize
            recyclerView.layoutManager = gridLayoutManager

            recyclerView.addItemDecoration(GridSpacingItemDecoration(DimensionUtils.dpToPx(5)))
        }
    }

    /**
     * The cast holds for both layouts, since GridLayoutManager extends LinearLayoutManager.
     */
    private fun pinLastVisibleHeader(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter as GenericViewModelAdapter<*>
        val list = adapter.currentList
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // NO_POSITION (-1) on an empty list; pinHeaderAt rejects it and the -2 fallback.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Try the item at the last visible position first
        if (!pinHeaderAt(lastVisibleItemPosition, list)) {
            // If no roster player was found, look at the position above that
            pinHeaderAt(lastVisibleItemPosition - 1, list)
        }
    }

    private fun pinHeaderAt(position: Int, list: List<RosterRow>): Boolean {
        // Out-of-range positions and non-player rows return false without notifying the view
        // model.
        if (position >= 0 && position != RecyclerView.NO_POSITION && position < list.size) {
            list[position].let { player ->
                if (player is RosterPlayer) {
                    rosterViewModel.onPlayerVisible(player)
                    return true
                }
            }
        }
        return false
    }

    override val view: View
        get() = contentBinding.root

    override fun onTabSelected() {
        rosterViewModel.onAppear()
    }

    override fun getTitle(): String {
        // A null title text yields an empty tab title.
        return rosterViewModel.title.text ?: ""
    }

    override val tabModel: RosterHeaderView
        get() = header

    companion object {
        @JvmStatic
        fun toItems(items: List<RosterSection>): List<RosterRow> {
            val rosterItems = mutableListOf<RosterRow>()
            items.forEach { rosterSection ->
                rosterItems.add(rosterSection.title)
                rosterItems.addAll(rosterSection.playerList)
            }
            return rosterItems
        }
    }
}
