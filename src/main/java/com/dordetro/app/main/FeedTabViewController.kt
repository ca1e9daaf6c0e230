/*
 * Drives the feed tab of the main screen. It binds a FeedTabViewModel to a RecyclerView that has a
 * FeedAdapter, paging, visibility tracking and pull-to-refresh, and it carries out the navigation
 * and rewarded-ad requests the view model makes through FeedTabView. bindViewModel may run more
 * than once, and each run rebuilds the list wiring and the subscriptions. Every view-model stream
 * subscription is registered on eventBus, so replacing or cancelling that manager ends them all.
 * isResumed is set in onViewBound and cleared in onReady, and a newly bound view model is resumed
 * only while it is true.
 */
package com.dordetro.app.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dordetro.app.challenges.DailyQuizActivity
import com.dordetro.app.challenges.PostGameQuizActivity
import com.dordetro.app.challenges.PunctualQuizActivity
import com.dordetro.app.challenges.predictor.PredictorActivity
import com.dordetro.app.challenges.predictor.PredictorStatsProgress
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.extensions.forEachVisibleItemIndexed
import com.dordetro.app.feed.FeedAdapter
import com.dordetro.app.videos.VideosActivity
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dralanor.coffeeshop.extensions.forEachVisibleItem
import com.dralanor.scratch.core.event.SubscriptionManager
import com.montrealcanadiens.Dordetro.R
import databinding.FeedTabBinding
import decoration.SpacingItemDecoration
import app.resources.AppModule
import dispatch.DispatchQueues
import display.Dimensions
import display.StatusBars
import feedtab.FeedItem
import feedtab.FeedTabProperties
import feedtab.FeedTabView
import feedtab.FeedTabViewModel
import header.HeaderModeController
import pagination.PaginationScrollListener
import routing.Route
import toggles.ToggleProperties
import ui.ActivityNavigator
import ui.RefreshLayoutBinder
import app.audio.AudioFocusManager as VideoStateCache

class FeedTabViewController(private val activity: MainActivity) : MainTabViewController<FeedTabViewModel>(activity), FeedTabView, RecyclerRefreshLayout.OnRefreshListener {

    override val binding: FeedTabBinding = FeedTabBinding.inflate(LayoutInflater.from(activity))
    override val view: View get() = binding.root

    /**
     * Holds every subscription made during one binding. It is a var because bindViewModel cancels
     * it and swaps in a fresh one on rebinding; onDestroy cancels it too.
     */
    private var eventBus = SubscriptionManager()
    private lateinit var viewModel: FeedTabViewModel
    private val headerController = HeaderModeController(activity)
    /**
     * Kept so setupFeed can remove the previous listener before adding a new one, and so onRefresh
     * can reset it.
     */
    private var paginationListener: PaginationScrollListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Must be assigned before the first bindViewModel, since setupFeed hands it to the
     * FeedAdapter.
     */
    lateinit var videoStateCache: VideoStateCache

    /**
     * Assigned in onCreate and attached to each loaded ad in loadRewardedAd, so onCreate has to
     * run before an ad finishes loading.
     */
    private lateinit var fullscreenContentCallback: FullScreenContentCallback
    /**
     * Set by the reward listener in loadRewardedAd; the dismissal callback reports an unrewarded
     * finish only while it is false.
     */
    private var rewardEarned = false
    private var isResumed = false

    init {
        AppModule.getInstance().injectMembers(this)
        setTabActive(true)
        // Tapping the header scrolls the list back to the first row.
        binding.header.root.setOnClickListener { scrollToTop() }
    }

    /**
     * Rebuilds the list for the current viewModel: a new FeedAdapter registered as a lifecycle
     * observer, a layout manager, paging and scroll listeners, and two view-model subscriptions.
     * It can run on every bindViewModel, so it first detaches what the previous run attached,
     * keeping observers and listeners from piling up.
     */
    private fun setupFeed() {
        binding.recyclerView.apply {
            // Detach the previous adapter and listeners before rebinding
            val existingAdapter = adapter
            if (existingAdapter is FeedAdapter) activity.lifecycle.removeObserver(existingAdapter)
            paginationListener?.let { removeOnScrollListener(it) }
            scrollListener?.let { removeOnScrollListener(it) }

            val adapter =
                    FeedAdapter(
                                    this@apply,
                                    eventBus,
                                    viewModel,
                                    videoStateCache,
                                    ::onVideoStarted,
                                    ::onVideoStopped
                            )
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            activity.lifecycle.addObserver(adapter)

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Repeated setups add the spacing decoration only once; otherwise each rebind would
            // stack another 10 dp gap.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(Dimensions.dpToPx(10), false))
            }

            // Calls loadNextPage as the list scrolls; onRefresh resets it so paging starts over
            // with refreshed data.
            paginationListener =
                    PaginationScrollListener(2) { viewModel.loadNextPage() }.apply { addOnScrollListener(this) }

            scrollListener =
                    object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(
                                    recyclerView: RecyclerView,
                                    dx: Int,
                                    dy: Int
                                ) {
                                    // Tells the view model whether position 0 is the first visible
                                    // row, for example false once the top item scrolls off. It
                                    // then re-runs visibility reporting and progress animations
                                    // for the rows now on screen.
                                    viewModel.updateFirstItemVisible(
                                            (layoutManager as LinearLayoutManager)
                                                    .findFirstVisibleItemPosition() == 0
                                    )
                                    attachProgressListeners()
                                }
                            }
                            .apply { addOnScrollListener(this) }
            // Posted so it runs after the first layout, when visible rows exist; otherwise rows
            // shown before any scroll would never be reported.
            post { attachProgressListeners() }

            // Both streams are delivered on the main queue because they touch views, and null
            // values are skipped. Both subscriptions live on eventBus and end when it is
            // cancelled.
            viewModel.observe(FeedTabProperties.videoPlaybackConfig)
                    .observeOn(DispatchQueues.mainQueue())
                    .subscribe(eventBus) { config -> config?.let { getVideoAdapter().applyPlaybackConfig(it) } }
            viewModel.observe(FeedTabProperties.isStatusBarDark)
                    .observeOn(DispatchQueues.mainQueue())
                    .subscribe(eventBus) { isDark -> isDark?.let { StatusBars.setDark(activity.window, it) } }
        }
    }

    /**
     * Binds the header views, then re-applies the header mode to the header and the feed root each
     * time the mode toggle emits a non-null value.
     */
    private fun bindHeader(viewModel: FeedTabViewModel) {
        headerController.bind(binding.header)
        viewModel.header.modeSelectionSwitch.observe(ToggleProperties.isToggled).observeOn(DispatchQueues.mainQueue())
                .subscribe(eventBus) { value ->
                    value?.let {
                        headerController.applyMode(
                                binding.header,
                                binding.feedRoot,
                                it,
                        )
                    }
                }
    }

    /**
     * Cases: on the first bind nothing is paused or cancelled, and the model is resumed only if
     * isResumed. Rebinding the same model rebuilds subscriptions and the list but neither pauses
     * nor resumes it. A different model pauses the old one, rebuilds everything, and resumes the
     * new one if isResumed.
     */
    override fun bindViewModel(viewModel: FeedTabViewModel) {
        val isFirstViewModel = !this::viewModel.isInitialized
        val viewModelChanged = !isFirstViewModel && this.viewModel != viewModel

        // Pause the previous view model when a different one is bound
        if (viewModelChanged) this.viewModel.pause()

        // Drop subscriptions made by the previous binding
        if (!isFirstViewModel) {
            eventBus.cancel()
            eventBus = SubscriptionManager()
        }

        this.viewModel = viewModel
        viewModel.setView(this)
        binding.setViewModel(viewModel)
        RefreshLayoutBinder.bind(binding.swipeRefreshLayout, this)
        setupFeed()
        bindHeader(viewModel)
        if (isResumed && (isFirstViewModel || viewModelChanged)) viewModel.resume()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewBound() {
        super.onViewBound()
        isResumed = true
        viewModel.resume()
        binding.recyclerView.reloadAds()
        (binding.recyclerView.adapter as FeedAdapter).notifyDataSetChanged()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        installRewardCallback()
    }

    /**
     * Detaches this controller from the view model and ends all current subscriptions.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewModel.setView(null)
        eventBus.cancel()
    }

    /**
     * Pull-to-refresh: the paging state is reset before the reload so paging restarts from the
     * refreshed data.
     */
    override fun onRefresh() {
        paginationListener?.reset()
        viewModel.refresh()
    }

    /**
     * Mirrors onViewBound: it clears isResumed, pauses the view model and passes the pause on to
     * the adapter.
     */
    override fun onReady() {
        super.onReady()
        isResumed = false
        viewModel.pause()
        (binding.recyclerView.adapter as FeedAdapter).onPause(activity)
    }

    /**
     * Throws if the adapter is missing or of another type, so it may only be called after
     * setupFeed.
     */
    private fun getVideoAdapter() = binding.recyclerView.adapter as FeedAdapter

    /**
     * Passed to FeedAdapter as callbacks, which forward video start and stop to ActivityNavigator
     * with the activity.
     */
    private fun onVideoStarted() {
        ActivityNavigator.notifyVideoStarted(activity)
    }

    private fun onVideoStopped() {
        ActivityNavigator.notifyVideoStopped(activity)
    }

    override fun onTabRefresh() {
        scrollToTop()
    }

    private fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * The callback reports only the unrewarded case: a dismissal with no reward earned sends
     * onRewardedAdFinished(false). The rewarded case comes from the show listener in
     * loadRewardedAd.
     */
    private fun installRewardCallback() {
        fullscreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        if (!rewardEarned) viewModel.onRewardedAdFinished(false)
                    }
                }
    }

    /**
     * Loads a rewarded ad and shows it as soon as it loads. On success the view model gets
     * onRewardedAdLoaded, then onRewardedAdFinished(true) from the reward listener. On a load
     * error it gets the error code as a string, so code 3 becomes "3".
     */
    override fun loadRewardedAd(adId: String) {
        RewardedAd.load(
                activity,
                adId,
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        viewModel.onRewardedAdLoaded()
                        rewardedAd.fullScreenContentCallback = fullscreenContentCallback
                        rewardedAd.show(activity) {
                            viewModel.onRewardedAdFinished(true)
                            rewardEarned = true
                        }
                        // Cleared right after show is called; the reward listener sets it to true
                        // when a reward is granted.
                        rewardEarned = false
                    }
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        viewModel.onRewardedAdFailedToLoad("${adError.code}")
                    }
                }
        )
    }

    /**
     * Each open* method below starts the named screen through activity.openScreen with the route;
     * openRoute and openSecondaryRoute go through ActivityNavigator instead.
     */
    override fun openPostGameQuiz(route: Route) {
        activity.openScreen(PostGameQuizActivity::class.java, route)
    }

    override fun openPunctualQuiz(route: Route) {
        activity.openScreen(PunctualQuizActivity::class.java, route)
    }

    override fun openFeedVideos(route: Route) {
        activity.openScreen(VideosActivity::class.java, route)
    }

    override fun openPredictor(route: Route) {
        activity.openScreen(PredictorActivity::class.java, route)
    }

    override fun openRoute(route: Route) {
        ActivityNavigator.launchRoute(activity, route)
    }

    override fun openSecondaryRoute(route: Route) {
        ActivityNavigator.launchSecondaryRoute(activity, route)
    }

    override fun openDailyQuiz(route: Route) {
        activity.openScreen(DailyQuizActivity::class.java, route)
    }

    override fun openClubLogin(route: Route) {
        activity.openScreen(Club1909LoginActivity::class.java, route)
    }

    override fun openCustomContentDetail(route: Route) {
        activity.openScreen(CustomContentDetailsActivity::class.java, route)
    }

    /**
     * Runs on each scroll and once after setup. For every visible row it reports the FeedItem to
     * the view model, finds the row's view by position, and plays the PredictorStatsProgress
     * animation held under the progress id. Rows without that view are passed over by the
     * null-safe chain.
     */
    private fun attachProgressListeners() {
        binding.recyclerView.forEachVisibleItem { item: FeedItem -> viewModel.onItemVisible(item) }
        binding.recyclerView.forEachVisibleItemIndexed { _: FeedItem, position: Int ->
            binding.recyclerView.layoutManager?.findViewByPosition(position)?.findViewById<PredictorStatsProgress>(R.id.progress)?.playProgressAnimation()
        }
    }
}
