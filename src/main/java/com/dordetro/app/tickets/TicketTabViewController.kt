/*
 * Controls the main tickets tab. It inflates MainScreenBinding, gets its scheduler injected at
 * construction, and on bindViewModel stores and binds the view model, configures the ticket list,
 * and registers itself as the model's view. Highlightable cards report being seen after list
 * setup, on every scroll and when the view is bound. As the route handler, it maps each callback
 * to an activity, the login dialog or an event id, and leaves several callbacks empty.
 * bindViewModel must run before onViewBound, onReady or any route callback that uses viewModel.
 */
package com.dordetro.app.tickets

import android.view.View
import android.view.WindowInsets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.extensions.forEachViewModel
import com.dordetro.app.main.MainActivity
import com.dordetro.app.main.MainTabViewController
import com.dordetro.app.challenges.ChallengesActivity
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.connections.MyConnectionsActivity
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.gamedetails.GameDetailsActivity
import com.dordetro.app.news.NewsActivity
import com.dordetro.app.news.NewsArticleActivity
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dordetro.app.settings.SettingsActivity
import com.dordetro.app.ticketmaster.MyTicketsActivity
import com.dordetro.app.videos.VideosActivity
import app.ui2.ActivityExtensionsKt
import com.dralanor.coffeeshop.extensions.setTopPadding
import com.dralanor.coffeeshop.extensions.setTopMargin
import app.databinding.MainScreenBinding
import app.ui.spacing.SpacingItemDecoration
import app.resources.AppModule
import app.route.Route
import scheduling.AppSchedulers
import app.tickets.ActionCardItem as HighlightableItemViewModel
import app.tickets.TicketOptionItem as TicketItemViewModel
import app.ui.tickets.TicketsTabAdapter as TicketsAdapter
import app.tickets.CardItem as TicketsRouteHandler
import app.tickets.TicketsScreenViewModel as TicketsViewModel
import ui.ActivityNavigator
import ui.statusbar.dp

class TicketTabViewController(private val activity: MainActivity) : MainTabViewController<TicketsViewModel>(activity), TicketsRouteHandler {
    /**
     * Inflated eagerly with the activity's inflater.
     */
    override val binding: MainScreenBinding = MainScreenBinding.inflate(activity.layoutInflater)
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var viewModel: TicketsViewModel

    /**
     * Assigned through AppModule's injectMembers in init.
     */
    lateinit var scheduler: AppSchedulers

    init {
        AppModule.getInstance().injectMembers(this)
    }

    /**
     * Can run on each bindViewModel call. The layout manager and adapter are replaced every time,
     * the spacing decoration is added only when none exists, and the previous scroll listener is
     * removed first. So binding twice still leaves one decoration and one listener calling
     * refreshAndApplyHighlights.
     */
    private fun setupRecyclerView() = binding.listClubs.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = TicketsAdapter()
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(10.dp, false))
            }

            scrollListener?.let { removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    refreshAndApplyHighlights()
                }
            }.also { addOnScrollListener(it) }

            // Posted so that cards already on screen report as seen without waiting for a scroll.
            post { refreshAndApplyHighlights() }
    }

    override fun applyWindowInsets(insets: WindowInsets) {
        super.applyWindowInsets(insets)

        // For example, with a stable top inset of 50 px at density 2, the toolbar gets 50 px of
        // top padding and the navigation root gets 50 + 32 = 82 px of top margin.
        binding.toolbar.setTopPadding(insets.stableInsetTop)

        binding.navigationMain.root.setTopMargin(insets.stableInsetTop + 16.dp)
    }

    override fun onViewBound() {
        super.onViewBound()
        // The refresh is requested before the highlight pass.
        viewModel.refresh()
        refreshAndApplyHighlights()
    }

    override fun onReady() {
        super.onReady()
        // The view model is stopped once the controller is ready.
        viewModel.stop()
    }

    override fun bindViewModel(viewModel: TicketsViewModel) {
        this.viewModel = viewModel

        binding.setViewModel(viewModel)

        setupRecyclerView()

        // The controller registers as the view last, after binding and list setup.
        viewModel.setView(this)
    }

    /**
     * Runs from every onScrolled call, so one card's action can run many times. A card with a null
     * onSeenAction is passed over.
     */
    private fun refreshAndApplyHighlights() {
        // Only the product cards (HighlightableItemViewModel) on screen report that they were seen.
        // Other items are skipped.
        binding.listClubs.forEachViewModel { item: TicketItemViewModel, _: Int ->
            if (item is HighlightableItemViewModel) {
                item.onSeenAction?.run()
            }
        }
    }

    override val view: View
        get() = binding.root

    override fun navigateTo(route: Route) {
        // Delegates to ActivityNavigator.launchRoute with the hosting activity.
        ActivityNavigator.launchRoute(activity, route)
    }

    /**
     * Route toasts are ignored.
     */
    override fun showRouteToast(route: Route) { }

    /*
     * What the tickets presenter opens, as the app's other screens open it (BaseDeeplinkActivity).
     */
    override fun onPin(route: Route) = activity.openScreen(CustomContentDetailsActivity::class.java, route)
    /**
     * Behaves exactly like onPin and opens CustomContentDetailsActivity.
     */
    override fun navigateToRoute(route: Route) = onPin(route)
    override fun onLike(route: Route) = activity.openScreen(NewsArticleActivity::class.java, route)
    override fun onFollow(route: Route) = activity.openScreen(ChallengesActivity::class.java, route)
    override fun onSave(route: Route) = activity.openScreen(NewsActivity::class.java, route)
    override fun onHide(route: Route) = activity.openScreen(GameDetailsActivity::class.java, route)
    override fun onOpen(route: Route) = activity.openScreen(VideosActivity::class.java, route)
    override fun onShare(route: Route) = activity.openScreen(SettingsActivity::class.java, route)
    override fun onReport(route: Route) = activity.openScreen(PlayerDetailsListActivity::class.java, route)
    override fun pushRoute(route: Route) = activity.openScreen(MyConnectionsActivity::class.java, route)
    override fun popToRoute(route: Route) = activity.openScreen(Club1909LoginActivity::class.java, route)
    /**
     * openRoute reaches the purchase-events screen through this method.
     */
    override fun replaceRoute(route: Route) = activity.openScreen(PurchaseTicketsTabEventsActivity::class.java, route)
    /**
     * Shows the Club1909 login dialog instead of opening an activity.
     */
    override fun presentRoute(route: Route) = ActivityExtensionsKt.showClub1909LoginDialog(activity, route)
    /**
     * Opens MyTicketsActivity without a route.
     */
    override fun dismissDialog() = activity.openScreen(MyTicketsActivity::class.java)
    override fun showError(ticketmasterEventId: String) = openTicketmasterEvent(ticketmasterEventId)
    // The tab's route (NextEventTabViewModelImpl.buildPromotionalFilter) opens the events to buy on its category; the
    // empty route leaves the tab as it is.
    override fun openRoute(route: Route) {
        // A promotionalNightCategoryId of "12" calls replaceRoute, while a null or empty value
        // does nothing.
        if (!route.getParam("promotionalNightCategoryId").isNullOrEmpty()) replaceRoute(route)
    }
    /**
     * This callback and the five after it are empty, so routes passed to them are ignored.
     */
    override fun onStart2(route: Route) {}
    override fun onStop2(route: Route) {}
    override fun onDelete(route: Route) {}
    override fun onLoad(route: Route) {}
    override fun onComment(route: Route) {}
    override fun onRate(route: Route) {}
}
