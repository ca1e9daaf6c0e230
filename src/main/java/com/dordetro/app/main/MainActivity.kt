/*
 * Hosts the app's five-tab bottom navigation screen, where each tab pairs a TabScreen from
 * HomeViewModel with a TabViewController whose view moves between two frames. onCreate injects
 * dependencies, binds the layout and view model, builds the tabs, restores the selected tab and
 * onboarding flag, then acts on launch extras and registers the push click listener.
 * tabControllers and tabViewModels share indices, and selectedTab indexes both, so tabs must be
 * added before any show, pause or resume call. Pause and resume go only to the selected tab, from
 * onStop, onStartSubscriptions and tab switches.
 */
package com.dordetro.app.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.dordetro.app.BaseActivity
import com.dordetro.app.calendar.CalendarTabViewController
import com.dordetro.app.common.dialog.Club1909TermsOfUseDialogFragment
import com.dordetro.app.notifications.DeepLinkRouterActivity
import com.dordetro.app.onboarding.OnboardingActivity
import com.google.android.gms.ads.MobileAds
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.config2.AppConfig
import app.databinding.MainTabBinding
import app.ui.binding.DrawableResolverHolder
import app.feed.FeedView
import app.feed3.FeedViewState
import app.home.HomeProperties
import app.button.ObservableView
import app.home.HomeView
import app.home.HomeViewModel
import app.home.TabScreen
import javax.inject.Inject
import analytics.AnalyticsEventTrigger
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import app.operation.MainThreadOperationQueue
import org.json.JSONObject
import app.resources.AppModule
import app.resources.ResourceIdGroupFive
import app.resources.ResourceIdGroupFour
import app.resources.ResourceIdGroupTwo
import app.resources.ResourceIdTable
import app.resources.StringIdTable
import app.route.Route
import app.ui2.ActivityExtensionsKt.getRoute
import app.ui2.ActivityExtensionsKt.openUrlInCustomTab
import app.ui2.RouteBundleKt.toBundle
import com.dordetro.app.team.TeamTabViewController
import com.dordetro.app.tickets.TicketTabViewController
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import tabs.TabViewController
import theme.ThemeHelper
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper

class MainActivity: BaseActivity<HomeView>(), HomeView {

    private lateinit var binding: MainTabBinding
    override val viewBinding get() = binding
    private lateinit var viewModel: HomeViewModel

    @Inject
    lateinit var analyticsTracker: AppConfig

    /**
     * Index of the visible tab into both tab lists; starts at 0 (Home) and is written out in
     * onSaveInstanceState.
     */
    private var selectedTab = 0

    /** Whether onboarding was already shown; kept across activity recreation. */
    private var onboardingShown = false

    /**
     * Kept in tab bar order: addTab appends to this list, tabViewModels and the tab bar together,
     * so index i means the same tab in all three.
     */
    private val tabControllers: MutableList<TabViewController> = mutableListOf()
    private val tabViewModels: MutableList<TabScreen> = mutableListOf()
    /**
     * Owns the feed-state subscription made in setupBottomNavigation.
     */
    private val feedSubscriber: SubscriptionGroup = SubscriptionGroup()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so injected fields are set before super.onCreate runs.
        AppModule.getInstance().injectMembers(this)

        super.onCreate(savedInstanceState)

        StatusBarHelper.applyStatusBarStyle(window, false)

        binding = DataBindingUtil.setContentView(this, ResourceIdTable.mainActivity)

        ThemeHelper.getInstance().configure(
            this,
            ContextUtils.getColor(this, StringIdTable.dialogColor),
            android.R.style.Theme_Material_Light_Dialog_Alert
        )

        viewModel = viewModelFactory.create(HomeViewModel::class.java)
        binding.setModel(viewModel)
        viewModel.attachView(this)

        // Must run before setCurrentItem and showTab, which index tabControllers; showTab returns
        // early while the list is empty.
        setupBottomNavigation()
        // Restore the selected tab and the onboarding flag after recreation
        selectedTab = savedInstanceState?.getInt("selectedTab") ?: 0

        onboardingShown = savedInstanceState?.getBoolean("onboardingShown", false) ?: false

        binding.tabBarView.setCurrentItem(selectedTab)

        // A fresh start places the tab views at once; after recreation the placement waits until
        // the tab bar has been drawn.
        if (savedInstanceState == null) {
            selectInitialTab()
        } else {
            setupDrawListener()
        }

        showOnboardingIfNeeded()

        handleLaunchIntent()
        registerNotificationClickListener()
        MobileAds.initialize(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Every controller, not only the selected one, is told whether the activity was restored
        // (true when a saved state exists).
        tabControllers.forEach { it.onVisibilityChanged(savedInstanceState != null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addObserver calls from setupBottomNavigation; the cleared list makes later
        // showTab calls return early.
        tabControllers.forEach { lifecycle.removeObserver(it) }
        tabControllers.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override val presenter get() = viewModel as ObservableView<HomeView>

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedTab", selectedTab)
        outState.putBoolean("onboardingShown", onboardingShown)
    }

    override fun onStop() {
        super.onStop()
        // Only the selected tab is paused here; other tabs were paused by switchToTab when the
        // user left them.
        pauseCurrentTab()
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)
        // Counterpart of onStop: resumes only the selected tab when subscriptions start again.
        resumeCurrentTab()
    }

    override fun showAppModeDialog(route: Route) {
        // The route travels as fragment arguments, which the fragment manager restores along with
        // the dialog.
        val club1909TOU = Club1909TermsOfUseDialogFragment().apply {
            arguments = toBundle(route)
        }

        club1909TOU.show(supportFragmentManager, "club1909Confirmation")
    }

    fun navigateToRoute(route: Route) {
        handleRoute(route)
    }

    fun openScreen(activityClass: Class<out Activity>, route: Route = AnalyticsEventTrigger.emptyRoute()) =
        startActivityWithRoute(activityClass, route)

    fun openWebUrl(url: String) = openUrlInCustomTab(this, url)

    fun showRouteOverlay(route: Route) = showConfirmationDialog(route)

    fun showRouteAlert(route: Route) = showConfirmationDialog(route)

    fun showRouteDialog(route: Route) = openScreen(PurchaseTicketsTabEventsActivity::class.java, route) // as BaseDeeplinkActivity: the ticket buying

    /**
     * Dismisses the fragment tagged "confirmationDialog"; does nothing when no fragment has that
     * tag or it is not a DialogFragment.
     */
    fun dismissRouteOverlay(route: Route) {
        (supportFragmentManager.findFragmentByTag("confirmationDialog") as? DialogFragment)?.dismiss()
    }

    fun showRouteToast(route: Route) = handleRoute(route)

    fun forwardRouteToActivity(route: Route) = handleRoute(route)

    override fun onBackPressed() {
        // Let the presenter, then the selected tab, handle back first.
        if (!presenter.consumeBackPress() && !tabViewModels[selectedTab].consumeBackPress()) {
            // Reached only when neither the presenter nor the selected tab's TabScreen consumed
            // the press.
            super.onBackPressed()
        }
    }

    fun openHomeRoute(route: Route) {
        // selectTab pauses the previous tab and shows and resumes Home before the view model's
        // feed tab receives the route.
        selectTab(0)
        viewModel.feedTab.showArticle(route)

        (tabControllers[selectedTab] as? TicketTabViewController)?.openRoute(route)
    }

    fun openTeamRoute(route: Route) {
        // These fixed indices follow the order of the addTab calls in setupBottomNavigation; the
        // route is passed on only when the controller at that index is a TicketTabViewController,
        // as at index 2.
        selectTab(1)
        (tabControllers[selectedTab] as? TicketTabViewController)?.openRoute(route)
    }

    fun openTicketsRoute(route: Route) {
        selectTab(2)
        (tabControllers[selectedTab] as? TicketTabViewController)?.openRoute(route)
    }

    fun openCalendarRoute(route: Route) {
        selectTab(3)
        (tabControllers[selectedTab] as? TicketTabViewController)?.openRoute(route)
    }

    fun openMoreRoute(route: Route) {
        selectTab(4)
        (tabControllers[selectedTab] as? TicketTabViewController)?.openRoute(route)
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        tabControllers.forEach { it.applyWindowInsets(insets) }
    }

    private fun setupBottomNavigation() {
        // Typeface and size are applied once and hold for every tab item added afterwards.
        val typeface = ResourcesCompat.getFont(this, ResourceIdGroupFour.tabTitleFont)
        val fontSize = ContextUtils.getDimension(this, ResourceIdGroupTwo.tabTitleSize)

        binding.tabBarView.setTitleTypeface(typeface)
        binding.tabBarView.setTitleTextSize(fontSize, fontSize)
        binding.tabBarView.setBehaviorTranslationEnabled(false)
        binding.tabBarView.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)

        // Tab #0: Home
        val feedTab = FeedView(this)
        val homeTab = viewModel.feedTab
        // The feed tab is added first, so this index is 0.
        val index = addTab(homeTab, feedTab)
        // Each new feed state is delivered on the main thread to FeedSubscriber, which rebinds
        // feedTab and replaces entry index in tabViewModels.
        viewModel.observe(HomeProperties.feedTab)
                .observeOn(MainThreadOperationQueue.create())
                .subscribe(feedSubscriber, FeedSubscriber(feedTab, this, index))

        // Tab #1: Team
        addTab(viewModel.teamTab, TeamTabViewController(this))

        // Tab #2: Tickets
        addTab(viewModel.ticketTab, TicketTabViewController(this))

        // Tab #3: Calendar
        addTab(viewModel.calendarTab, CalendarTabViewController(this))

        // Tab #4: More
        addTab(viewModel.moreTab, MoreTabViewController(this))

        // Setup observers on every tab
        tabControllers.forEach { lifecycle.addObserver(it) }

        // Setup click listeners
        binding.tabBarView.setOnTabSelectedListener { position, wasSelected ->
            switchToTab(position)
            // switchToTab handles both a new tab and a repeated tap by comparing with selectedTab;
            // returning true accepts the selection.
            true
        }
    }

    private fun addTab(tab: TabScreen, tabController: TabViewController): Int {
        // The icon is null when no resolver has been set.
        val drawable = DrawableResolverHolder.getResolver()?.resolveDrawable(this, tab.tabEvent)

        binding.tabBarView.addItem(AHBottomNavigationItem(tab.tabTitle, drawable))
        tabController.bindViewModelObject(tab)
        tabControllers.add(tabController)
        tabViewModels.add(tab)

        // indexOf gives the first equal entry, so this is the just-appended position unless an
        // equal TabScreen was added earlier.
        return tabViewModels.indexOf(tab)
    }

    /**
     * Opens the tab requested by the launch intent extras, if any.
     */
    private fun handleLaunchIntent() {
        // Each flag is false when the extra or the intent is missing; only the first true flag in
        // the order Home, Team, Tickets, Calendar, More opens a tab.
        val isFromHomeNotification = intent?.getBooleanExtra("navigateToHomeTab", false) ?: false
        val isFromNewsNotification = intent?.getBooleanExtra("navigateToTeamTab", false) ?: false
        val isFromTicketingNotification = intent?.getBooleanExtra("navigateToPurchaseTicketsTab", false) ?: false
        val isFromCalendarNotification = intent?.getBooleanExtra("navigateToCalendarTab", false) ?: false
        val isFromOtherNotification = intent?.getBooleanExtra("navigateToMoreTab", false) ?: false

        val isAppModeSwitch = intent?.getBooleanExtra("appModeSwitch", false) ?: false
        intent?.getStringExtra("route")

        // On an app mode switch, hand the launch route to the view model.
        if (isAppModeSwitch) {
            // Runs before the tab checks below, so one launch can both report the club login
            // result and open a tab.
            viewModel.onClubLoginResult(getRoute(this))
        }

        if (isFromHomeNotification) {
            openHomeRoute(getRoute(this))
        } else if (isFromNewsNotification) {
            openTeamRoute(getRoute(this))
        } else if (isFromTicketingNotification) {
            openTicketsRoute(getRoute(this))
        } else if (isFromCalendarNotification) {
            openCalendarRoute(getRoute(this))
        } else if (isFromOtherNotification) {
            openMoreRoute(getRoute(this))
        }
    }

    // TAB SWITCHING

    /**
     * Shows the selected tab and inserts the views of the other tabs.
     */
    private fun selectInitialTab() {
        // resume is false: the selected tab is resumed through onStartSubscriptions rather than
        // here.
        showTab(selectedTab, false)
        addHiddenTabViews(selectedTab)
    }

    /**
     * Shows the tabs again once the tab bar has been drawn; used when the activity is restored.
     */
    private fun setupDrawListener() {
        // The callback runs once the tab bar reports it has been drawn, so restored views are
        // placed against a laid-out bar.
        binding.tabBarView.doWhenDrawn = {
            refreshTabsOnLayout()
        }
    }

    private fun refreshTabsOnLayout() {
        // Ensure that the current tab view is showing.
        showTab(selectedTab, false)

        // Re-insert all other tab views on the next frame
        binding.root.post {
            // Posting defers the other tabs until after the current tab has been placed.
            addHiddenTabViews(selectedTab)
        }
    }

    /**
     * Inserts the view of every tab except the given one into the content frame.
     * @param tabIndex the tab to leave out
     */
    private fun addHiddenTabViews(tabIndex: Int) {
        tabControllers.forEachIndexed { i, tabController ->
            if (i != tabIndex) {
                // Hidden tabs go into contentFrame while showTab puts the selected tab in
                // overlayFrame; showTab detaches a view from its current parent before moving it.
                binding.contentFrame.addView(tabController.view)
            }
        }
    }

    /**
     * Switches to a specific tab and selects it in the tab bar.
     * @param tabIndex the tab index. 0 position being the most left one
     */
    private fun selectTab(tabIndex: Int) {
        switchToTab(tabIndex)
        binding.tabBarView.setCurrentItem(tabIndex)
    }

    /**
     * @param tabIndex the tab index. 0 position being the most left one
     */
    private fun switchToTab(tabIndex: Int) {
        // Example: on tab 1, tapping tab 3 pauses tab 1, then shows and resumes tab 3; tapping tab
        // 1 again instead calls onTabReselected.
        if (selectedTab != tabIndex) {
            pauseCurrentTab()
            showTab(tabIndex, true)
        } else {
            tabControllers[selectedTab].onTabReselected()
        }
    }

    private fun showOnboardingIfNeeded() {
        // The flag is set before launching so later calls, and a recreation that restores the
        // flag, do not start onboarding again.
        if (viewModel.shouldDisplayOnboarding() && !onboardingShown) {
            onboardingShown = true
            startActivityWithRoute(OnboardingActivity::class.java, AnalyticsEventTrigger.emptyRoute())
        }
    }

    private fun showTab(tabIndex: Int, resume: Boolean) {
        if (tabControllers.isEmpty()) return

        // The view model learns the new index before the view is swapped and selectedTab is
        // updated.
        viewModel.setCurrentTab(tabIndex)

        binding.overlayFrame.let { frame ->
            frame.removeAllViews()
            val tabView = tabControllers[tabIndex].view

            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so it is detached from contentFrame or any other frame first.
            tabView.parent?.let { (it as ViewGroup).removeView(tabView) }
            frame.addView(tabView)
            relayoutContainer(tabView)
        }

        selectedTab = tabIndex

        // The status bar style follows whatever the newly selected controller asks for.
        StatusBarHelper.applyStatusBarStyle(window, (tabControllers[selectedTab]).statusBarLight())

        if (resume) {
            resumeCurrentTab()
        }
    }

    private fun resumeCurrentTab() {
        // Only selectedTab's controller is resumed; it must be in range, which holds once the tabs
        // are built.
        tabControllers[selectedTab].onViewResumed()
    }

    private fun pauseCurrentTab() {
        tabControllers[selectedTab].onViewPaused()
    }

    private fun relayoutContainer(container: View) {
        // Request a new layout pass for the tab's content view, if present.
        container.findViewById<View?>(ResourceIdGroupFive.tabContent)?.requestLayout()
    }

    /**
     * Opens clicked push notifications through [DeepLinkRouterActivity].
     */
    private fun registerNotificationClickListener() {
        OneSignal.Notifications.addClickListener(object : INotificationClickListener {
            override fun onClick(event: INotificationClickEvent) {
                // additionalData may be null; the intent then carries only the fromNotification
                // extra.
                val data: JSONObject? = event.notification.additionalData

                // Redirect via DeepLinkRouterActivity
                val intent = Intent(this@MainActivity, DeepLinkRouterActivity::class.java)
                data?.let {
                    val extras = Bundle()
                    // Every key is copied as a string extra; getString stores non-string JSON
                    // values in their string form.
                    it.keys().forEach { key -> extras.putString(key, it.getString(key)) }
                    intent.putExtras(extras)
                }

                // Extra when the user clicked the push notification.
                intent.putExtra("fromNotification", true)
                startActivity(intent)
            }
        })
    }

    /**
     * index is the feed tab's position, so each non-null value replaces that entry in
     * tabViewModels and back presses reach the latest state; null values are skipped, and any
     * non-null value that is not a FeedViewState makes the cast throw ClassCastException.
     */
    private class FeedSubscriber(val feedController: FeedView, val activity: MainActivity, val index: Int) : ValueObserver<Any?>() {
        override fun onValue(value: Any?) {
            value?.let {
                it as FeedViewState
                feedController.bindViewModel(it)
                activity.tabViewModels[index] = it
            }
        }
    }


    companion object

}
