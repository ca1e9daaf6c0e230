/*
 * Builds a box-score summary tab from one inflated binding that holds four lists: other
 * information, goals, penalties and stars. Each list gets its layout manager and adapter once, in
 * init. The companion's static binders hide or fill the periods grid and tint colour indicators.
 * The goal and penalty sections each nest their own inner list, which is set up when the section's
 * view holder is created. Showing or refreshing the tab records an ad-banner impression, and
 * refresh reloads the model first.
 */
package app.gamedetails

import adapter.GenericViewModelAdapter
import adapters.StarsAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.boxscore.BoxScoreItem
import app.ui.SpacingItemDecoration as CarouselSpacingDecoration
import color.Color2 as ColorValue
import app.databinding.AdBannerBinding3 as GameDetailsSummaryBinding
import app.databinding.ListSectionBinding2 as GameDetailsSummaryGoalsBinding
import app.databinding.ListSectionBinding3 as GameDetailsSummaryGoalsSectionBinding
import app.databinding.ListBinding2 as GameDetailsSummaryOtherInformationBinding
import app.databinding.RecyclerTextBinding as GameDetailsSummaryPenaltiesBinding
import app.databinding.ListSectionBinding4 as GameDetailsSummaryPenaltiesSectionBinding
import app.databinding.CarouselBindingBase as GameDetailsSummaryStarsBinding
import app.ui.spacing.SpacingItemDecoration
import divider.DividerDecoration
import ui.statusbar.dimenResource
import ui.statusbar.dpToPx
import ui.statusbar.resDrawable
import ui.statusbar.setGone
import ui.statusbar.setVisible
import app.ui2.PageIndicatorKt
import dp.BindingListAdapter
import util.StringUtils
import screen.ScreenUtils
import app.model.section.SectionType
import app.model.section.SportItem
import app.scoreboard.TeamStats
import ui.tabs.PageAnimator
import ui.tabs.TabItem

class GameSummarySection(context: Context,
                         private val tabViewModel: BoxScoreItem) : TabItem() {

    /**
     * Inflated with no parent view; createView returns this same root every time, so the layout is
     * built only once per section.
     */
    private val binding = GameDetailsSummaryBinding.inflate(LayoutInflater.from(context))

    init {
        // The model is attached before the lists are wired; the setup steps below only assign
        // layout managers, adapters and decorations, never data.
        binding.setAdModel(tabViewModel)
        setupOtherInformation(binding.listBinding)
        setupGoals(binding.listSection)
        setupPenalties(binding.statsBinding)
        setupStars(binding.navigationBinding)
    }

    companion object {

        @JvmStatic
        fun bindPeriods(view: RecyclerView, periods: List<TeamStats>?) {
            // Null and empty lists both hide the view, so GridLayoutManager is never given a span
            // count of zero.
            if (periods.isNullOrEmpty()) {
                view.setGone()
            } else {
                view.setVisible()
                // One column per period, so three periods lay out as a single row of three cells.
                view.layoutManager =
                        GridLayoutManager(view.context, periods.size)
                view.adapter = PeriodsAdapter(periods)
            }
        }

        @JvmStatic
        fun bindColor(view: TextView, color: ColorValue) {
            (view.resDrawable(R.drawable.color_indicator_background)?.mutate() as? GradientDrawable)?.let {
                // mutate gives this view its own drawable state, so the tint does not spread to
                // other views using the same resource; if the drawable is missing or not a
                // GradientDrawable, the background is left unchanged.
                it.setColor(color.intValue)
                view.background = it
            }
        }
    }

    private fun setupGoals(binding: GameDetailsSummaryGoalsBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = GoalsAdapter()
        // Adds 10 dp of spacing between goal sections.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(dpToPx(10), true))
    }

    private fun setupOtherInformation(binding: GameDetailsSummaryOtherInformationBinding) {
        binding.listView.layoutManager = LinearLayoutManager(binding.listView.context)
        binding.listView.adapter = GenericViewModelAdapter<Any>(R.layout.game_details_summary_other_information_item)
    }

    private fun setupPenalties(binding: GameDetailsSummaryPenaltiesBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = PenaltiesAdapter()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(dpToPx(10), true))
        
    }

    private fun setupStars(binding: GameDetailsSummaryStarsBinding) {

        // Worked example: two 305 dp cards need 610 dp, which must be less than the screen width
        // minus both horizontal margins; otherwise each card is the screen width less 35 dp per
        // side, so a 360 dp screen gives 290 dp cards.
        val pagerItemWidth = dpToPx(305)
        // Two cards side by side when they fit, otherwise snapping full-width cards with a page indicator
        val width = binding.recyclerList.context.let { context ->
            if (pagerItemWidth * 2 < ScreenUtils.screenWidth(context) -
                            2 * context.dimenResource(R.dimen.horizontal_margin)) {
                binding.pageIndicator.visibility = View.GONE
                pagerItemWidth
            } else {
                binding.pageIndicator.visibility = View.VISIBLE

                val snapHelper = LinearSnapHelper()
                // The snap helper and page indicator are linked only in the narrow case; in the
                // wide case the indicator is gone and the list scrolls without snapping.
                snapHelper.attachToRecyclerView(binding.recyclerList)
                PageIndicatorKt.linkPageIndicator(binding.pageIndicator, snapHelper, binding.recyclerList)
                ScreenUtils.screenWidth(binding.recyclerList.context) - dpToPx(35) * 2
            }
        }
        binding.recyclerList.layoutManager = LinearLayoutManager(binding.recyclerList.context,
                LinearLayoutManager.HORIZONTAL, false)
        // The computed width is passed to the adapter, so every star card uses the same width
        // chosen above.
        binding.recyclerList.adapter = StarsAdapter(R.layout.game_details_summary_stars_item, width)
        binding.recyclerList.addItemDecoration(CarouselSpacingDecoration(dpToPx(10), dpToPx(10)))
    }

    /**
     * A null title text becomes an empty string.
     */
    override fun getTitle2(): String = StringUtils.nullToEmpty(tabViewModel.title.text)
    override fun createView(): View = binding.root
    /**
     * No custom page animation for this tab.
     */
    override fun getPageAnimator(): PageAnimator? = null

    override fun onShow() {
        binding.adBanner.recordImpression()
    }

    override fun refresh() {
        // The model is reloaded before the impression is recorded, so a refresh counts as a fresh
        // banner view.
        tabViewModel.reload()
        binding.adBanner.recordImpression()
    }

    inner class GoalsAdapter : GenericViewModelAdapter<Any>(R.layout.game_details_summary_goals_section) {
        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): BindingListAdapter.BindingViewHolder {
            // The nested list is configured once per created view holder, so rebinding a recycled
            // holder does not stack extra divider decorations.
            return super.onCreateViewHolder(parent, viewType).apply {
                with((binding as GameDetailsSummaryGoalsSectionBinding).recycler) {
                    layoutManager = LinearLayoutManager(context)
                    // The inner row layout is picked per entry from its section type, so period
                    // and shootout entries render with different layouts in the same list.
                    adapter = GenericViewModelAdapter({ entry: SportItem ->
                        when (entry.sectionType) {
                            SectionType.PERIOD -> R.layout.game_details_summary_goals_section_period_item
                            SectionType.SHOOTOUT -> R.layout.game_details_summary_goals_section_shootout_item
                        }
                    })
                    addItemDecoration(DividerDecoration(context, 1, R.drawable.list_divider))
                }
            }
        }
    }

    inner class PenaltiesAdapter : GenericViewModelAdapter<Any>(R.layout.game_details_summary_penalties_section) {
        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): BindingListAdapter.BindingViewHolder {
            return super.onCreateViewHolder(parent, viewType).apply {
                // Same pattern as the goals: each penalty section owns a nested list with
                // one-pixel dividers, set up only at holder creation.
                with((binding as GameDetailsSummaryPenaltiesSectionBinding).recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = GenericViewModelAdapter<Any>(R.layout.game_details_summary_penalties_section_item)
                    addItemDecoration(DividerDecoration(context, 1, R.drawable.list_divider))
                }
            }
        }
    }
}
