/*
 * Builds the roster tab: a list bound to the container of its ContainerSection model, plus a
 * header view bound to the model's header. The list is a single column or a grid of players under
 * full-width section titles. The column count comes from an integer resource: 1 gives a linear
 * list, any other value gives a grid whose span lookup reads columnCount back from this tab. When
 * scrolling stops, a player near the bottom of the visible area is passed to the model's addItem,
 * and toItems flattens sections into the title-then-players sequence the list shows.
 */
package com.dordetro.app.team.roster

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GenericViewModelAdapter
import com.dordetro.app.common.tabs.TabView
import app.databinding.RecyclerListBinding7 as RosterTabBinding
import app.recycler2.SpacingItemDecoration as GridSpacingItemDecoration
import app.resources.ResourceIdGroupSix
import app.roster.ContainerSection as RosterViewModel
import app.roster.PlayerListSection as RosterSection
import app.roster.PlayerRowViewModel as RosterPlayer
import app.ui.spacing.SpacingItemDecoration
import ui.statusbar.DimensionUtils
import ui.statusbar.integerResource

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
     * Read once at construction. It is internal so that RosterSpanSizeLookup can use it as the
     * full-row span of a section title, and it is declared before init so it is set when
     * setupLayout runs.
     */
    internal val columnCount = context.integerResource(ResourceIdGroupSix.rosterSpanCount)

    /**
     * Property initializers run in declaration order before the init block, so this binding exists
     * when init configures its list.
     */
    private val contentBinding = RosterTabBinding.inflate(LayoutInflater.from(context)).apply {
        setViewModel(rosterViewModel.container)
    }
    /**
     * Bound to the model's header and returned as tabModel.
     */
    private val header = RosterHeaderView(context, null).apply {
        setViewModel(rosterViewModel.header)
    }


    init {
        with(contentBinding) {
            setupLayout(list)

            // ItemLayoutSelector picks the section title layout for title items and the player
            // layout for everything else.
            list.adapter = GenericViewModelAdapter(ItemLayoutSelector)

            // Listen for scroll state changes
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Check if the scrolling has stopped
                    if (newState == 0) {
                        // Pins once each time scrolling stops, not on every scrolled frame.
                        pinLastVisibleHeader(list)
                    }
                }
            })
        }
    }

    private fun setupLayout(recyclerView: RecyclerView) {
        // Example: a resource value of 1 gives a linear list with 5 dp spacing; a value of 3 gives
        // a 3-column grid in which a title spans 3 columns and each player 1.
        if (columnCount == 1) {
            val linearLayoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(5), true))
        } else {
            // The lookup keeps this tab and reads columnCount on each call.
            val spanSize = RosterSpanSizeLookup(recyclerView, this)
            val gridLayoutManager = GridLayoutManager(recyclerView.context, columnCount)
            gridLayoutManager.spanSizeLookup = spanSize
            recyclerView.layoutManager = gridLayoutManager

            recyclerView.addItemDecoration(GridSpacingItemDecoration(DimensionUtils.dpToPx(5)))
        }
    }

    private fun pinLastVisibleHeader(recyclerView: RecyclerView) {
        // Both casts hold in either branch of setupLayout, since GridLayoutManager extends
        // LinearLayoutManager; the adapter is the one set in init.
        val adapter = recyclerView.adapter as GenericViewModelAdapter<*>
        val list = adapter.currentList
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Example: if position 8 is a section title and 7 is a player, the first pinHeaderAt fails
        // and the player at 7 goes to addItem. With nothing visible, NO_POSITION (-1) makes both
        // attempts fail.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Try the item at the last visible position first
        if (!pinHeaderAt(lastVisibleItemPosition, list)) {
            // If no roster player was found, look at the position above that
            pinHeaderAt(lastVisibleItemPosition - 1, list)
        }
    }

    private fun pinHeaderAt(position: Int, list: List<Any?>): Boolean {
        // Positions below 0 or past the end of the list return false without touching the model.
        if (position >= 0 && position != RecyclerView.NO_POSITION && position < list.size) {
            list[position].let { player ->
                if (player is RosterPlayer) {
                    // Only roster players reach the model; section titles fall through to false.
                    rosterViewModel.addItem(player)
                    return true
                }
            }
        }
        return false
    }

    override val view: View
        get() = contentBinding.root

    override fun onTabSelected() {
        // Each selection of this tab asks the model to refresh.
        rosterViewModel.refresh()
    }

    override val title: String get() {
        // Falls back to an empty title when the model's title text is null.
        return rosterViewModel.title.text ?: ""
    }

    override val tabModel: RosterHeaderView
        get() = header

    companion object {
        @JvmStatic
        fun toItems(items: List<RosterSection>): List<Any?> {
            val rosterItems = mutableListOf<Any?>()
            items.forEach { rosterSection ->
                rosterItems.add(rosterSection.title)
                rosterItems.addAll(rosterSection.players)
            }
            return rosterItems
        }
    }
}
