/*
 * Hosts a horizontally paging quiz in a RecyclerView, choosing each page's layout and bound model
 * by question type, and serves as the view for its presenter. onCreate injects members, inflates
 * the layout, gets the view model from a provider keyed by class name, attaches itself, and only
 * then sets up the list and the ad callback that dismiss and showText rely on. The presenter
 * drives paging through showScore and dismiss, opens a dialog for a route through showPlayer, and
 * requests rewarded ads through showText.
 */
package com.dordetro.app.challenges.predictor

import adapter.GenericViewModelAdapter
import android.os.Bundle
import android.view.WindowInsets
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppModule
import app.databinding.BR
import application.R
import com.dordetro.app.BaseActivity
import com.dordetro.app.common.dialog.TextDialogFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import app.databinding.PredictorBinding
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper
import ui.statusbar.setMarginTop
import navigation.getRoute
import app.ui2.PageIndicatorKt
import app.ui2.RecyclerViewKt
import navigation.toBundle
import app.ui.scoring.Page as PredictorViewModel
import app.ui.scoring.Question
import app.ui.scoring.QuestionType
import app.ui.scoring.QuizView
import dp.BindingListAdapter
import app.route.Route
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

class PredictorActivity : BaseActivity<QuizView>(), QuizView {

    private lateinit var binding: PredictorBinding
    private lateinit var viewModel: PredictorViewModel
    private lateinit var pagerSnapHelper: PagerSnapHelper
    private lateinit var fullscreenContentCallback: FullScreenContentCallback
    /**
     * Set when the user earns an ad reward and read when the ad closes, so loading is turned off
     * only for an ad closed without a reward.
     */
    private var rewardEarned = false

    /**
     * The same PagerSnapHelper is stored on the list, linked to the page indicator and later
     * passed to scrollToNextPage, so snapping, the indicator and paging all use one notion of the
     * current page.
     */
    private fun setupRecyclerView() {
        pagerSnapHelper = PagerSnapHelper()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = QuizAdapter()
            pagerSnapHelper.attachToRecyclerView(this)
            snapHelper = pagerSnapHelper
            PageIndicatorKt.linkPageIndicator(binding.pageIndicator, pagerSnapHelper, this)
        }
    }


    /**
     * If the reward was earned, loading was already turned on in the reward listener and is left
     * on; otherwise it is switched off when the ad closes.
     */
    private fun setupAdCallback() {
        fullscreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (!rewardEarned) {
                    viewModel.onLoadingChanged(false)
                }
            }
        }
    }

    override fun showText(adId: String) {

        // Loads a rewarded ad for the unit adId; on success the presenter is closed and the ad
        // shown, and on failure the numeric error code is passed to onMessage as text.
        RewardedAd.load(
            this, adId,
            AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    viewModel.onClose()
                    rewardedAd.setFullScreenContentCallback(fullscreenContentCallback)
                    rewardedAd.show(this@PredictorActivity,
                        OnUserEarnedRewardListener {
                            viewModel.onLoadingChanged(true)
                            rewardEarned = true
                        })
                    // Reset after show() is called, before the user can earn this ad's reward, so
                    // a true value left by an earlier ad is cleared.
                    rewardEarned = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    viewModel.onMessage(adError.code.toString())
                }
            }
        )
    }

    override fun showScore(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)
        // Pushes the background image below the stable top inset plus the back-button margin.
        binding.backgroundImage.setMarginTop(insets.stableInsetTop + ContextUtils.dimen(this, R.dimen.back_button_top_margin))
    }

    override fun showPlayer(route: Route) {
        val dialogFragment = TextDialogFragment()
        dialogFragment.arguments = route.toBundle()
        dialogFragment.show(supportFragmentManager, "textDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Members are injected before super.onCreate and before viewModelFactory is read below.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(window, false)
        binding = DataBindingUtil.setContentView(this, R.layout.predictor)

        val route = getRoute()
        val activityLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(this, ViewModelFactory(viewModelFactory, PredictorViewModel::class.java, activityLifecycle, route))
        // The class's canonical name keys the stored holder, so repeated onCreate calls for this
        // activity get the same view model back.
        val key = PredictorViewModel::class.java.canonicalName ?: ""
        viewModel = if (activityLifecycle == null) {
            provider[key, ViewModelKeyedProvider::class.java].viewModel as PredictorViewModel
        } else {
            val holder = provider[key, LifecycleViewModelProvider::class.java]
            // Binding runs on each onCreate, so a retained holder is tied to the current
            // activity's lifecycle.
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as PredictorViewModel
        }

        viewModel.attachView(this)
        binding.setViewModel(viewModel)

        setupRecyclerView()
        setupAdCallback()
    }

    override fun dismiss() {
        // Advances the pager by one page, using the same snap helper as the indicator.
        RecyclerViewKt.scrollToNextPage(binding.recyclerView, pagerSnapHelper)
    }

    override val viewBinding: PredictorBinding get() = binding

    override val presenter: PredictorViewModel get() = viewModel

    /**
     * Any question type not listed throws, so a new QuestionType needs both a layout here and a
     * binding branch in onBindViewHolder.
     */
    inner class QuizAdapter : GenericViewModelAdapter<Question>({
        when(it.type) {
            QuestionType.INFO -> R.layout.predictor_info
            QuestionType.GENERIC_MULTI_CHOICES -> R.layout.predictor_multi_choices
            QuestionType.SUBMISSION -> R.layout.predictor_submission
            QuestionType.FIRST_SCORER -> R.layout.predictor_first_scorer
            QuestionType.SCORE -> R.layout.predictor_score
            QuestionType.LOCKED -> R.layout.predictor_locked
            else -> throw RuntimeException("Unknown viewmodel $it")
        }
    }) {
        // Binds the model that matches the question's type to the layout's viewModel variable;
        // executePendingBindings applies it at once so a recycled holder does not show the
        // previous item for a frame.
        override fun onBindViewHolder(holder: BindingListAdapter.BindingViewHolder, position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position) as Question
                when (item.type) {
                    QuestionType.INFO ->
                        holder.binding.setVariable(BR.viewModel, item.infoPage)
                    QuestionType.GENERIC_MULTI_CHOICES ->
                        holder.binding.setVariable(BR.viewModel, item.multiChoices)
                    QuestionType.SUBMISSION ->
                        holder.binding.setVariable(BR.viewModel, item.submissionPage)
                    QuestionType.FIRST_SCORER ->
                        holder.binding.setVariable(BR.viewModel, item.scorerPage)
                    QuestionType.SCORE ->
                        holder.binding.setVariable(BR.viewModel, item.scorePage)
                    QuestionType.LOCKED -> holder.binding.setVariable(
                        BR.viewModel,
                        item.lockedQuestion
                    )
                    else -> {}
                }
                holder.binding.executePendingBindings()
            }
        }
    }

}
