package dailyquiz

import state.ErrorStateValue
import viewmodel2.LoadingViewModel

/**
 * A daily quiz question as it loads (DailyQuizQuestionView): the spinner, then the question or an
 * error.
 */
interface DailyQuizViewModel : ContentState {
    val data: DailyQuizQuestionContent?
    val loading: LoadingViewModel?
    val error: ErrorStateValue?
}
