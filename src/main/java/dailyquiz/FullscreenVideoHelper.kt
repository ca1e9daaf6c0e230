package dailyquiz

import app.quiz.asset.DailyQuizAsset
import app.ui.model.ItemViewModel
import icon.IconModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import property.PropertyDelegate
import ui.element.BaseElement
import viewmodel2.ButtonModel

/**
 * Base of the daily quiz header (QuizCloseDialog): the close button, a title icon shown over the
 * header, the countdown as its main view, and the points badge.
 */
abstract class FullscreenVideoHelper(
    overlayView: IconModel?,
    mainView: DailyQuizProgressContent?,
    coroutineScope: CoroutineScope,
) : BaseElement(coroutineScope), DailyQuizContent {

    abstract val pointsBadgeView: DailyQuizPointsBadgeContent

    abstract val closeButton: ButtonModel

    private val overlayState = PropertyDelegate(overlayView, this, coroutineScope)
    private var overlay: IconModel? by overlayState
    private var main: DailyQuizProgressContent? by PropertyDelegate(mainView, this, coroutineScope)

    fun currentView(): IconModel? = overlay

    fun setOverlayView(overlayView: IconModel?) {
        overlay = overlayView
    }

    fun setMainView(initialView: DailyQuizProgressContent?) {
        main = initialView
    }

    /**
     * The title icon follows the assets that the flow emits.
     */
    fun collectAssets(assetFlow: Flow<DailyQuizAsset?>) {
        overlayState.bindFlow(::overlay, assetFlow)
    }

    override fun getContent(): ItemViewModel = closeButton

    override fun getIcon(): IconModel? = overlay

    override fun getProgressContent(): DailyQuizProgressContent? = main

    override fun getPointsBadgeContent(): DailyQuizPointsBadgeContent = pointsBadgeView
}
