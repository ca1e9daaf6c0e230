/*
 * Runs a paged onboarding screen. One page model decides the current TabPage, and the activity
 * inflates a matching data-binding layout into a single container. Page changes arrive through two
 * subscriptions observed on uiQueue and all go through showPage, which picks an inflate method,
 * records the page and adds its root view. Most inflate methods queue delayed ConstraintLayout
 * transitions on one shared Handler, and several offset views by the stable top inset once it is
 * known. Injection, binding and view model setup in onCreate must come before the first showPage,
 * and onStop cancels only the last queued transition.
 */
package com.dordetro.app.onboarding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ticketing2.TicketProvider
import com.dordetro.app.BaseActivity
import com.dordetro.app.connections.Club1909LoginActivity
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.SimpleHeaderBinding as AnalyticsPageBinding
import app.databinding.GuidelineLayoutBinding
import app.databinding.ImageStripBinding
import app.databinding.ImageTextImageBinding
import app.databinding.ImageTripleBinding
import app.databinding.OnboardingClubBase
import app.databinding.PageIndicatorBinding
import app.databinding.TeamInfoBinding
import app.databinding.TripleViewBinding
import app.deeplink2.NotificationViewModel
import app.feed.HeaderSwitcher
import app.button.ObservableView
import app.home.HomeView
import app.home.HomeViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.navigation.PageView
import app.navigation.PagerProperties
import app.navigation.TabPage
import app.resources.AppModule
import app.resources.ResourceIdGroupFive
import app.resources.ResourceIdGroupOne
import app.resources.ResourceIdGroupThree
import app.resources.ResourceIdTable
import app.route.Route
import analytics.AnalyticsEventTrigger
import ui.statusbar.DimensionUtils
import ui.SlideAnimator
import ui.statusbar.StatusBarHelper
import ui.statusbar.setHeight
import ui.statusbar.setMarginBottom
import ui.statusbar.setMarginTop
import ui.statusbar.setWidth

/**
 * Serves both as the Activity that hosts the onboarding pages and as the PageView that onCreate
 * attaches to the onboarding page model.
 */
class OnboardingActivity : BaseActivity<HomeView>(), PageView {
    /* ---------------- state ---------------- */
    @Inject
    lateinit var uiQueue: NotificationViewModel

    /**
     * Null until the first window insets arrive; getStableInsetTop falls back to 0 and
     * adjustWelcomeTopMargin returns early while it is null.
     */
    private var stableInsetTop: Int? = null
    /**
     * Holds only the most recently posted slide task, because postSlideIn overwrites it each time;
     * onStop removes just this one from handler.
     */
    private var pendingSlideTask: java.lang.Runnable? = null
    /**
     * The no-argument Handler uses the looper of the thread that creates the activity; it runs the
     * slide tasks and the centre bell header delay.
     */
    private val handler = Handler()
    /**
     * Set in onRestart when the model's page differs from the displayed one, then consumed and
     * cleared in onResume.
     */
    private var needsRefresh: Boolean = false
    /**
     * The page last passed to showPage; WELCOME until the first call.
     */
    private var currentPage = TabPage.WELCOME
    private lateinit var headerAnimator: HeaderSwitcher
    /*──────────────────────────────
     * 1) Binding & ViewModel fields
     *──────────────────────────────*/
    private lateinit var binding: PageIndicatorBinding
    private lateinit var viewModel: HomeViewModel

    override val viewBinding get() = binding

    /**
     * The unchecked cast fails at runtime only if the view model is not an ObservableView at all;
     * the HomeView type argument is never checked.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter get() = viewModel as ObservableView<HomeView>

    /**
     * Forwards the provider unchanged to launchTicketmasterFlow.
     */
    override fun bind(backendName: TicketProvider) {
        launchTicketmasterFlow(backendName)
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)

        // Stored so that pages inflated later can add it to their top margins; the welcome margin
        // is refreshed at once because that page may already be on screen.
        stableInsetTop = insets.stableInsetTop
        // Update the top margin for the welcome page if it is the current page.
        adjustWelcomeTopMargin()
        // The title sits 21 dp below the inset: if the inset is 63 px and dp(21) yields 63 px, its
        // top margin becomes 126 px.
        val titleVM = DimensionUtils.dp(21)
        binding.mTitle.setMarginTop(insets.stableInsetTop + titleVM)
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)
        // skip(1) drops the first value emitted for currentPage, so only later changes are shown,
        // with animation and the pre-draw callback.
        subscriptionManager.addSubscription(
            viewModel.onboardingViewModel
                .observe(PagerProperties.currentPage)
                .skip(1)
                .observeOn(uiQueue)
                .subscribe { _, value: Any? -> onPageChangedAnimated(value as TabPage) })
        // Every value from the model's observable is shown without animation; the value is cast to
        // TabPage, so any other emitted type throws ClassCastException.
        subscriptionManager.addSubscription(
            viewModel.onboardingViewModel.observable
                .observeOn(uiQueue)
                .subscribe { _, value: Any? -> onPageChanged(value as TabPage) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that uiQueue and the other injected fields are
        // set before anything from super.onCreate onward can read them.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(this.window, false)
        // binding has to be set here because viewBinding, the inset handler and every inflate
        // method read it.
        binding = DataBindingUtil.setContentView(this, ResourceIdTable.activity_onboarding)

        // -------  Grab one ViewModel tied to this Activity  -------
        viewModel = viewModelFactory
            .create(HomeViewModel::class.java)
        // viewModel must exist before this and before showPage, which both read onboardingViewModel.
        viewModel.onboardingViewModel.attachView(this)
        binding.setModel(viewModel.onboardingViewModel)
        headerAnimator = HeaderSwitcher(this)
        // The first page is shown without animation, so no pre-draw callback is registered for it.
        showPage(viewModel.onboardingViewModel.currentPage, false)
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on request code 105 with exactly one result. A grant starts the page model and
        // a denial stops it. Other codes, and result arrays of any other size (for example empty
        // when the request is interrupted), are ignored.
        if (requestCode == NOTIFICATIONS_RC && grantResults.size == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.onboardingViewModel.onStart()
            } else {
                viewModel.onboardingViewModel.onStop()
            }
        }
    }

    override fun onCreate2() {
        // The model's onStart is deferred until requestNotificationPermissionThen runs this block.
        requestNotificationPermissionThen {
            viewModel.onboardingViewModel.onStart()
        }
    }

    /**
     * The body is empty and super is not called, so Back neither finishes the activity nor changes
     * the page.
     */
    override fun onBackPressed() {
        // disabled
    }

    override fun onRestart() {
        // Runs before onResume whenever the activity comes back from being stopped, which is why
        // needsRefresh set here is seen by onResume.
        super.onRestart()
        val pageModel = binding.model
        if (pageModel != null) {
            // If the displayed page was CLUB_1909, the model is first told to navigate with the
            // onboardingResult route parameter, and the page comparison below then sees any page
            // the model moved to.
            if (currentPage == TabPage.CLUB_1909) {
                val availableParams = Route()
                availableParams.addParam(
                    "onboardingResult", "onboardingResultClub1909LoginPage"
                )
                pageModel.navigateTo(availableParams)
            }
            // For all pages, mark for refresh if the current page in pageModel is different
            // from what is currently displayed.
            needsRefresh = currentPage != pageModel.currentPage
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Re-reads the model's page; this local shadows the currentPage field, which showPage
            // then updates.
            val currentPage: TabPage = viewModel.onboardingViewModel.currentPage
            showPage(currentPage, true)
            needsRefresh = false
        }
    }

    override fun onDestroy2() {
        startActivityWithRoute(
            Club1909LoginActivity::class.java, AnalyticsEventTrigger.emptyRoute()
        )
    }

    override fun onStop() {
        super.onStop()
        // Only the last posted slide is cancelled; the centre bell header delay and any earlier
        // slides still queued on handler stay scheduled.
        if (pendingSlideTask != null) {
            handler.removeCallbacks(pendingSlideTask!!)
        }
    }

    private fun onPageChangedAnimated(value: TabPage) {
        showPage(value, true)
    }

    private fun onPageChanged(value: TabPage) {
        showPage(value, false)
    }

    /**
     * Inflates the binding of the given page, remembers it as the displayed page and adds it
     * to the container; an animated change also registers the pre-draw callback.
     */
    private fun showPage(page: TabPage, animated: Boolean) {
        // The when is exhaustive over TabPage, so adding an enum value fails compilation until it
        // gets an inflate method.
        val pageBinding: ViewDataBinding = when (page) {
            TabPage.WELCOME -> inflateWelcomePage()
            TabPage.CLUB_1909 -> inflateClub1909Page()
            TabPage.TICKETMASTER -> inflateTicketmasterPage()
            TabPage.FEED -> inflateFeedPage()
            TabPage.PLAY_BY_PLAY -> inflateSeldeZaPage()
            TabPage.NOTIFICATIONS -> inflateNotificationsPage()
            TabPage.TOGGLE_CENTRE_BELL -> inflateToggleCentreBellPage()
            TabPage.ANALYTICS -> inflateAnalyticsPage()
        }
        currentPage = page
        // The new root is added after whatever children mContainer already holds.
        binding.mContainer.addView(pageBinding.root)
        // Repeated here because findViewById in adjustWelcomeTopMargin can only find the welcome
        // content once its root is inside mContainer.
        if (page == TabPage.WELCOME) adjustWelcomeTopMargin()
        if (animated) {
            // Registered after addView so that the root is attached when its next pre-draw comes.
            addPreDrawCallback(pageBinding.root)
        }
    }

    private fun inflateWelcomePage(): TeamInfoBinding {
        val welcomePage = LayoutInflater.from(this)
        // Every page is inflated with attachToParent false: it takes the container's layout
        // params, but showPage adds it itself.
        val page =
            TeamInfoBinding.inflate(
                welcomePage, binding.mContainer, false
            )
        page.setModel(viewModel.onboardingViewModel.welcomePage)
        adjustWelcomeTopMargin()
        return page
    }

    private fun inflateClub1909Page(): OnboardingClubBase {
        val clubLayout = LayoutInflater.from(this)
        val page =
            OnboardingClubBase.inflate(
                clubLayout,
                binding.mContainer,
                false,
            )
        page.setViewModel(viewModel.onboardingViewModel.club1909Page)
        // executePendingBindings applies the model straight away rather than at the next frame;
        // the slide to the end constraints starts 500 ms later.
        page.executePendingBindings()
        postSlideIn(
            page.root as ConstraintLayout,
            ResourceIdTable.onboarding_club_1909_page_end, 500,
            null, null
        )
        return page
    }

    private fun inflateTicketmasterPage(): ImageTextImageBinding {
        val ticketmasterLayout = LayoutInflater.from(this)
        val page =
            ImageTextImageBinding.inflate(
                ticketmasterLayout,
                binding.mContainer,
                false,
            )
        page.setViewModel(viewModel.onboardingViewModel.ticketmasterPage)
        page.executePendingBindings()
        // 75 dp is used twice, above the first image plus the inset and below the second image
        // without it; before insets arrive the first top margin is just dp(75).
        val topMarginTicketMaster = DimensionUtils.dp(75)
        val firstImage = page.imageView
        firstImage.setMarginTop(getStableInsetTop() + topMarginTicketMaster)
        page.secondImage.setMarginBottom(topMarginTicketMaster)
        // The slide to the end constraints runs after 1300 ms and has no start or end action.
        postSlideIn(
            page.root as ConstraintLayout,
            ResourceIdTable.onboarding_ticketmaster_page_end, 1300L,
            null, null
        )
        return page
    }

    private fun inflateFeedPage(): TripleViewBinding {
        val feedPageBinding =
            TripleViewBinding.inflate(
                LayoutInflater.from(this),
                binding.mContainer,
                false,
            )
        feedPageBinding.setViewModel(viewModel.onboardingViewModel.feedPage)
        // As on the Ticketmaster page, the slide runs after 1300 ms with no start or end action.
        postSlideIn(
            feedPageBinding.root as ConstraintLayout,
            ResourceIdTable.onboarding_feed_page_end, 1300L,
            null, null
        )
        return feedPageBinding
    }

    private fun inflateNotificationsPage(): ImageTripleBinding {
        val notificationsPageBinding =
            ImageTripleBinding.inflate(LayoutInflater.from(this), binding.mContainer, false)

        notificationsPageBinding.setViewModel(viewModel.onboardingViewModel.notificationsPage)

        val secondImage = notificationsPageBinding.firstImage
        // Computed once; the same value goes to applyCardLayout so the first card keeps this
        // margin after step one starts.
        val topMarginNotificationVM = getStableInsetTop() + DimensionUtils.dp(84)
        secondImage.setMarginTop(topMarginNotificationVM)

        val firstImage = notificationsPageBinding.firstImage
        // IntRef holders are shared with the layout listeners and the later lambdas, which read
        // .element when they run, not when they are created.
        val firstWidth = Ref.IntRef()
        val firstHeight = Ref.IntRef()

        // A freshly inflated view that has not been through layout takes the else branch; the
        // measured size is pinned only if a completed layout exists.
        if (ViewCompat.isLaidOut(firstImage) && !firstImage.isLayoutRequested()) {
            firstWidth.element = firstImage.getMeasuredWidth()
            firstHeight.element = firstImage.getMeasuredHeight()
            firstImage.setWidth(firstWidth.element)
            firstImage.setHeight(firstHeight.element)
        } else {
            // The listener receives the same holders; they stay 0 until something writes them.
            firstImage.addOnLayoutChangeListener(CardLayoutChangeListener(firstWidth, firstHeight))
        }

        val secondImageView = notificationsPageBinding.secondImage
        val secondWidth = Ref.IntRef()
        val secondHeight = Ref.IntRef()

        // The same check as for the first card, with its own holders.
        if (ViewCompat.isLaidOut(secondImageView) && !secondImageView.isLayoutRequested()) {
            secondWidth.element = secondImageView.getMeasuredWidth()
            secondHeight.element = secondImageView.getMeasuredHeight()
            secondImageView.setWidth(secondWidth.element)
            secondImageView.setHeight(secondHeight.element)
        } else {
            secondImageView.addOnLayoutChangeListener(
                CardLayoutChangeListener(
                    secondWidth,
                    secondHeight
                )
            )
        }

        val thirdImageView = notificationsPageBinding.thirdImage
        val thirdWidth = Ref.IntRef()
        val thirdHeight = Ref.IntRef()

        // The third card follows the same pattern with separate holders.
        if (ViewCompat.isLaidOut(thirdImageView) && !thirdImageView.isLayoutRequested()) {
            thirdWidth.element = thirdImageView.getMeasuredWidth()
            thirdHeight.element = thirdImageView.getMeasuredHeight()
            thirdImageView.setWidth(thirdWidth.element)
            thirdImageView.setHeight(thirdHeight.element)
        } else {
            thirdImageView.addOnLayoutChangeListener(
                CardLayoutChangeListener(
                    thirdWidth,
                    thirdHeight
                )
            )
        }

        // First transition (step one); once started, the cards get their measured sizes back
        postSlideIn(
            notificationsPageBinding.root as ConstraintLayout,
            ResourceIdTable.onboarding_notifications_page_step_one, 750L,
            {
                // Runs right after step one starts, 750 ms after posting; the sizes are whatever
                // the holders contain at that moment, 0 for any still unset.
                applyCardLayout(
                    notificationsPageBinding,
                    topMarginNotificationVM,
                    // pass resolved sizes
                    firstWidth.element, firstHeight.element,
                    secondWidth.element, secondHeight.element,
                    thirdWidth.element, thirdHeight.element
                )
            }, {
                // Second transition (step two), scheduled when the first one ends
                postSlideIn(
                    notificationsPageBinding.root as ConstraintLayout,
                    ResourceIdTable.onboarding_notifications_page_step_two, 750L,
                    CardsLayoutAction(
                        this, notificationsPageBinding,
                        topMarginNotificationVM,
                        firstWidth, firstHeight,
                        secondWidth, secondHeight,
                        thirdWidth, thirdHeight
                    ), CardsLayoutAction(
                        this, notificationsPageBinding,
                        topMarginNotificationVM,
                        firstWidth, firstHeight,
                        secondWidth, secondHeight,
                        thirdWidth, thirdHeight
                    )
                )
            }
        )
        return notificationsPageBinding
    }

    private fun inflateSeldeZaPage(): ImageStripBinding {
        val page =
            ImageStripBinding.inflate(
                LayoutInflater.from(this), binding.mContainer, false,
            )

        // This page uses setStripModel instead of setViewModel.
        page.setStripModel(viewModel.onboardingViewModel.seldeZaPage)

        val imgOne = page.imageOne
        // Sits 72 dp below the inset; before insets arrive this is just dp(72).
        val topMarginPlayVM = getStableInsetTop() + DimensionUtils.dp(72)
        imgOne.setMarginTop(topMarginPlayVM)

        // Step one runs after 1000 ms with PrepareCardsAction as its start action. Its end action
        // posts step two 750 ms later, and that post replaces pendingSlideTask.
        postSlideIn(
            page.root as ConstraintLayout,
            ResourceIdTable.onboarding_play_by_play_page_step_one, 1000L,
            PrepareCardsAction(page),
            {
                // Second transition, scheduled when the first one ends
                postSlideIn(
                    page.root as ConstraintLayout,
                    ResourceIdTable.onboarding_play_by_play_page_step_two, 750L,
                    null, null
                )
            }
        )
        return page
    }

    private fun inflateToggleCentreBellPage(): GuidelineLayoutBinding {
        // 1) Inflate
        val page =
            GuidelineLayoutBinding.inflate(
                LayoutInflater.from(this),
                binding.mContainer,
                false,
            )
        page.setPresenter(viewModel.onboardingViewModel.centreBellPage)

        // 2) Set up the container
        val container = page.content.contentFrame
        // Together with HeaderOutlineProvider, this makes the frame clip itself and its children
        // to that provider's outline.
        container.clipToOutline = true
        container.clipChildren = true

        // 3) Apply custom outline
        container.outlineProvider = HeaderOutlineProvider()

        // 4) Start the header animation after a delay
        handler.removeCallbacksAndMessages(null)
        // The removeCallbacksAndMessages(null) just before clears every task on handler, including
        // slides queued by earlier pages. This header task is not stored in pendingSlideTask, so
        // onStop does not cancel it.
        handler.postDelayed({
            startHeaderAnimation(page)
        }, 1300L)
        // Posted after the clear, so it survives; at 2500 ms it starts after the 1300 ms header
        // switch.
        postSlideIn(
            page.root as ConstraintLayout, ResourceIdTable.onboarding_centre_bell_page_end,
            2500L, null, null
        )

        return page
    }

    private fun inflateAnalyticsPage(): AnalyticsPageBinding {
        val page =
            AnalyticsPageBinding.inflate(
                LayoutInflater.from(this),
                binding.mContainer,
                false,
            )
        // The analytics page has no slide and no inset margin, so it stays exactly as inflated.
        page.setViewModel(viewModel.onboardingViewModel.analyticsPage)
        return page
    }

    /**
     * Returns 0 before the first insets, so margins computed then hold only their dp offsets.
     */
    private fun getStableInsetTop(): Int {
        return if (stableInsetTop != null) {
            stableInsetTop!!
        } else {
            0
        }
    }

    /**
     * Adjusts the top margin of the welcome page view based on the stored stable inset.
     * This method is called either when window insets are applied or when the welcome page view is inflated.
     */
    private fun adjustWelcomeTopMargin() {
        // Does nothing before the first insets; onWindowInsetsApplied calls it again once they
        // arrive.
        if (stableInsetTop == null) return
        val inset = stableInsetTop!!
        // Checks the model's current page, not the currentPage field that showPage keeps.
        if (viewModel.onboardingViewModel.currentPage == TabPage.WELCOME) {
            val welcomeView =
                binding.mContainer.findViewById<View>(ResourceIdGroupFive.onboarding_welcome_content)
            if (welcomeView != null) {
                // If the inset is 63 px and dp(76) yields 228 px, the welcome content's top margin
                // becomes 291 px.
                val topMarginWelcomeVM = DimensionUtils.dp(76)
                welcomeView.setMarginTop(inset + topMarginWelcomeVM)
            }
        }
    }

    private fun addPreDrawCallback(pageContent: View): OneShotPreDrawListener {
        // OneShotPreDrawListener runs PageDrawListener once, before the next draw of pageContent,
        // and then removes itself. The returned listener could remove it early, but showPage
        // ignores it.
        return OneShotPreDrawListener.add(pageContent, PageDrawListener(pageContent, this))
    }

    /**
     * Schedules a transition of [layout] towards the constraints of the layout resource [targetId]
     * after [delay]; the scheduled task is kept so that it can be cancelled in [onStop].
     */
    private fun postSlideIn(
        layout: ConstraintLayout,
        targetId: Int,
        delay: Long,
        runnable: (() -> Unit)?,
        postAction: (() -> Unit)?,
    ) {
        // The Runnable captures all arguments, so the transition later uses exactly the layout and
        // actions given at post time.
        val slideTask = Runnable { runSlide(layout, targetId, runnable, postAction) }
        handler.postDelayed(slideTask, delay)
        // Overwrites the previous reference; earlier tasks stay queued but onStop can no longer
        // cancel them.
        pendingSlideTask = slideTask
    }

    /**
     * Starts the transition of the layout towards the given target constraints.
     *
     * @param layout     The ConstraintLayout to animate.
     * @param targetId   The layout resource holding the target constraints.
     * @param runnable   An optional action invoked right after the transition has been started.
     * @param postAction An optional action handed to the transition's end callback.
     */
    private fun runSlide(
        layout: ConstraintLayout,
        targetId: Int,
        runnable: (() -> Unit)?,
        postAction: (() -> Unit)?,
    ) {
        // transitionTo is called before runnable, so start actions such as applyCardLayout set
        // sizes and margins after the transition has begun.
        SlideAnimator.transitionTo(layout, targetId, SlideEndCallback(postAction))

        runnable?.invoke()
    }

    /**
     * Sets the first card's top margin and each card's width and height to the given values, which
     * come straight from the holders, including any 0 that was never resolved.
     */
    private fun applyCardLayout(
        page: ImageTripleBinding,
        topMarginNotificationVM: Int,
        firstImgDesiredWidth: Int,
        firstImgDesiredHeight: Int,
        secondImgDesiredWidth: Int,
        secondImgDesiredHeight: Int,
        thirdImgDesiredWidth: Int,
        thirdImgDesiredHeight: Int,
    ) {
        val firstImageView = page.firstImage
        firstImageView.setMarginTop(topMarginNotificationVM)
        firstImageView.setWidth(firstImgDesiredWidth)
        firstImageView.setHeight(firstImgDesiredHeight)

        val secondImageView = page.secondImage
        secondImageView.setWidth(secondImgDesiredWidth)
        secondImageView.setHeight(secondImgDesiredHeight)

        val thirdImageView = page.thirdImage
        thirdImageView.setWidth(thirdImgDesiredWidth)
        thirdImageView.setHeight(thirdImgDesiredHeight)
    }

    private fun updateBackgroundColor(page: GuidelineLayoutBinding, animator: ValueAnimator) {
        // With ArgbEvaluator the animated value is a packed ARGB Int, so the cast holds for the
        // animator built in startHeaderAnimation.
        page.root.setBackgroundColor(animator.getAnimatedValue() as Int)
    }

    /**
     * Switches the header of the centre bell page, swaps its content and fades the page background.
     * @param page The centre bell page binding.
     */
    private fun startHeaderAnimation(page: GuidelineLayoutBinding) {
        // The demo page's binding (FrameContentBinding, FeedBinding2) holds the feed header include
        // as closeButton, the default game card include as footerInclude and the centre bell
        // content layout (feed_content_layout) as topLayout.
        headerAnimator.switchMode(
            page.content.closeButton, page.root,
            true, true
        )
        // After the header switch the centre bell content becomes visible, and the default card is
        // set to GONE, so it stops taking space.
        page.content.topLayout
            .setVisibility(View.VISIBLE)
        page.content.footerInclude.root
            .setVisibility(View.GONE)
        page.content.closeButton.badgeView.setImageResource(ResourceIdGroupThree.centre_bell_badge)
        // Fades the page background over 300 ms from the first colour resource to the second, with
        // updateBackgroundColor setting it on every frame.
        val colorAnimator =
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                getColor(ResourceIdGroupOne.centre_bell_background_from),
                getColor(ResourceIdGroupOne.centre_bell_background_to)
            )
        colorAnimator.setDuration(300L)
        colorAnimator.addUpdateListener { animator: ValueAnimator -> updateBackgroundColor(page, animator) }
        colorAnimator.start()
    }

    companion object {
        /**
         * The request code matched in onRequestPermissionsResult; results carrying any other code
         * are ignored there.
         */
        private const val NOTIFICATIONS_RC = 105
    }
}
