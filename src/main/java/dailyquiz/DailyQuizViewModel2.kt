package dailyquiz

import ui.element.TestableElement

/**
 * The daily quiz screen (DailyQuizView): a header with the countdown, the content and a footer
 * with the monthly progress. DailyQuizActivity reports the replay ad's progress and pauses the
 * countdown while the screen is paused.
 */
interface DailyQuizViewModel2 : TestableElement {
    val header: DailyQuizContent?
    val content: ContentState
    val footer: QuizContent?
    val isCompleted: Boolean

    fun onFinished(hasSession: Boolean)

    fun onClosed()

    fun onError(errorCode: String)

    fun pauseCountdown()

    fun resumeCountdown()
}
