/*
 * Hosts a horizontally paged post-game quiz whose presenter drives the screen through the view
 * methods. onCreate injects members, obtains the presenter from a ViewModelProvider, attaches
 * itself as the view and then builds the pager and the ad callback. showAd loads a rewarded ad and
 * reports start, reward, failure or error back to the presenter. dismiss only moves to the next
 * page, and showDialog opens a text dialog from a route. The rewardEarned flag lets the dismiss
 * callback report a failure only when the reward listener has not already reported success.
 */
package com.dordetro.app.challenges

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
import app.resources.ResourceIdTable
import com.dordetro.app.BaseActivity
import com.dordetro.app.common.dialog.TextDialogFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import app.databinding.PagedListBinding as PagerIndicatorBinding
import app.postgame2.ItemType
import app.postgame2.VideoSettings as PostGameItem
import app.postgame2.SubmissionDialog as PostGameQuizView
import app.postgame2.PostGameSubmissionPresenter as PostGameQuizViewModel
import dp.BindingListAdapter
import app.route.Route
import navigation.toBundle
import navigation.getRoute
import app.ui2.PageIndicatorKt
import app.ui2.RecyclerViewKt
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import ui.statusbar.StatusBarHelper
import ui.statusbar.setPaddingTop

class PostGameQuizActivity : BaseActivity<PostGameQuizView>(), PostGameQuizView {

    private lateinit var binding: PagerIndicatorBinding
    private lateinit var viewModel: PostGameQuizViewModel
    private lateinit var pagerSnapHelper: PagerSnapHelper
    private lateinit var fullscreenContentCallback: FullScreenContentCallback

    /**
     * Shared by the reward listener and the dismiss callback of the ad being shown.
     */
    private var rewardEarned: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that injected fields are set before the code
        // below reads viewModelFactory.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(window, false)
        binding = DataBindingUtil.setContentView(this, ResourceIdTable.activity_postgame_round)

        val factory = viewModelFactory
        val route = getRoute()
        val currentLifecycle: Lifecycle? = this.lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(factory, PostGameQuizViewModel::class.java, currentLifecycle, route)
        )
        val key = PostGameQuizViewModel::class.java.canonicalName ?: ""
        // Two holder types are stored under the same key; with a lifecycle, the holder is bound to
        // it before the presenter is read.
        val quizViewModel = if (currentLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as PostGameQuizViewModel
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(currentLifecycle)
            holder.viewModel as PostGameQuizViewModel
        }
        viewModel = quizViewModel
        quizViewModel.attachView(this)
        binding.setViewModel(viewModel)
        setupRecyclerView()
        // onAdLoaded reads this lateinit callback, and ad loading reports back later on the main
        // thread, so a showAd call made during attachView still finds the callback set.
        setupFullScreenCallback()
    }

    override fun showAd(adId: String) {
        RewardedAd.load(
            this, adId,
            AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                // Start is reported on load, just before show() is called.
                viewModel.onAdStarted()
                rewardedAd.fullScreenContentCallback = fullscreenContentCallback

                // Success is reported and the flag is set so the later dismiss does not also
                // report a failure.
                rewardedAd.show(this@PostGameQuizActivity) {
                    viewModel.onAdCompleted(true)
                    rewardEarned = true
                }
                // Runs as soon as show() returns, before any reward can arrive, so a flag left
                // true by an earlier ad cannot hide this ad's unrewarded result.
                rewardEarned = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Only the numeric error code reaches the presenter, as text.
                viewModel.onAdError(adError.code.toString())
            }
        })
    }


    override fun dismiss() {
        // Despite the name, this advances the pager by one snapped page and does not close the
        // screen.
        RecyclerViewKt.scrollToNextPage(binding.pagerList, pagerSnapHelper)
    }

    override fun showDialog(route: Route) {
        TextDialogFragment().also { f ->
            f.arguments = route.toBundle()
        }.show(supportFragmentManager, "textDialog")

    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)
        // Pads the root by the stable top inset so the content starts below the status bar.
        binding.root.setPaddingTop(insets.stableInsetTop)
    }

    override val viewBinding: PagerIndicatorBinding get() = binding

    override val presenter: PostGameQuizViewModel get() = viewModel


    private fun setupRecyclerView() {
        // The same snap helper is later used by dismiss and the page indicator, so it must exist
        // before either runs.
        pagerSnapHelper = PagerSnapHelper()
        binding.pagerList.also { v ->
            v.layoutManager = LinearLayoutManager(v.context, RecyclerView.HORIZONTAL, false)
            v.adapter = QuestionAdapter()
            pagerSnapHelper.attachToRecyclerView(v)
            PageIndicatorKt.linkPageIndicator(binding.pageIndicator, pagerSnapHelper, v)
        }
    }

    private fun setupFullScreenCallback() {
        fullscreenContentCallback = object : FullScreenContentCallback() {
            // Called whenever the ad closes; a false result is sent only if no reward was earned
            // while it was shown.
            override fun onAdDismissedFullScreenContent() {
                if (!rewardEarned) {
                    viewModel.onAdCompleted(false)
                }
            }

        }
    }


    inner class QuestionAdapter : GenericViewModelAdapter<PostGameItem>(ItemLayoutResolver) {
        override fun onBindViewHolder(holder: BindingListAdapter.BindingViewHolder, position: Int) {
            // NO_ID is -1L, so this skips only position -1.
            if (position != RecyclerView.NO_ID.toInt()) {
                val item = getItem(position) as PostGameItem
                // 5 is the data binding variable id of the bound item
                when (item.type) {
                    ItemType.INFO -> holder.binding.setVariable(
                        5,
                        item.info
                    )
                    ItemType.GENERIC_MULTI_CHOICES -> holder.binding.setVariable(
                        5,
                        item.choiceQuestion
                    )
                    ItemType.SUBMISSION -> holder.binding.setVariable(
                        5,
                        item.submission
                    )
                    ItemType.LOCKED -> holder.binding.setVariable(
                        5,
                        item.lockedQuestion
                    )
                    else -> {}
                }
                // Forces the binding now so that a recycled row shows the new item at once.
                holder.binding.executePendingBindings()
            }
        }
    }
}
