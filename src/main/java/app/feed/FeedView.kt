/*
 * Renders a refreshable feed list for a home tab, binds it to a FeedViewState, and turns the
 * state's navigation requests into screen launches on the hosting MainActivity. bindViewModel is
 * the entry point: it cancels old subscriptions, rebuilds the adapter and scroll listeners in
 * setupRecycler, wires the header toggle, and starts the state only if the tab is already showing.
 * onViewBound and onReady flip the resumed flag and start or stop the state, so the order of these
 * lifecycle calls decides whether a newly bound state runs. Observers subscribe into the shared
 * subscriptions group, which is replaced on each rebind and cancelled on destroy.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.audio.AudioFocusManager
import app.evnerex.FeedAdapter
import app.databinding.RefreshableListFragmentBinding
import app.events2.PairCombineObservable
import app.feed3.FeedView as FeedViewContract
import app.feed3.FeedItem
import app.feed3.FeedViewProperties
import app.feed3.FeedViewState
import app.model.quiz.ChallengeSummary
import app.model.quiz.MonthlyProgressSummary
import app.operation.MainThreadOperationQueue
import app.recycler2.LoadMoreScrollListener
import app.resources.AppModule
import app.resources.ResourceIdGroupFive
import app.route.Route
import app.scroll.RecyclerScrollHelper
import app.ui.cell.ToggleCellProperties
import app.ui.spacing.SpacingItemDecoration
import app.ui2.ActivityExtensionsKt
import app.ui2.LottieAnimationKt
import app.ui2.ProgressionMapperKt
import app.ui2.RecyclerViewKt
import app.ui2.RefreshLayoutKt
import com.dordetro.app.main.MainTabViewController
import app.content.VideoSectionData
import com.dordetro.app.challenges.DailyQuizActivity
import com.dordetro.app.challenges.DailyQuizPoolDialogFragment
import com.dordetro.app.challenges.PostGameQuizActivity
import com.dordetro.app.challenges.PunctualQuizActivity
import com.dordetro.app.challenges.predictor.PredictorActivity
import com.dordetro.app.challenges.predictor.PredictorStatsProgress
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.main.MainActivity
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import com.dordetro.app.ticketmaster.PurchaseActivity
import com.dordetro.app.ticketmaster.MyTicketsActivity
import com.dordetro.app.settings.SettingsActivity
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dordetro.app.news.NewsArticleActivity
import com.dordetro.app.news.NewsActivity
import com.dordetro.app.gamedetails.GameDetailsActivity
import com.dordetro.app.connections.MyConnectionsActivity
import com.dordetro.app.challenges.ChallengesActivity
import com.dordetro.app.videos.VideosActivity
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import ui.statusbar.DimensionUtils
import ui.statusbar.StatusBarHelper

class FeedView(private val activity: MainActivity) : MainTabViewController<FeedViewState>(activity), FeedViewContract, RecyclerRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in onCreate through createAdCallback, so onCreate must run before showTitle
     * attaches it to a loaded ad.
     */
    private lateinit var fullscreenContentCallback: FullScreenContentCallback
    /**
     * Reset to false right after show() returns and set to true by the reward listener; the
     * dismissal callback clears loading only while it is still false.
     */
    private var rewardEarned: Boolean = false
    /**
     * True between onViewBound and onReady; bindViewModel reads it to decide whether a newly bound
     * state should start at once.
     */
    private var resumed = false
    /**
     * First assigned in bindViewModel, so onRefresh, the lifecycle callbacks and the ad callbacks
     * that touch it need a bind to have happened first.
     */
    private lateinit var viewModel: FeedViewState
    override val binding: RefreshableListFragmentBinding = RefreshableListFragmentBinding.inflate(LayoutInflater.from(activity))
    /**
     * A var because bindViewModel cancels the group and swaps in a fresh one; a cancelled group is
     * never reused.
     */
    private var subscriptions = SubscriptionGroup()
    private val headerController = HeaderSwitcher(activity)
    /**
     * Both listeners are kept so setupRecycler can remove them before adding new ones; without
     * that, each rebind would stack another pagination trigger and scroll handler.
     */
    private var paginationListener: LoadMoreScrollListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    lateinit var videoStateCache: AudioFocusManager

    /**
     * Casts whatever adapter is installed, so it is valid only after setupRecycler has set a
     * FeedAdapter.
     */
    private val feedAdapter: FeedAdapter
        get() = (binding.recyclerView.adapter as FeedAdapter)

    init {
        // Injection has to fill videoStateCache before setupRecycler hands it to the adapter.
        AppModule.getInstance().injectMembers(this)
        binding.contentLayout.root.setOnClickListener(::onHeaderClick)
    }

    /**
     * Passed to the adapter as callbacks so the screen stays awake only while a video plays.
     */
    private fun onVideoStarted() {
        ActivityExtensionsKt.keepScreenOn(activity)
    }

    private fun onVideoStopped() {
        ActivityExtensionsKt.clearKeepScreenOn(activity)
    }

    private fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Attaches the header switcher to the content layout and mirrors the toggle cell's isToggled
     * value into the header mode on the main thread; null values leave the mode unchanged.
     */
    private fun bindHeader(viewModel: FeedViewState) {
        val rootView = binding.contentLayout
        headerController.bind(rootView)
        viewModel.header.modeSelectionSwitch.observe(ToggleCellProperties.isToggled)
            .observeOn(MainThreadOperationQueue.create())
            .subscribe(subscriptions, object : ValueObserver<Boolean?>() {
                override fun onValue(value: Boolean?) {
                    if (value != null) {
                        val headerView = binding.contentLayout
                        val rootLayout = binding.rootLayout
                        headerController.switchMode(headerView, rootLayout, value)
                    }
                }
            })
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            // The previous adapter is detached from the activity lifecycle so only the new one
            // receives lifecycle events after a rebind.
            val adapter = adapter as? FeedAdapter
            adapter?.let {
                activity.lifecycle.removeObserver(it)
            }
            paginationListener?.let { removeOnScrollListener(it) }
            scrollListener?.let { removeOnScrollListener(it) }
            val feedAdapter = FeedAdapter(
                this,
                subscriptions,
                viewModel,
                videoStateCache,
                ::onVideoStarted,
                ::onVideoStopped
            )
            this.layoutManager = LinearLayoutManager(activity)
            this.adapter = feedAdapter
            activity.lifecycle.addObserver(feedAdapter)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // Decorations are not removed on rebind, so adding one only when the count is zero
            // keeps a single 10dp spacing instead of stacking them.
            val isFirst = itemDecorationCount == 0
            if (isFirst) {
                addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(10), false))
            }
            // When the listener fires it calls viewModel.refresh(); onRefresh resets the listener
            // after a pull-to-refresh.
            paginationListener = LoadMoreScrollListener(2) {
                viewModel.refresh()
            }
            addOnScrollListener(paginationListener!!)
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The flag is true only while position 0 is the first visible row; if the
                    // first visible row is index 3 it becomes false. Every scroll also re-runs
                    // bindItemClicks.
                    viewModel.scrollToTop = (this@apply.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
                    bindItemClicks()
                }
            }
            addOnScrollListener(scrollListener!!)
            // Posting defers the first visibility pass until the list has laid out its rows.
            post {
                bindItemClicks()
            }
        }

        // Playback settings go to the adapter on the main thread; null values are skipped.
        viewModel.observe(FeedViewProperties.videoPlaybackConfig)
            .observeOn(MainThreadOperationQueue.create()).subscribe(subscriptions, object :
                ValueObserver<VideoSectionData?>() {
                override fun onValue(value: VideoSectionData?) {
                    if (value != null) {
                        feedAdapter.setPlaybackConfig(value)
                    }
                }
            })

        viewModel.observe(FeedViewProperties.isStatusBarDark)
            .observeOn(MainThreadOperationQueue.create()).subscribe(subscriptions, object : ValueObserver<Boolean?>() {
                override fun onValue(value: Boolean?) {
                    if (value != null) {
                        StatusBarHelper.applyStatusBarStyle(activity.window, value)
                    }
                }
            })

        // Pairs the adapter's current items with the requested id string; distinctUntilChanged
        // drops repeated pairs so the same target does not trigger another scroll.
        val combine = PairCombineObservable<List<FeedItem>, String>(
            feedAdapter.itemsObservable,
            viewModel.observeState()
        ).distinctUntilChanged()
        // Scrolls to the item whose id matches the requested one, if it is in the list.
        combine.subscribe(subscriptions) {
            var index: Int? = (it as PairCombineObservable.PairValue<List<FeedItem>, String>).first().indexOfFirst { feedItem -> feedItem.id == it.second() }
            // For ids [a, b, c] and a requested "b" the index is 1; with no match indexOfFirst
            // returns -1, which becomes null so nothing scrolls.
            if (index == -1) index = null
            if (index != null) {
                RecyclerScrollHelper.scrollToItem(binding.recyclerView, index!!)
            }
        }
    }

    /**
     * After dismissal with no reward, loading is turned off; after a reward, the reward listener
     * has already reported loading as true.
     */
    private fun createAdCallback() {
        fullscreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (!rewardEarned) {
                    viewModel.onLoadingChanged(false)
                }
            }
        }
    }

    private fun showDailyQuizPool(summary: MonthlyProgressSummary) {
        // The tag names the dialog inside the activity's fragment manager.
        DailyQuizPoolDialogFragment.newInstance(ProgressionMapperKt.toNavigationData(summary)).show(activity.supportFragmentManager, "dailyQuizPoolDialog")
    }

    /**
     * Reports every visible row to viewModel.setViewState, then plays the PredictorStatsProgress
     * in each fully visible row that holds one. It runs on every scroll event, so the same row can
     * be reported and played many times.
     */
    private fun bindItemClicks() {
        RecyclerViewKt.forEachVisibleItem(binding.recyclerView) { item, _ ->
            viewModel.setViewState(item as FeedItem)
        }

        RecyclerViewKt.forEachCompletelyVisibleItem(binding.recyclerView) { item, index ->
            binding.recyclerView.layoutManager?.findViewByPosition(index)?.let {
                it.findViewById<PredictorStatsProgress>(ResourceIdGroupFive.predictorStatsProgress)?.play()
            }
        }
    }

    private fun onHeaderClick(view: View) {
        scrollToTop()
    }

    /**
     * On the first call nothing is cancelled and isNew stays true. Rebinding the same instance
     * replaces subscriptions but neither stops nor starts it, so it keeps running; a different
     * instance stops the old one and starts the new one only if the tab is resumed.
     */
    override fun bindViewModel(viewModel: FeedViewState) {
        var isNew = true
        if (::viewModel.isInitialized) {
            subscriptions.cancel()
            subscriptions = SubscriptionGroup()
            isNew = this.viewModel != viewModel
            if (isNew) {
                this.viewModel.stop()
            }
        }
        this.viewModel = viewModel
        viewModel.setView(this)
        binding.setViewModel(viewModel)
        // Wires pull-to-refresh to onRefresh on this object.
        RefreshLayoutKt.setupRefreshLayout(binding.refreshLayout, this)
        setupRecycler()
        bindHeader(viewModel)
        if (resumed && isNew) {
            viewModel.start()
        }
    }

    override val view: View
        get() = binding.root

    /**
     * Like the other route callbacks below, this opens one fixed activity class and passes the
     * route along.
     */
    override fun openArticle(route: Route) {
        activity.openScreen(PostGameQuizActivity::class.java, route)
    }

    override fun openVideo(route: Route) {
        activity.openScreen(PunctualQuizActivity::class.java, route)
    }

    override fun openGame(route: Route) {
        activity.openScreen(PredictorActivity::class.java, route)
    }

    override fun openQuiz(route: Route) {
        activity.openScreen(VideosActivity::class.java, route)
    }

    /**
     * Resetting pagination first lets loading more trigger again once the list has been cleared.
     */
    override fun onRefresh() {
        paginationListener?.reset()
        viewModel.clear()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        createAdCallback()
    }

    /**
     * Detaches the view from the state and cancels every subscription; the state is not stopped
     * here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewModel.setView(null)
        subscriptions.cancel()
    }

    /**
     * Marks the tab visible and starts the state, so a later bindViewModel with a new state also
     * starts it.
     */
    override fun onViewBound() {
        super.onViewBound()
        resumed = true
        viewModel.start()
        binding.recyclerView.releaseVisibleAds()
        // Rebinds every row after being hidden, since rows may hold state from before onReady.
        feedAdapter.notifyDataSetChanged()
    }

    /**
     * Marks the tab hidden, stops the state and pauses the adapter's playback work.
     */
    override fun onReady() {
        super.onReady()
        resumed = false
        viewModel.stop()
        feedAdapter.onPause(activity)
    }

    override fun onTabReselected() {
        scrollToTop()
    }

    override fun popToRoute(route: Route) {
        activity.openScreen(Club1909LoginActivity::class.java, route)
    }

    override fun onPin(route: Route) {
        activity.openScreen(CustomContentDetailsActivity::class.java, route)
    }

    /**
     * Delegates to onPin, so both requests open the same screen.
     */
    override fun navigateToRoute(route: Route) = onPin(route)

    override fun presentRoute(route: Route) {
        ActivityExtensionsKt.showClub1909LoginDialog(activity, route)
    }

    override fun openSponsor(route: Route) {
        ActivityExtensionsKt.showTextDialog(activity, route, null)
    }

    override fun showDialog(navigationData: ChallengeSummary) {
        // Builds the launch intent from the challenge summary and starts it directly instead of
        // going through openScreen.
        activity.startActivity(ActivityExtensionsKt.startWithNavigationData(activity, DailyQuizActivity::class.java, navigationData, false))
    }

    /**
     * Loads a rewarded ad for adId; a load failure sends the numeric error code, as text, to
     * onMessage.
     */
    override fun showTitle(adId: String) {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, adId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                viewModel.onMessage(adError.code.toString())
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                // onClose runs before the ad is shown, then the shared dismissal callback is
                // attached.
                viewModel.onClose()
                rewardedAd.fullScreenContentCallback = fullscreenContentCallback
                rewardedAd.show(activity) {
                    viewModel.onLoadingChanged(true)
                    rewardEarned = true
                }
                // This runs as soon as show() returns, clearing any earlier reward; the reward
                // listener runs later while the ad is on screen, so its true value is what the
                // dismissal callback sees.
                rewardEarned = false
            }
        })
    }

    /**
     * Plays the empty-state animation first and opens the daily quiz pool afterwards, only when a
     * summary was passed.
     */
    override fun showError(summary: MonthlyProgressSummary?) {
        LottieAnimationKt.playAnimationThen(binding.lottieEmpty) {
            summary?.let {
                showDailyQuizPool(it)
            }
        }
    }

    // ArticleCallbacks/ResultHandler: the same screen table as DeepLinkRouterActivity and
    // BaseDeeplinkActivity, opened from the home tab.
    override fun openUrl(url: String) = activity.openWebUrl(url)

    /**
     * Like the one-line overrides that follow, this hands the request straight to the host
     * activity.
     */
    override fun showConfirmationDialog(route: Route) = activity.showRouteOverlay(route)

    override fun finishWithRoute(route: Route) = activity.forwardRouteToActivity(route)

    override fun pushRoute(route: Route) = activity.openScreen(MyConnectionsActivity::class.java, route)

    override fun onFollow(route: Route) = activity.openScreen(ChallengesActivity::class.java, route)

    override fun onLike(route: Route) = activity.openScreen(NewsArticleActivity::class.java, route)

    override fun onShare(route: Route) = activity.openScreen(SettingsActivity::class.java, route)

    override fun onOpen(route: Route) = activity.openScreen(VideosActivity::class.java, route)

    override fun onSave(route: Route) = activity.openScreen(NewsActivity::class.java, route)

    override fun onHide(route: Route) = activity.openScreen(GameDetailsActivity::class.java, route)

    override fun onReport(route: Route) = activity.openScreen(PlayerDetailsListActivity::class.java, route)

    /**
     * Opens the tickets screen without a route.
     */
    override fun dismissDialog() = activity.openScreen(MyTicketsActivity::class.java)

    /**
     * This overload takes an event id and starts the purchase screen through its own intent
     * factory.
     */
    override fun showError(ticketmasterEventId: String) =
        activity.startActivity(PurchaseActivity.newIntent(activity, ticketmasterEventId))

    override fun replaceRoute(route: Route) = activity.openScreen(PurchaseTicketsTabEventsActivity::class.java, route)

    /**
     * This and the next three pass the route to the activity's tab-specific openers.
     */
    override fun onStart2(route: Route) = activity.openHomeRoute(route)

    override fun onStop2(route: Route) = activity.openCalendarRoute(route)

    override fun onDelete(route: Route) = activity.openTeamRoute(route)

    override fun onLoad(route: Route) = activity.openMoreRoute(route)

    override fun onComment(route: Route) = activity.forwardRouteToActivity(route)

    /**
     * The qualified super call picks MainTabViewController's implementation over any default from
     * the other supertypes.
     */
    override fun openRoute(route: Route) = super<MainTabViewController>.openRoute(route)

    override fun onRate(route: Route) = activity.openHomeRoute(route)
}
