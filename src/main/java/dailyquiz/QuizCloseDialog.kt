package dailyquiz

import app.quiz.PointsBadgeViewData
import app.quiz.QuizAction
import app.quiz.asset.DailyQuizAsset
import icon.IconModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import i18n.I18n
import ui.element.createButtonElement
import viewmodel2.ButtonModel

internal class QuizCloseDialog(
    coroutineScope: CoroutineScope,
    i18N: I18n,
    countdownViewData: Flow<DailyQuizCountdownViewData>,
    pointsBadgeViewData: PointsBadgeViewData,
    closeAction: () -> Unit,
) : FullscreenVideoHelper(null, null, coroutineScope = coroutineScope) {

    /**
     * Built once, so every showCountdownView shows the same instance fed by countdownViewData.
     */
    private val countdownView: CountdownView = CountdownView(
        coroutineScope = coroutineScope,
        viewData = countdownViewData,
    )

    override val pointsBadgeView = DailyQuizPointsBadgeContentImpl(
        coroutineScope = coroutineScope,
        viewData = pointsBadgeViewData,
        i18N = i18N,
    )

    override val closeButton: ButtonModel = createButtonElement(model = DailyQuizAsset.QUIZ_CLOSE, action = closeAction)

    /**
     * Null until showCountdownView runs, so restoring earlier sets the overlay to null.
     */
    private var savedView: IconModel? = null

    fun setCountdownData(viewData: Flow<QuizAction>) {
        super.collectAssets(assetFlow = ActionFlow(source = viewData))
    }

    private class ActionFlow(private val source: Flow<QuizAction>) : Flow<DailyQuizAsset?> {
        override suspend fun collect(collector: FlowCollector<DailyQuizAsset?>) {
            source
                .collect(ActionFlowCollector(collector))
        }
    }

    private class ActionFlowCollector(private val collector: FlowCollector<DailyQuizAsset?>) : FlowCollector<QuizAction> {
        override suspend fun emit(value: QuizAction) {
            // Each action is replaced by its asset; a null asset is passed on unchanged.
            collector
                .emit(value.asset)
        }
    }

    fun showCountdownView() {
        // Captured before the main view is replaced; restorePreviousView later puts it back as the
        // overlay view.
        savedView = currentView()

        setOverlayView(overlayView = null)

        setMainView(initialView = countdownView)
    }

    fun restorePreviousView() {
        setOverlayView(overlayView = savedView)

        setMainView(initialView = null)
    }

}
