/*
 * Shows a game-details screen: a collapsing app bar with a looping header animation sits above a
 * view pager of four tab views (coverage, play-by-play, summary, stats), and each tab is built
 * from a sub-model of one view model obtained in onCreate. onCreate sets the binding, the view
 * model and the tab list that every later callback reads, so it must run before them. The order of
 * tabViews matches the pager positions. Settled pages and app-bar offset changes are passed to the
 * tab at the current pager index through refresh() or onShow(). onStartSubscriptions feeds goalie
 * stats to the stats tab and attaches the play-by-play tab as an offset listener, which onStop
 * detaches, while the GameDetailsView callbacks turn routes into launched activities, a dialog or
 * a result returned to the caller.
 */
package com.dordetro.app.gamedetails

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.WindowInsets
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import android.animation.AnimatorListenerAdapter as AnimatorAdapter
import app.resources.AppModule
import app.LayoutResources
import app.RawResources
import com.dordetro.app.BaseDeeplinkActivity
import com.dordetro.app.challenges.PostGameQuizActivity
import com.dordetro.app.challenges.predictor.PredictorActivity
import com.dordetro.app.event.EventActivity
import com.dordetro.app.gamedetails.seldeza.SeldeZaBindings
import com.dordetro.app.news.NewsArticleActivity
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.google.android.material.appbar.AppBarLayout
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.ContainerBinding
import app.databinding.ImageItemBinding
import app.databinding.TabPagerBinding
import gamedetails.GameDetailsProperties
import gamedetails.GameDetailsView
import gamedetails.GameDetailsLayout as GameDetailsViewModel
import com.dordetro.app.gamedetails.GameDetailsCoverageTabView as CoverageTab
import app.gamedetails.GameSummarySection
import kotlin.math.abs
import app.deeplink2.LocaleUtils
import localization.LocalizedStringSource
import navigation.getRoute
import app.ui2.ActivityExtensionsKt
import app.ui2.ViewPagerKt
import app.operation.MainThreadOperationQueue
import app.ui.OnPageSettledListener
import app.roster2.Goalies
import app.route.Route
import app.gamedetails2.StatsContainerFields
import com.dordetro.app.gamedetails.stats.GameDetailsStatsTabView as StatsTab
import ui.tabs.TabItem as TabItemView
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import ui.statusbar.DimensionUtils
import ui.statusbar.setHeight
import ui.statusbar.setPaddingTop

class GameDetailsActivity : BaseDeeplinkActivity<GameDetailsView>(), GameDetailsView {
    /**
     * Latest vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses, which is why isAppBarFullyCollapsed compares its absolute value.
     */
    private var scrollOffset = 0

    private lateinit var binding: TabPagerBinding
    override val viewBinding get() = binding
    private lateinit var viewModel: GameDetailsViewModel

    override val presenter: GameDetailsViewModel get() = viewModel
    /**
     * Indexed directly by pager position and by the initial tab index, so the insertion order in
     * onCreate decides which tab each page shows.
     */
    private val tabViews = arrayListOf<TabItemView>()
    lateinit var localizedStringSource: LocalizedStringSource

    // Binding
    private lateinit var header: ContainerBinding
    private lateinit var backButton: ImageItemBinding

    // Tabs
    private lateinit var seldeZaTabView: SeldeZaBindings
    private lateinit var coverageTabView: CoverageTab
    private lateinit var summaryTabView: GameSummarySection
    private lateinit var statsTabView: StatsTab

    // The main reason for this flag is to ensure the appbar is collapsed once.
    private var appBarCollapseRequested = false
    /**
     * True only when the whole scroll range is used up; for example, with a range of 300 and an
     * offset of -300 it is true, and at -120 it is false.
     */
    private val isAppBarFullyCollapsed: Boolean
        get() = abs(scrollOffset) == binding.appBar.totalScrollRange

    /**
     * Passed to the play-by-play tab as its collapse callback. The flag stops repeated calls from
     * restarting the animated collapse while it is still running, and the offset listener clears
     * the flag once the bar reaches full collapse.
     */
    private fun onFastScrollerReachedBottom() {
        if (!isAppBarFullyCollapsed && !appBarCollapseRequested) {
            appBarCollapseRequested = true
            binding.appBar.setExpanded(false, true)
        }
    }

    /**
     * Plays frames 0–400 once, then switches to an endless loop over frames 48–400. Removing the
     * listener on the first end keeps this switch from running again.
     */
    private fun setupHeaderAnimation() {
        val isFrenchRegion = LocaleUtils.isFrenchRegion(localizedStringSource)

        val anim = header.contentBinding.animationView
        anim.setAnimation(if (isFrenchRegion) RawResources.headerAnimationFrench else RawResources.headerAnimationDefault)
        anim.repeatCount = 0
        anim.setMinAndMaxFrame(0, 400)
        anim.addAnimatorListener(object : AnimatorAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                anim.removeAllAnimatorListeners()
                anim.setMinAndMaxFrame(48, 400)
                anim.repeatMode = ValueAnimator.RESTART
                anim.repeatCount = ValueAnimator.INFINITE
                anim.playAnimation()
            }
        })
        anim.playAnimation()
    }

    private fun setupPageChangeListener() {
        binding.viewPager.addOnPageChangeListener(object : OnPageSettledListener() {
            override fun onPageSettled(position: Int) {
                // Uses the settled position as an index into tabViews, so the pager's page count
                // and order must match the list.
                tabViews[position].refresh()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills injected members such as localizedStringSource and viewModelFactory, which are
        // read later in this method.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)

        // The header is inflated into contentFrame and the back button into the toolbar, and both
        // are attached immediately.
        binding = DataBindingUtil.setContentView(this, LayoutResources.activityGameDetails)
        header =
            ContainerBinding.inflate(layoutInflater, binding.contentFrame, true)
        backButton =
            ImageItemBinding.inflate(layoutInflater, binding.toolbar, true)

        val provider = ViewModelProvider(
            this,
            ViewModelFactory(
                viewModelFactory,
                GameDetailsViewModel::class.java,
                lifecycle,
                getRoute()
            )
        )
        // Both branches store the view model under the class's canonical name (an empty key if
        // there is none). The lifecycle-aware holder also binds the current lifecycle before its
        // view model is taken.
        viewModel = if (lifecycle == null) {
            provider.get(GameDetailsViewModel::class.java.canonicalName ?: "", ViewModelKeyedProvider::class.java).viewModel as GameDetailsViewModel
        } else {
            provider.get(GameDetailsViewModel::class.java.canonicalName ?: "", LifecycleViewModelProvider::class.java).also { it.bindLifecycle(lifecycle) }.viewModel as GameDetailsViewModel
        }

        header.setViewModel(viewModel.header)
        backButton.setItem(viewModel.backButton)

        // Registers this activity as the view, so the route callbacks in the GameDetailsView
        // region receive the model's navigation requests.
        viewModel.attachView(this)

        // Coverage tab
        coverageTabView =
            CoverageTab(this, viewModel.coverage)
        tabViews += coverageTabView

        // Play by play
        seldeZaTabView = SeldeZaBindings(
            this,
            viewModel.seldeZa,
            collapseAppBar = this::onFastScrollerReachedBottom
        )
        tabViews += seldeZaTabView

        // Summary tab
        summaryTabView =
            GameSummarySection(this, viewModel.summary)
        tabViews += summaryTabView

        // Stats tab
        statsTabView =
            StatsTab(this, viewModel.stats)
        tabViews += statsTabView

        // Runs after all four tabs are in tabViews, because the page listener and
        // setupTabsWithPager both rely on the complete list.
        setupPageChangeListener()
        setupHeaderAnimation()

        ViewPagerKt.setupTabsWithPager(binding, tabViews)

        // A null index is ignored. Any other value is cast to Int and applied just before the
        // pager's next draw, jumping to that page without a smooth scroll and then calling onShow
        // on it; a value of 2, for example, opens the summary tab.
        viewModel.observe(GameDetailsProperties.initialTabIndex)
            .observeOn((MainThreadOperationQueue.create()))
            .subscribe(
                subscriptionManager,
                object : ValueObserver<Any?>() {
                    override fun onValue(value: Any?) {
                        if (value == null) return
                        val initialIndex = value as Int

                        binding.viewPager.let {
                            OneShotPreDrawListener.add(it, Runnable {
                                it.setCurrentItem(initialIndex, false)
                                tabViews[initialIndex].onShow()
                            })
                        }
                    }
                }
            )


        // Every offset change records the offset, clears the collapse-request flag once the bar is
        // fully collapsed, and calls onShow on the visible tab, so tabs can react while the bar
        // scrolls.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, newVerticalOffset ->
            scrollOffset = newVerticalOffset
            // Reset appbar collapse flag when it is fully collapsed
            if (isAppBarFullyCollapsed) {
                appBarCollapseRequested = false
            }

            // Current tab act on offset change
            tabViews[binding.viewPager.currentItem].onShow()
        })
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)

        // Extends the toolbar and pads the header by the stable top inset, so that content starts
        // below the status bar area.
        binding.toolbar.setHeight(insets.stableInsetTop + DimensionUtils.dpToPx(54))
        header.root.setPaddingTop(insets.stableInsetTop + DimensionUtils.dpToPx(10))
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)


        coverageTabView.subscribe(subscriptionManager)
        // Refreshes only the tab currently on screen each time subscriptions start; the other tabs
        // refresh when their page settles.
        tabViews[binding.viewPager.currentItem].refresh()

        // Null goalie values are skipped, and any other value is cast to Goalies and shown in the
        // stats tab.
        viewModel.stats.container.observe(StatsContainerFields.goaliesStats)
            .observeOn((MainThreadOperationQueue.create()))
            .subscribe(
                subscriptionManager,
                object : ValueObserver<Any?>() {
                    override fun onValue(value: Any?) {
                        value ?: return
                        statsTabView.showGoalies(value as Goalies)
                    }
                }
            )
        // The play-by-play tab listens to app-bar offsets only between this call and onStop, which
        // removes the same listener.
        binding.appBar.addOnOffsetChangedListener(seldeZaTabView)
    }

    override fun onStop() {
        super.onStop()
        binding.appBar.removeOnOffsetChangedListener(seldeZaTabView)
    }

    // region GameDetailsView

    override fun onNavigate(route: Route) {
        // Opens PostGameQuizActivity, passing along the given route.
        startActivityWithRoute(
            PostGameQuizActivity::class.java,
            route
        )
    }

    override fun onTabSelected(route: Route) {
        // Shows a text dialog built from the route, with no third argument.
        ActivityExtensionsKt.showTextDialog(this, route, null)
    }

    /**
     * The load, start, stop, rate, delete and comment callbacks take no action on this screen.
     */
    override fun onLoad(route: Route) {}

    override fun onStart2(route: Route) {}

    override fun onStop2(route: Route) {}

    override fun onRate(route: Route) {}

    override fun onDelete(route: Route) {}

    override fun onComment(route: Route) {}

    override fun showDialog(route: Route) {
        // Launches PredictorActivity with the route instead of showing a dialog inside this
        // screen.
        startActivityWithRoute(PredictorActivity::class.java, route)
    }

    override fun showRouteDialog(route: Route) {
        // Returns the route as its persistable string under the "route" extra with RESULT_OK, then
        // closes this screen so the calling activity receives it.
        val returnIntent = Intent().apply {
            putExtra("route", route.persistableString)
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun showPlayer(route: Route) {
        // Opens PlayerDetailsListActivity for the route.
        startActivityWithRoute(PlayerDetailsListActivity::class.java, route)
    }

    override fun showStats(route: Route) {
        // Opens EventActivity for the route.
        startActivityWithRoute(EventActivity::class.java, route)
    }

    // endregion GameDetailsView
}
