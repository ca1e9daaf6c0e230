/*
 * Loads one daily quiz question for a category in a coroutine and switches the content between
 * loading, data and error states. On success, the question goes to onQuestionReceived and is
 * wrapped in a QuestionViewModel. That view model's confirm and image-error callbacks lead back to
 * the private setError. Any other exception passes its message to onCategorySelectionError and
 * shows an error with a back button.
 */
package dailyquiz

import app.quiz.QuestionCategory
import app.quiz.QuestionViewData
import app.quiz.QuestionViewData.Choice
import app.quiz.QuizDataSource
import app.translation.TranslationKey
import state.ErrorStateValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.quiz.asset.DailyQuizAsset
import ui.element.ElementBuildersKt
import viewmodel2.LoadingViewModel
import i18n.I18n

class QuestionLoaderViewModel(
    coroutineScope: CoroutineScope,
    useCase: QuizDataSource,
    category: QuestionCategory,
    private val i18N: I18n,
    selectedChoice: Flow<Choice?>,
    onChoiceSelected: (Choice) -> Unit,
    confirmAction: (String, () -> Unit) -> Unit,
    isAnsweringQuestion: Flow<Boolean>,
    onImageLoaded: () -> Unit,
    onAnimationFinished: () -> Unit,
    private val navigateBack: () -> Unit,
    onQuestionReceived: (QuestionViewData) -> Unit,
    onCategorySelectionError: (String?) -> Unit
) : QuestionContentViewModel(
    null,
    LoadingViewModel(coroutineScope).apply {
        /**
         * Starts in the loading state so the view shows progress until the coroutine below
         * delivers a question or an error.
         */
        setLoading(true)
    },
    null,
    coroutineScope
) {

    init {
        coroutineScope.launch {
            try {
                val question = useCase.loadQuestions(category) as QuestionViewData
                onQuestionReceived(question)

                // Clears both error and loading before setting data, so only the question content
                // remains visible.
                setError(null)
                setLoading(null)
                setData(
                    QuestionViewModel(
                        coroutineScope = coroutineScope,
                        viewData = question,
                        i18N = i18N,
                        selectedChoice = selectedChoice,
                        onChoiceSelected = onChoiceSelected,
                        confirmAction = { question -> confirmAction(question, ::setError) },
                        isAnsweringQuestion = isAnsweringQuestion,
                        onImageLoaded = onImageLoaded,
                        onImageError = ::setError,
                        onAnimationFinished = onAnimationFinished
                    )
                )
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancelling the scope stops the coroutine instead of showing an
                // error screen.
                throw cancellation
            } catch (error: Exception) {
                onCategorySelectionError(error.message)
                setError()
            }
        }

    }

    // Clears the data and loading state, then shows a translated, upper-cased error whose back
    // button runs navigateBack; the same no-argument function is handed to confirmAction and used
    // as onImageError.
    private fun setError() {
        setData(null)
        setLoading(null)

        val errorText = i18N.translate(TranslationKey.ERROR_GENERIC).uppercase()

        val backButton = i18N.translate(TranslationKey.DAILY_QUIZ_BACK_BUTTON)
            .uppercase()
            .let {
                ElementBuildersKt.createTextElement(this, it, navigateBack) { }
            }

        setError(
            ErrorStateValue(
                errorText,
                DailyQuizAsset.ERROR,
                backButton
            )
        )
    }

}
