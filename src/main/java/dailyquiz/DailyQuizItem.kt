/*
 * Holds the footer's text and monthly-answers content in delegated properties, so the setters
 * change what getSubtitle and getBody return; the button comes from the subclass through
 * getContent.
 */
package dailyquiz

import app.ui.model.ItemViewModel
import kotlinx.coroutines.CoroutineScope
import property.PropertyDelegate
import ui.element.BaseElement
import viewmodel2.ButtonModel

/**
 * Base of the daily quiz footer (DailyQuizMonthlyCorrectAnswersPresenter): a line of text, the
 * monthly correct answers and the button that getContent gives.
 */
abstract class DailyQuizItem(
    subtitle: String,
    body: DailyQuizMonthlyCorrectAnswersContent?,
    coroutineScope: CoroutineScope,
) : BaseElement(coroutineScope), QuizContent {

    private var subtitleValue: String by PropertyDelegate(subtitle, this, coroutineScope)
    /**
     * A null body is allowed at construction, but setContent only ever takes a non-null one.
     */
    private var bodyValue: DailyQuizMonthlyCorrectAnswersContent? by PropertyDelegate(body, this, coroutineScope)

    abstract fun getContent(): ItemViewModel

    fun setSubtitle(subtitle: String) {
        subtitleValue = subtitle
    }

    fun setContent(content: DailyQuizMonthlyCorrectAnswersContent) {
        bodyValue = content
    }

    override fun getSubtitle(): String = subtitleValue

    override fun getBody(): DailyQuizMonthlyCorrectAnswersContent? = bodyValue

    /**
     * getContent must return a ButtonModel: any other ItemViewModel makes this cast throw
     * ClassCastException.
     */
    override fun getCloseButton(): ButtonModel = getContent() as ButtonModel
}
