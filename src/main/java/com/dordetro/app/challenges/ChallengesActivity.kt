/*
 * Shows a scrolling list of challenge cards, each laid out by its ChallengeType, and turns the
 * card actions of the CardList view model into screen changes. onCreate injects members, sets the
 * layout, gets CardList from a holder kept by ViewModelProvider, attaches this activity to it and
 * only then builds the list. That order matters because the adapter callbacks and the posted pass
 * over visible rows both call viewModel.bindChallenge. Once an initial card index is observed, the
 * list scrolls to it on the next insertion of cards. showSummary plays an animation before it
 * opens the pool dialog.
 */
package com.dordetro.app.challenges

import adapter.GenericViewModelAdapter
import dp.BindingListAdapter
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eightbitlab.com.blurview.RenderScriptBlur
import app.challenges.CardList
import app.challenges.Challenge
import app.challenges.ChallengeActions
import app.challenges.ChallengeType
import app.challenges.ChallengesProperties
import com.dordetro.app.BaseDeeplinkActivity
import com.dordetro.app.challenges.predictor.PredictorActivity
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.ActionBinding
import app.databinding.FeedAdBinding
import app.databinding.LinearLayoutBinding
import app.ui.spacing.SpacingItemDecoration
import navigation.getRoute
import app.ui2.LottieAnimationKt
import app.ui2.ProgressionMapperKt
import app.ui2.RecyclerViewKt
import app.ui2.ActivityExtensionsKt
import app.operation.MainThreadOperationQueue
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import app.model.quiz.ChallengeSummary
import app.model.quiz.MonthlyProgressSummary
import dp.BindingListAdapter.BindingViewHolder
import app.resources.AppModule
import app.resources.ResourceIdGroupSix
import app.resources.ResourceIdTable
import app.route.Route
import ui.statusbar.ContextUtils
import ui.statusbar.DimensionUtils
import ui.statusbar.StatusBarHelper
import ui.statusbar.setMarginsHorizontal
import ui.statusbar.setPaddingTop

class ChallengesActivity : BaseDeeplinkActivity<ChallengeActions>(), ChallengeActions {
    private lateinit var binding: FeedAdBinding
    private lateinit var viewModel: CardList

    /**
     * Shows the dialog under the tag "dailyQuizPoolDialog"; it is reached only through
     * showSummary, after the animation ends.
     */
    private fun showDailyQuizPoolDialog(dialogNavigationData: MonthlyProgressSummary) {
        DailyQuizPoolDialogFragment.newInstance(
            ProgressionMapperKt.toNavigationData(dialogNavigationData)
        ).show(supportFragmentManager, "dailyQuizPoolDialog")
    }

    /**
     * The layout for each card comes from its type; the when has no else branch, so the compiler
     * requires it to cover every ChallengeType value.
     */
    private fun createCardAdapter() =
        object : GenericViewModelAdapter<Challenge>({
            when (it.type) {
                ChallengeType.AD -> ResourceIdTable.adLayout
                ChallengeType.DAILY_QUIZ -> ResourceIdTable.dailyQuizLayout
                ChallengeType.PREDICTOR -> ResourceIdTable.CHALLENGES_PREDICTOR
                ChallengeType.POST_GAME_QUIZ -> ResourceIdTable.postGameQuizLayout
                ChallengeType.RENDEZ_VOUS -> ResourceIdTable.rendezVousLayout
                ChallengeType.SURPRISE -> ResourceIdTable.surpriseLayout
                ChallengeType.ON_THE_FLY -> ResourceIdTable.onTheFlyLayout
            }
        }) {
            // Only holders whose binding is an ActionBinding get a blur view, set up over the
            // holder's root with an overlay colour resolved from the theme; other holders are
            // returned as the base adapter built them.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
                val holder = super.onCreateViewHolder(parent, viewType)
                (holder.binding as? ActionBinding)?.apply {
                    actions.blurView.setupWith(root as ViewGroup, RenderScriptBlur(root.context))
                        .setOverlayColor(
                            ContextUtils.resolveColor(
                                this@ChallengesActivity,
                                ResourceIdGroupSix.blurFrameColor
                            )
                        )
                }
                return holder
            }

            // Tells the view model about each card that comes on screen; the range check skips a
            // holder with no position (adapterPosition is -1) or one past the current list, so
            // getItem is never called out of range.
            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
                super.onViewAttachedToWindow(holder)
                if (holder.adapterPosition >= 0 && holder.adapterPosition < this.currentList.size) {
                    viewModel.bindChallenge(getItem(holder.adapterPosition) as Challenge)
                }
            }

            // ON_THE_FLY cards are bound here by hand, while every other type uses the base
            // adapter's generic binding.
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                val card = getItem(position) as Challenge
                when (card.type) {
                    ChallengeType.ON_THE_FLY -> bindOnTheFlyCard(holder, card)
                    else -> super.onBindViewHolder(holder, position)
                }
            }

            // The cast assumes the on-the-fly layout inflates a LinearLayoutBinding.
            // executePendingBindings applies the new view model at once instead of on the next
            // frame, and the horizontal margins are set to 0 dp.
            private fun bindOnTheFlyCard(holder: BindingViewHolder, challenge: Challenge) {
                (holder.binding as LinearLayoutBinding).apply {
                    this.setViewModel(challenge.onTheFlyChallenge)
                    executePendingBindings()
                    root.setMarginsHorizontal(DimensionUtils.dp(0))
                }
            }
        }

    private fun setupRecyclerView() {
        binding.adRecycler.apply {
            this.layoutManager = LinearLayoutManager(this@ChallengesActivity)
            this.adapter = createCardAdapter()
            this.addItemDecoration(SpacingItemDecoration(DimensionUtils.dp(10), true))
            // Runs after the list has laid out, so each card visible at that point is passed to
            // bindChallenge.
            post {
                RecyclerViewKt.forEachVisibleItem(this) { model, _ ->
                    viewModel.bindChallenge(model as Challenge)
                }
            }
        }
    }

    /**
     * Each ChallengeActions callback here opens a fixed screen with the given route or data.
     */
    override fun navigateTo(route: Route) {
        this.startActivityWithRoute(PostGameQuizActivity::class.java, route)
    }

    override fun openDetails(route: Route) {
        this.startActivityWithRoute(PunctualQuizActivity::class.java, route)
    }

    override fun showResult(navigationData: ChallengeSummary) {
        this.startActivityWithData(DailyQuizActivity::class.java, navigationData)
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)
        // The top padding equals the stable top inset, which keeps the player item below the
        // status bar.
        binding.playerItem.root.setPaddingTop(insets.stableInsetTop)
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)
        // Runs every time subscriptions start, after the base class has set up its own.
        binding.adRecycler.releaseVisibleAds()
    }

    override fun openShare(route: Route) {
        this.startActivityWithRoute(PredictorActivity::class.java, route)
    }

    /**
     * Shows a text dialog built from the route instead of starting an activity.
     */
    override fun openProfile(route: Route) {
        ActivityExtensionsKt.showTextDialog(this, route, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected members are already set while the
        // base class is created.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(window, false)
        binding = DataBindingUtil.setContentView(this, ResourceIdTable.challengesLayout)
        // The view model is kept in a holder keyed by its class; with a lifecycle the holder is bound to it
        val factory = viewModelFactory
        val data = getRoute()
        val activityLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(factory, CardList::class.java, activityLifecycle, data)
        )
        val key = CardList::class.java.canonicalName ?: ""
        viewModel = if (activityLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as CardList
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as CardList
        }
        // The activity is attached before the layout and the list are bound to the view model.
        viewModel.attach(this)
        binding.setCardList(viewModel)
        setupRecyclerView()
        // Values are delivered on the main thread, and a null value does nothing. For a value of
        // 3, a one-shot observer is added, and the first time cards are inserted after that it
        // scrolls the list to position 3.
        viewModel.observe(ChallengesProperties.initialCardIndex)
            .observeOn(MainThreadOperationQueue.create())
            .subscribe(subscriptionManager, object : ValueObserver<Int?>() {
                override fun onValue(value: Int?) {
                    value?.also { initialCardIndex ->
                        binding.adRecycler.adapter?.registerAdapterDataObserver(object :
                            RecyclerView.AdapterDataObserver() {
                            // Scrolls on the first insertion only; the observer then unregisters
                            // itself.
                            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                                binding.adRecycler.adapter?.unregisterAdapterDataObserver(this)
                                binding.adRecycler.scrollToPosition(initialCardIndex)
                            }
                        })
                    }
                }
            })
    }

    /**
     * Plays the animation first. When it ends, the dialog is shown only if a summary was given, so
     * null just plays the animation.
     */
    override fun showSummary(dialogNavigationData: MonthlyProgressSummary?) {
        LottieAnimationKt.playAnimationThen(binding.lottieView) {
            dialogNavigationData?.let { summary -> showDailyQuizPoolDialog(summary) }
        }
    }

    /**
     * Both properties read lateinit fields, so reading them before onCreate assigns those fields
     * throws UninitializedPropertyAccessException.
     */
    override val viewBinding: FeedAdBinding get() = binding

    override val presenter: CardList get() = viewModel
}
