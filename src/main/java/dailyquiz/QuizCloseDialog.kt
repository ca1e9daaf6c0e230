/*
 * Builds the quiz close screen: a points badge, a close button that runs closeAction, and a
 * countdown view that can be swapped in for the current view and back. Quiz actions passed to
 * setCountdownData are reduced to their assets for the base class to collect.
 */
package dailyquiz

import app.quiz.PointsBadgeViewData
import app.quiz.QuizAction
import app.quiz.asset.DailyQuizAsset
import icon.IconModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import i18n.I18n
import ui.element.ElementBuildersKt
import viewmodel2.ButtonModel

internal class QuizCloseDialog(
    coroutineScope: CoroutineScope,
    i18N: I18n,
    countdownViewData: Flow<DailyQuizCountdownViewData>,
    pointsBadgeViewData: PointsBadgeViewData,
    closeAction: () -> Unit,
) : FullscreenVideoHelper(null, null, coroutineScope) {

    private val countdownView: CountdownView = CountdownView(
        coroutineScope = coroutineScope,
        viewData = countdownViewData,
    )

    override val pointsBadgeView = DailyQuizPointsBadgeContentImpl(pointsBadgeViewData, i18N, coroutineScope)

    override val closeButton: ButtonModel = ElementBuildersKt.createImageElement(this, DailyQuizAsset.QUIZ_CLOSE, closeAction, null) { }

    private var savedView: IconModel? = null

    fun setCountdownData(viewData: Flow<QuizAction>) {
        super.collectAssets(ActionFlow(source = viewData))
    }

    private class ActionFlow(private val source: Flow<QuizAction>) : Flow<DailyQuizAsset?> {
        override suspend fun collect(collector: FlowCollector<DailyQuizAsset?>) {
            source
                .collect(ActionFlowCollector(collector))
        }
    }

    private class ActionFlowCollector(private val collector: FlowCollector<DailyQuizAsset?>) : FlowCollector<QuizAction> {
        /**
         * A null asset is forwarded unchanged.
         */
        override suspend fun emit(value: QuizAction) {
            collector
                .emit(value.asset)
        }
    }

    fun showCountdownView() {
        // The view is saved before the overlay and main views change, so restorePreviousView has
        // it.
        savedView = currentView()

        setOverlayView(null)

        setMainView(countdownView)
    }

    fun restorePreviousView() {
        // The saved view returns in the overlay slot and the main slot is cleared. If
        // showCountdownView never ran, the overlay becomes null.
        setOverlayView(savedView)

        setMainView(null)
    }

}
