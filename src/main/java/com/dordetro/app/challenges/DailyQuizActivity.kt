package com.dordetro.app.challenges

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import app.button.Outcome
import app.challenges.ui.DailyQuizView
import app.model.quiz.ChallengeSummary
import app.model.quiz.ChallengeTier
import app.quiz.MonthlyProgressionViewData
import app.quiz.PointsBadgeViewData
import app.quiz.QuestionCategory
import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData
import app.snackbar.MessageSnackbar
import app.ui2.ActivityExtensionsKt
import com.dordetro.app.common.BaseViewModelActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dailyquiz.DailyQuizNavigationData
import dailyquiz.DailyQuizPageView
import dailyquiz.DailyQuizViewModel2
import dailyquiz.DailyQuizViewModelProvider
import presenter.BasePresenter2

/**
 * The daily quiz (Compose DailyQuizView), opened from the feed and the challenges hub with the
 * user's ChallengeSummary as navigation data. DailyQuizViewModelProvider builds the view model and
 * sends its replay, close, rules and pool-dialog actions to this screen.
 */
class DailyQuizActivity :
    BaseViewModelActivity<DailyQuizViewModelProvider, DailyQuizViewModel2, DailyQuizPageView>(),
    DailyQuizPageView {

    override val viewModelController: BasePresenter2 by lazy {
        createViewModelWithData(DailyQuizViewModelProvider::class, readNavigationData())
    }

    private var rewardEarned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DailyQuizView(viewModel)
        }
    }

    /**
     * The summary the starter passed; a start without one (a route only) opens the quiz with no
     * points (free tier), no progression and every category available.
     */
    private fun readNavigationData(): DailyQuizNavigationData {
        val summary = ActivityExtensionsKt.getNavigationData(this) as? ChallengeSummary
            ?: return DailyQuizNavigationData(
                emptyList<QuestionCategory>(), MonthlyProgressionViewData(0, 0), "", PointsBadgeViewData(0, ChallengeTier.FREE)
            )
        val unavailable = summary.unavailableCategories.map { category ->
            when (category) {
                app.model.quiz.QuestionCategory.ODD -> QuestionCategory.ODD
                app.model.quiz.QuestionCategory.PHOTO -> QuestionCategory.PHOTO
                app.model.quiz.QuestionCategory.ROSTER -> QuestionCategory.LINEUP
                app.model.quiz.QuestionCategory.TRIVIA -> QuestionCategory.TRIVIA
            }
        }
        return DailyQuizNavigationData(
            unavailable,
            MonthlyProgressionViewData(summary.monthlyProgressionCount, summary.monthlyProgressionTotal),
            summary.firstName ?: "",
            PointsBadgeViewData(summary.points, summary.tier)
        )
    }

    /**
     * Replay: a rewarded ad; the view model hears when it starts, fails and ends, and whether the
     * user earned the replay.
     */
    override fun showReplayAd(adId: String) {
        RewardedAd.load(this, adId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                rewardEarned = false
                rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        viewModel.onFinished(rewardEarned)
                    }
                }
                viewModel.onClosed()
                rewardedAd.show(this@DailyQuizActivity) { rewardEarned = true }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                viewModel.onError(adError.code.toString())
            }
        })
    }

    /**
     * Close.
     */
    override fun onNavigationEvent() {
        finish()
    }

    /**
     * Rules: the view model's third action.
     */
    override fun hideContent() {
        startActivity(Intent(this, DailyQuizRulesActivity::class.java))
    }

    override fun showErrorMessage(message: String) {
        MessageSnackbar.make(findViewById<View>(android.R.id.content)!!, Outcome.ERROR, null, message).show()
    }

    override fun showPage(navigationData: DailyQuizPoolDialogNavigationData) {
        DailyQuizPoolDialogFragment.newInstance(navigationData)
            .show(supportFragmentManager, "dailyQuizPoolDialog")
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseCountdown()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeCountdown()
    }
}
