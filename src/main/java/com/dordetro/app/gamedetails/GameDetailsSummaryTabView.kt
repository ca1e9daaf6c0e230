/*
 * Builds the summary tab of the game details screen. It inflates one data-binding layout, binds it
 * to the tab view model and, during construction, configures four nested lists: other information,
 * goals, penalties and stars. The goals and penalties lists use section adapters, and each section
 * row holds its own inner RecyclerView of lines. Companion binding adapters let the layout XML
 * fill a period grid and tint section header backgrounds. Selecting the tab scrolls it back to the
 * top, and reselecting it also asks the view model to refresh.
 */
package com.dordetro.app.gamedetails

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import colors.ThemeColor
import com.dordetro.app.common.adapter.BindingRecyclerAdapter
import com.dordetro.app.common.tabs.TabView
import com.dordetro.app.extensions.attachToRecyclerView
import com.montrealcanadiens.Dordetro.R
import databinding.GameDetailsSummaryBinding
import databinding.GameDetailsSummaryGoalsBinding
import databinding.GameDetailsSummaryGoalsSectionBinding
import databinding.GameDetailsSummaryOtherInformationBinding
import databinding.GameDetailsSummaryPenaltiesBinding
import databinding.GameDetailsSummaryPenaltiesSectionBinding
import databinding.GameDetailsSummaryStarsBinding
import decoration.SpaceItemDecoration
import dimens.dimensionPixelSize
import dimens.dpToPx
import dimens.toPx
import display.screenWidth
import divider.DrawableDividerDecoration
import fixedwidth.FixedWidthItemAdapter
import goals.GoalLineViewModel
import goals.GoalType
import goals.GoalsSectionViewModel
import penalties.PenaltiesSectionViewModel
import periods.PeriodViewModel
import spacing.SpacingItemDecoration
import strings.defaultString
import summary.GameDetailsSummaryTabViewModel
import tables.PeriodsAdapter
import tabs.TabModel

class GameDetailsSummaryTabView(context: Context, private val tabViewModel: GameDetailsSummaryTabViewModel) : TabView() {
    /**
     * The setup helpers receive the child bindings as arguments instead of reading binding,
     * because the property is not assigned until this also block returns.
     */
    private val binding = GameDetailsSummaryBinding.inflate(LayoutInflater.from(context)).also {
        it.setViewModel(tabViewModel)
        setupOtherInformation(it.otherInformation)
        setupGoals(it.goals)
        setupPenalties(it.penalties)
        setupStars(it.stars)
    }

    private fun setupGoals(goals: GameDetailsSummaryGoalsBinding) {
        with(goals.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = GoalsSectionAdapter()
            // The goal sections are spaced apart by 10, converted with toPx before it is passed
            // on.
            addItemDecoration(SpaceItemDecoration(10.toPx(), true))
        }
    }

    private fun setupOtherInformation(otherInformation: GameDetailsSummaryOtherInformationBinding) {
        with(otherInformation.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Items are typed Any and all share the same row layout, so no per-item layout choice
            // is made.
            adapter = BindingRecyclerAdapter<Any>(R.layout.game_details_summary_other_information_item)
        }
    }

    private fun setupPenalties(penalties: GameDetailsSummaryPenaltiesBinding) {
        with(penalties.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = PenaltiesSectionAdapter()
            addItemDecoration(SpaceItemDecoration(10.toPx(), true))
        }
    }

    private fun setupStars(starsBinding: GameDetailsSummaryStarsBinding) {
        with(starsBinding.recyclerView) {
            // This is a var because the paged branch below replaces it with a width based on the
            // screen.
            var minimumStarsItemWidth = 305.dpToPx() // Star component initial width
            // The available width is the screen width minus the wide-screen margin on both sides.
            val maxItemWidth = screenWidth(context) - dimensionPixelSize(context, R.dimen.wide_screen_margin) * 2
            // The comparison is strict, so an exact fit counts as too narrow. For example, at
            // density 1 with 700px available, 610 < 700 hides the indicator and items stay 305px
            // wide; with 600px available, the list switches to paged mode.
            if (minimumStarsItemWidth * 2 < maxItemWidth) {
                starsBinding.pageIndicator.visibility = View.GONE
            } else {
                starsBinding.pageIndicator.visibility = View.VISIBLE
                // The snap helper settles the list on one item after a fling, and the page
                // indicator is attached to the same helper and list so it follows the snapped
                // position.
                val snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(this)
                starsBinding.pageIndicator.attachToRecyclerView(snapHelper, this)
                // In paged mode each star item is the screen width minus 35dp on each side.
                minimumStarsItemWidth = screenWidth(context) - 35.dpToPx() * 2
            }

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // FixedWidthItemAdapter receives the width chosen above, so every star item in this
            // horizontal list gets that width.
            adapter = FixedWidthItemAdapter<Any>(R.layout.game_details_summary_stars_item, minimumStarsItemWidth)
            addItemDecoration(SpacingItemDecoration(10.toPx(), 10.toPx())) // 10dp
        }
    }

    /**
     * Reselecting refreshes the data and scrolls to the top, whereas onTabSelected below only
     * scrolls.
     */
    override fun onTabReselected() {
        tabViewModel.refresh()
        binding.scrollView.scrollToTop()
    }

    override fun getView(): View = binding.root

    override fun getTabModel(): TabModel? = null

    override fun onTabSelected() {
        binding.scrollView.scrollToTop()
    }

    companion object {
        /**
         * For an empty list the view is hidden before any grid is built, because GridLayoutManager
         * rejects a span count below 1. Otherwise there is one column per period, so 3 periods
         * fill a single row of 3 cells.
         */
        @BindingAdapter("viewModel")
        @JvmStatic
        fun bindPeriods(view: RecyclerView, periods: List<PeriodViewModel>) {
            if (periods.isEmpty()) {
                com.dralanor.coffeeshop.extensions.ViewHelpers.hide(view)
            } else {
                com.dralanor.coffeeshop.extensions.ViewHelpers.show(view)
                // A new layout manager and adapter are created each time the binding runs.
                view.layoutManager = GridLayoutManager(view.context, periods.size)
                view.adapter = PeriodsAdapter(periods)
            }
        }

        @JvmStatic
        @BindingAdapter("gameSummaryOtherInformationHeader")
        fun bindHeaderColor(view: TextView, color: ThemeColor) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other users of the same resource. If the lookup fails or the drawable is not a
            // GradientDrawable, the safe cast yields null and the background is left unchanged.
            val drawableNotNull = (com.dralanor.coffeeshop.extensions.ViewHelpers.getDrawable(view, R.drawable.game_summary_section_header_red)?.mutate() as? GradientDrawable)
            drawableNotNull?.apply {
                setColor(color.toColorInt())
                view.background = this
            }
        }
    }

    inner class GoalsSectionAdapter :
        BindingRecyclerAdapter<GoalsSectionViewModel>(R.layout.game_details_summary_goals_section) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): b<ViewDataBinding> {
            // The inner list is set up once when each section holder is created, not on bind.
            // Adding the divider on bind would stack another decoration every time a holder is
            // recycled.
            return super.onCreateViewHolder(parent, viewType).also { holder ->
                with((holder.a() as GameDetailsSummaryGoalsSectionBinding).recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    adapter =
                            BindingRecyclerAdapter<GoalLineViewModel>({ goalLineViewModel: GoalLineViewModel ->
                                when (goalLineViewModel.goalType) {
                                    GoalType.PERIOD -> R.layout.game_details_summary_goals_section_period_item
                                    GoalType.SHOOTOUT -> R.layout.game_details_summary_goals_section_shootout_item
                                }
                            })
                    addItemDecoration(DrawableDividerDecoration(context, 1, R.drawable.list_line_divider))
                }
            }
        }
    }

    inner class PenaltiesSectionAdapter :
        BindingRecyclerAdapter<PenaltiesSectionViewModel>(R.layout.game_details_summary_penalties_section) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): b<ViewDataBinding> {
            // Penalty sections follow the goals pattern, except every penalty line uses the same
            // item layout.
            return super.onCreateViewHolder(parent, viewType).also { holder ->
                with((holder.a() as GameDetailsSummaryPenaltiesSectionBinding).recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    adapter =
                        BindingRecyclerAdapter<Any>(R.layout.game_details_summary_penalties_section_item)
                    addItemDecoration(DrawableDividerDecoration(context, 1, R.drawable.list_line_divider))
                }
            }
        }
    }

    /**
     * defaultString turns the view model's title text into the String the tab needs.
     */
    override fun getTitle(): String = defaultString(tabViewModel.title.text)
}
