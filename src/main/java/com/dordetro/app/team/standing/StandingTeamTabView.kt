/*
 * Builds a standings tab from a standings view model. It inflates a content binding and a header
 * view from that model, shows stats tables in a vertical RecyclerView, and reveals a legend list
 * after a short delay. When the enclosing NestedScrollView scrolls, and after each list
 * submission, it checks every adapter item whose row view is laid out and at least partly visible,
 * and reports that table to the view model's onTablesChanged. StatsAdapter compares each incoming
 * list with areListsDifferent. All table views made by any StatsAdapter share one CellViewPool.
 */
package com.dordetro.app.team.standing

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GenericViewModelAdapter as LayoutAdapter
import app.recycler.CellModel
import app.recycler.SectionModel
import app.recycler.TabModel as TitleCellComponent
import com.dordetro.app.common.statstable.StatsTableView
import com.dordetro.app.common.tabs.TabView
import dp.BindingListAdapter
import com.montrealcanadiens.Dordetro.R
import app.databinding.ListBindingBase as StandingLegendBinding
import app.databinding.InflatedBinding as TabStandingTeamBinding
import app.standings3.StandingsHeaderViewModel as StandingsViewModel
import app.stats.PlayerStatsSummary as StatsTableViewModel
import app.ui.pool.ConfiguredRecycledViewPool as CellViewPool

class StandingTeamTabView(
    private val standingsViewModel: StandingsViewModel,
    context: Context,
) : TabView() {
    /**
     * The data is bound at construction, so the binding's header container and list already exist
     * when init configures them.
     */
    private val contentBinding = TabStandingTeamBinding.inflate(LayoutInflater.from(context)).apply {
        setData(standingsViewModel.container)
    }
    private val headerView = StandingHeaderView(context, null).apply {
        setViewModel(standingsViewModel.header)
    }
    /**
     * A single pool is shared by the first StatsAdapter and every adapter that replaceAdapterList
     * creates later, so cell views can be reused across tables and adapters.
     */
    private val cellViewPool = CellViewPool()

    /**
     * Runs after the property initializers above, so contentBinding and headerView are ready here.
     */
    init {
        setupRecyclerView(contentBinding.header.list)
        setupLegendDrawer(contentBinding.header.header)

        contentBinding.header.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                checkVisibleRows()
            }
        )
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = StatsAdapter()
            // With no item animator, rebinds and list changes take effect without animation.
            itemAnimator = null
        }
    }

    private fun setupLegendDrawer(legendBinding: StandingLegendBinding) {
        legendBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = LayoutAdapter<Any>(R.layout.standing_legend_item)
        }

        legendBinding.root.apply {
            // The legend stays hidden at first and becomes visible through a message posted 500 ms
            // later on its root view.
            visibility = View.INVISIBLE
            postDelayed({ visibility = View.VISIBLE }, 500)
        }
    }

    override val view: View
        get() = contentBinding.root

    override val tabModel: StandingHeaderView
        get() = headerView

    override val title: String
        get() = standingsViewModel.title.text ?: ""

    override fun onTabReselected() {
        standingsViewModel.refresh()
    }

    /**
     * Fills a Rect with the container root's hit rectangle and passes it on to reportVisibleRows.
     */
    private fun checkVisibleRows() {
        val visibleRect = Rect()
        val container = contentBinding.header
        container.root.getHitRect(visibleRect)

        reportVisibleRows(container.list, visibleRect)
    }

    /**
     * Walks the adapter's currentList by index. findViewByPosition returns null for positions that
     * have no laid-out view, so those are skipped. getLocalVisibleRect is true only when part of
     * the row is visible, and it writes that row's visible area into the shared Rect. With three
     * tables where rows 0 and 1 are on screen, onTablesChanged is called twice, and it is called
     * again on every later scroll.
     */
    private fun reportVisibleRows(recyclerView: RecyclerView, containerRect: Rect) {
        (recyclerView.adapter as StatsAdapter).currentList.forEachIndexed { index, item ->
            recyclerView.layoutManager?.findViewByPosition(index)?.takeIf {
                it.getLocalVisibleRect(containerRect)
            }?.let {
                // Every list item must be a StatsTableViewModel, or this cast throws.
                standingsViewModel.container.content.standingsTables.onTablesChanged(item as StatsTableViewModel)
            }
        }
    }

    /**
     * A null newList or a size mismatch counts as different. Otherwise items are compared pairwise
     * with areItemsTheSame, and the method returns true at the first mismatch. For example, titles
     * [A, B] against [A, C] give true at index 1. The same titles in the same order give false,
     * because contents are not compared.
     */
    private fun areListsDifferent(newList: List<StatsTableViewModel>?, currentList: List<StatsTableViewModel>): Boolean {
        return if (newList == null || newList.size != currentList.size) {
            true
        } else {
            val diffCallback = ItemDiffCallback()
            newList.forEachIndexed { index, item ->
                if (!diffCallback.areItemsTheSame(item, currentList[index])) {
                    return true
                }
            }
            false
        }
    }

    /**
     * The new adapter's currentList is still empty, so its submitList override goes straight to
     * super and does not recurse back here. The adapter is attached only after the list has been
     * submitted. A null newList submits null.
     */
    private fun replaceAdapterList(newList: List<StatsTableViewModel>?) {
        val recyclerView = contentBinding.header.list
        val adapter = StatsAdapter()
        adapter.submitList(newList?.toMutableList<Any?>())
        recyclerView.adapter = adapter
    }

    internal inner class ItemDiffCallback : DiffUtil.ItemCallback<StatsTableViewModel>() {
        override fun areItemsTheSame(oldItem: StatsTableViewModel, newItem: StatsTableViewModel): Boolean {
            // A pair with a different number of stats entries is never the same item. When the
            // counts are equal, stats[0] must be a SectionModel whose first cell is a CellModel,
            // or the index or cast throws, and that includes two empty stats lists.
            return if (oldItem.stats.size != newItem.stats.size) {
                false
            } else {
                // Rows are identified by the title of their first cell
                val oldComponent = ((oldItem.stats[0] as SectionModel).cells[0] as CellModel).cellComponent
                val newComponent = ((newItem.stats[0] as SectionModel).cells[0] as CellModel).cellComponent

                // If either first-cell component is not a TitleCellComponent, the pair counts as
                // different.
                if (oldComponent is TitleCellComponent && newComponent is TitleCellComponent) {
                    oldComponent.title == newComponent.title
                } else false
            }
        }

        /**
         * Contents never match, so every item matched by areItemsTheSame is treated as changed and
         * rebound.
         */
        override fun areContentsTheSame(oldItem: StatsTableViewModel, newItem: StatsTableViewModel): Boolean = false
    }

    internal inner class StatsAdapter : BindingListAdapter(
        R.layout.standing_stats_table,
        5,
        ItemDiffCallback(),
    ) {
        /**
         * The root of each inflated standing_stats_table binding must be a StatsTableView, because
         * it is cast here to receive the shared pool.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder
            = super.onCreateViewHolder(parent, viewType).also {
                (it.binding.root as StatsTableView).cellViewPool = cellViewPool
            }

        /**
         * The first list (while currentList is empty) always goes through super.submitList. Each
         * element must be a StatsTableViewModel for the map casts to succeed.
         */
        override fun submitList(list: MutableList<Any?>?) {
            // A changed set of rows gets a fresh adapter instead of an animated diff
            if (currentList.isNotEmpty() && areListsDifferent(list?.map { it as StatsTableViewModel }, currentList.map { it as StatsTableViewModel })) {
                replaceAdapterList(list?.map { it as StatsTableViewModel })
            } else {
                super.submitList(list)
            }

            // Posted so the visibility check runs on a later main-thread turn, after the
            // submission has had a chance to lay out rows.
            contentBinding.root.post { checkVisibleRows() }
        }
    }

    companion object
}
