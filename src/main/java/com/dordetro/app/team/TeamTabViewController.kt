/*
 * Hosts the team tab in MainActivity as a view pager with three tabs, stats, standings and roster,
 * each built from a child model of the TeamViewModel. bindViewModel can run more than once. It
 * detaches the previous tabs from the activity lifecycle and removes their header views, then
 * builds the new tabs, registers them as lifecycle observers, adds their headers and swaps in a
 * fresh page listener before wiring the tabs to the pager. The shown tab gets onTabSelected on
 * binding and on every page change, and player taps from tabs open PlayerDetailsListActivity.
 */
package com.dordetro.app.team

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.LifecycleOwner
import com.dordetro.app.common.tabs.TabView
import com.dordetro.app.main.MainActivity
import com.dordetro.app.main.MainTabViewController
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dordetro.app.team.roster.RosterTeamTabView
import com.dordetro.app.team.standing.StandingTeamTabView
import com.dordetro.app.team.stats.StatsTeamTabView
import androidx.viewpager.widget.ViewPager
import app.databinding.TabPagerBinding
import app.route.Route
import app.team.TeamEvent
import app.team.TeamViewModel
import app.ui2.ViewPagerKt
import ui.statusbar.setPaddingTop

class TeamTabViewController(
    activity: MainActivity
) : MainTabViewController<TeamViewModel>(activity), TeamEvent {

    private lateinit var viewModel: TeamViewModel

    private val mainActivity: MainActivity = activity

    override val binding: TabPagerBinding = TabPagerBinding.inflate(activity.layoutInflater)

    override val view: View
        get() = binding.root

    /**
     * The list order is the pager's page order, and onPageSelected and onViewBound index into it
     * by page position.
     */
    private val tabViews = mutableListOf<TabView>()

    /**
     * Kept so that a later bindViewModel can remove the previous listener instead of stacking
     * another one.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    /**
     * Adds the header view of every tab to the header container
     */
    private fun addTabViews() {
        // Only tab models that are TeamTabHeaderView get a header; they are added in tab order and
        // only the shown page's header starts opaque, the pager's scrolling fades the others in.
        for (tabView in tabViews) {
            (tabView.tabModel as? TeamTabHeaderView)?.let { headerView ->
                val alpha = 1f
                // Example: with currentItem 1, only the standings tab's header, if it has one,
                // gets alpha 1; every other header is added at 0.
                headerView.alpha = if (tabView == tabViews[binding.viewPager.currentItem]) alpha else 0f
                // The tab model is cast to View before it is added, so a TeamTabHeaderView that is
                // not a View would throw here.
                binding.contentFrame.addView(headerView as View)
            }
        }
    }

    override fun applyWindowInsets(insets: WindowInsets) {
        super.applyWindowInsets(insets)
        // The toolbar is padded, not shifted, by the stable top inset.
        binding.toolbar.setPaddingTop(insets.stableInsetTop)
    }

    override fun onViewBound() {
        super.onViewBound()
        viewModel.start()
        // The page listener fires only on changes, so the page shown at bind time is selected here
        // directly; tabViews must already be filled by bindViewModel.
        tabViews[binding.viewPager.currentItem].onTabSelected()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Detaches this controller from the model when the owner is destroyed.
        viewModel.setView(null)
    }

    override fun onReady() {
        super.onReady()
        viewModel.deactivate()
    }

    override fun bindViewModel(viewModel: TeamViewModel) {
        this.viewModel = viewModel
        // Undoes the previous binding: each old tab stops observing the activity lifecycle and its
        // header leaves contentFrame, so rebinding leaves no stale tabs or headers.
        tabViews.forEach { tabView ->
            mainActivity.lifecycle.removeObserver(tabView)
            (tabView.tabModel as? TeamTabHeaderView)?.let { binding.contentFrame.removeView(it as View) }
        }
        tabViews.clear()
        viewModel.setView(this)

        // Added in page order: 0 stats, 1 standings, 2 roster.
        tabViews.add(StatsTeamTabView(viewModel.statsViewModel, mainActivity))
        tabViews.add(StandingTeamTabView(viewModel.standingsViewModel, mainActivity))
        tabViews.add(RosterTeamTabView(viewModel.rosterViewModel, mainActivity))

        tabViews.forEach {
            // Each tab observes mainActivity's lifecycle, which is why a rebinding removes the old
            // observers first.
            mainActivity.lifecycle.addObserver(it)
        }
        // Headers are added before setupTabsWithPager, so they use whatever currentItem the pager
        // holds at this point.
        addTabViews()
        setupPageListener()

        ViewPagerKt.setupTabsWithPager(binding, tabViews)
    }

    override fun openWebUrl(url: String) {
        mainActivity.openWebUrl(url)
    }

    override fun openPlayerDetails(route: Route) {
        mainActivity.openScreen(PlayerDetailsListActivity::class.java, route)
    }

    override fun onTabEvent(route: Route) = openPlayerDetails(route)

    override fun openRoute(route: Route) = super<MainTabViewController>.openRoute(route)

    /**
     * Notifies the tab shown when the selected page changes
     */
    private fun setupPageListener() {
        // Removing the old listener first means onPageSelected fires once per change even after
        // several bindings.
        pageListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // position indexes tabViews directly, so the pager must show exactly these tabs in
                // the same order.
                tabViews[position].onTabSelected()
            }
        }
        pageListener = listener
        binding.viewPager.addOnPageChangeListener(listener)
    }
}
