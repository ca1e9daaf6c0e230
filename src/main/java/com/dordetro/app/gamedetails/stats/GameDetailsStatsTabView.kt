package com.dordetro.app.gamedetails.stats

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordetro.app.common.adapter.BindingRecyclerAdapter
import com.dordetro.app.common.tabs.TabView
import com.montrealcanadiens.Dordetro.R
import databinding.GameDetailsComparativeStandingBinding
import databinding.GameDetailsStatsBinding
import decoration.SpaceItemDecoration
import dimens.toPx
import goalies.GoalieStatsViewModel
import stats.GameDetailsStatsTabViewModel
import tables.bindGoaliesTable
import tabs.TabModel

class GameDetailsStatsTabView(context: Context, private val tabViewModel: GameDetailsStatsTabViewModel) : TabView() {
    /**
     * The listener and setup receive the binding as a parameter because the binding property is
     * not assigned until this initializer returns.
     */
    private val binding = GameDetailsStatsBinding.inflate(LayoutInflater.from(context)).also {
        it.setViewModel(tabViewModel)
        setupComparativeStats(it.comparativeStats)
        // Both checks run on every scroll change. Each callback can repeat while its view stays
        // partly visible, and both can fire in the same event.
        it.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            val scrollBounds = Rect()
            it.scrollView.getHitRect(scrollBounds)
            if (it.statsSection.getLocalVisibleRect(scrollBounds)) {
                tabViewModel.onStatsSectionVisible()
            }
            if (it.goalies.root.getLocalVisibleRect(scrollBounds)) {
                tabViewModel.onGoaliesVisible()
            }
        }
    }

    override fun getView(): View = binding.root
    override fun getTabModel(): TabModel? = null

    override fun onTabSelected() {
        binding.scrollView.scrollToTop()
    }

    override fun onTabReselected() {
        tabViewModel.refresh()
        binding.scrollView.scrollToTop()
    }

    override fun getTitle(): String = tabViewModel.title.text.toString()

    /**
     * This refills the goalies table from outside the data binding.
     */
    fun bindGoalies(goalieStats: GoalieStatsViewModel) {
        bindGoaliesTable(
            binding.goalies, goalieStats.goaliesName.title,
            goalieStats.goaliesName.values, goalieStats.goaliesStats
        )
    }

    private fun setupComparativeStats(comparativeStats: GameDetailsComparativeStandingBinding) {
        with(comparativeStats.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = BindingRecyclerAdapter<Any>(R.layout.game_details_comparative_standing_item)
            // Adds 26dp of space between comparative standing rows.
            addItemDecoration(SpaceItemDecoration(26.toPx())) // 26dp
        }
    }
}
