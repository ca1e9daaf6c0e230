/*
 * Runs a daily quiz screen as a small state machine. The content starts as a category list,
 * becomes a question loader once a category is picked, and ends as a correct-answer or
 * wrong-answer view, with the header and footer shown or cleared at each step. The countdown
 * starts only when the loader reports that its parts are ready. Submitting an answer cancels the
 * countdown, and if the countdown expires instead, the screen shows the wrong-answer view. Answers
 * are submitted through QuizDataSource in a coroutine, and submittingFlow blocks a second
 * submission while one is pending; onFinished with a session resets the screen so it can be played
 * again.
 */
package dailyquiz

import analytics.quiz.QuizAnalytics
import app.core2.EventHandler
import app.quiz.AnswerResult
import app.quiz.QuestionCategory
import app.quiz.QuestionViewData
import app.quiz.QuizAction
import app.quiz.QuizDataSource
import app.quiz.LastWinnerData
import app.quiz.MonthlyProgressionViewData
import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData
import i18n.I18n
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import viewstate.ViewState
import viewstate.viewState
import ui.element.BaseElement

class DailyQuizViewModel4(
    private val quizUseCase: QuizDataSource,
    private val translator: I18n,
    coroutineScope: CoroutineScope,
    private val navigationData: DailyQuizNavigationData,
    private val actions: Actions,
    private val analytics: EventHandler,
): BaseElement(coroutineScope), DailyQuizViewModel2 {

    /**
     * When the countdown expires it calls onCountdownExpired, which shows the wrong-answer view as
     * a timeout.
     */
    private val countdown = CountdownTimer(
        coroutineScope = coroutineScope,
        onCountdownExpired = ::onCountdownExpired
    )

    /**
     * The image-loaded callback sets this flag and the animation-finished callback sets the next
     * one; checkCountdown reads both, and only resetQuiz clears them.
     */
    private var firstCategorySelected = false
    private var secondCategorySelected = false
    /**
     * Stays false until onFinished reports a session. It is passed to every answered and
     * question-seen event and to WrongAnswerViewModel, so events after a reset carry true.
     */
    private var quizClosed = false

    /**
     * Set when the loader delivers a question and cleared on reset. While it is null, no answered,
     * timeout or cancel events are sent.
     */
    private var currentQuestion: QuestionViewData? = null

    /**
     * Builds a fresh category list whose selection callback passes the chosen category to
     * setQuestionContent. It is used once for the initial content and again on every reset.
     */
    private fun createTimer() =
        CategoryListViewModel(coroutineScope, translator, { category: QuestionCategory -> setQuestionContent(category) }, navigationData)

    private val headerViewModel =
        QuizCloseDialog(
            coroutineScope = coroutineScope,
            i18N = translator,
            countdownViewData = countdown.countdownFlow,
            pointsBadgeViewData = navigationData.pointsBadgeViewData,
            closeAction = {
                val question = currentQuestion
                if (question != null) {
                    // The countdown state is read in a coroutine because first() suspends.
                    // actions.close() below runs at once without waiting, so the cancel event is
                    // sent only if a question exists and the countdown is running.
                    coroutineScope.launch {
                        val countdownValue = countdown.countdownFlow.first()
                        if (countdownValue != null && countdownValue.isRunning) {
                            analytics.handle(QuizAnalytics.instance.answeredEvent(question, quizClosed, "Cancelled", null))
                        }
                    }
                }
                actions.close()
            }
        )

    private val headerState by lazy { viewState<DailyQuizContent?>(headerViewModel, this, coroutineScope) }
    override var header: DailyQuizContent? by headerState

    /**
     * The initial content is the category list built by createTimer.
     */
    private val contentState by lazy { viewState<ContentState>(createTimer(), this, coroutineScope) }
    override var content: ContentState by contentState

    private val footerViewModel =
        DailyQuizMonthlyCorrectAnswersPresenter(coroutineScope, translator,
            DailyQuizMonthlyCorrectAnswersPresenter.Actions { actions.rules() })
    private val footerState by lazy { viewState<QuizContent?>(footerViewModel, this, coroutineScope) }
    override var footer: QuizContent? by footerState

    // Set once the answer is right; DailyQuizView then plays the congratulations animation.
    override var isCompleted: Boolean by viewState(false, this, coroutineScope)

    private val answerFlow = MutableStateFlow<QuestionViewData.Choice?>(null)
    private val submittingFlow = MutableStateFlow(false)

    private val feedbackFlow = MutableStateFlow(false)

    /**
     * Copies the base class's property map and adds contentState, so getPropertyMap exposes
     * content together with the inherited states. The map is built on the first call.
     */
    private val allStates: Map<String, ViewState<*>> by lazy {
        (super.getPropertyMap() as Map<String, ViewState<*>>).toMutableMap().apply {
            put("content", contentState)
        }
    }

    init {
        // The cast of observeState to Flow<QuizAction> is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        headerViewModel.setCountdownData(quizUseCase.observeState() as Flow<QuizAction>)
        // The footer starts with the monthly progression from navigation; a correct answer later
        // replaces it with the server's value.
        footerViewModel.showMonthlyCorrectAnswers(navigationData.monthlyProgressionViewData)
        analytics.handle(QuizAnalytics.instance.screenViewedEvent("Daily Quiz"))
    }

    private fun onCountdownExpired() {
        // The view switches before the timeout event is sent, and showIncorrect also logs
        // "Incorrect". A timeout therefore sends "Incorrect" first and then "Timeout" for the same
        // question.
        showIncorrect(true)
        currentQuestion?.let {
            analytics.handle(QuizAnalytics.instance.answeredEvent(it, quizClosed, "Timeout", null))
        }
    }

    private fun resetQuiz() {
        headerViewModel.restorePreviousView()
        header = headerViewModel

        // The countdown is reset before new category content appears, so a stale countdown cannot
        // carry into the next round.
        countdown.reset()
        content = createTimer()
        currentQuestion = null

        footerViewModel.setInformationVisible(true)
        footer = footerViewModel

        // Clearing the choice here matters because both the correct and incorrect handlers read
        // answerFlow.value for their analytics; nothing else clears it.
        answerFlow.value = null

        firstCategorySelected = false
        secondCategorySelected = false
    }

    private fun handleCorrect() {
        val contentViewModel = CorrectAnswerViewModel(coroutineScope, translator, navigationData.pointsBadgeViewData, actions.close)
        content = contentViewModel
        header = null

        // isCompleted is set only here; resetQuiz does not clear it.
        isCompleted = true
        footerViewModel.setInformationVisible(true)
        footer = footerViewModel

        currentQuestion?.let {
            analytics.handle(QuizAnalytics.instance.answeredEvent(it, quizClosed, "Correct", answerFlow.value))
        }
    }

    private fun setQuestionContent(category: QuestionCategory) {
        // The loader shares answerFlow and submittingFlow with this class. Its ready callbacks set
        // the two flags and re-check the countdown, and a received question is stored for
        // analytics while the footer is hidden.
        content = QuestionLoaderViewModel(
            coroutineScope = coroutineScope,
            useCase = quizUseCase,
            category = category,
            i18N = translator,
            selectedChoice = answerFlow,
            onChoiceSelected = { answerFlow.value = it },
            confirmAction = ::answerQuestion,
            isAnsweringQuestion = submittingFlow,
            onImageLoaded = {firstCategorySelected = true; checkCountdown(category)},
            onAnimationFinished =  {secondCategorySelected = true; checkCountdown(category)},
            navigateBack = actions.close,
            onQuestionReceived = { question ->
                currentQuestion = question
                footer = null
                analytics.handle(QuizAnalytics.instance.questionSeenEvent(question, quizClosed))
            },
            onCategorySelectionError = { message ->
                header = null
                footer = null
                analytics.handle(QuizAnalytics.instance.categoryChosenErrorEvent(message, category))
            }
        )

        // While a question is shown, the footer information is hidden and the header switches to
        // its countdown view.
        footerViewModel.setInformationVisible(false)
        headerViewModel.showCountdownView()
    }

    private fun showIncorrect(isTimeout: Boolean) {
        // feedbackFlow is shared with the wrong-answer view. Replay sets it to true before calling
        // actions.replay(), and onClosed and onError set it back to false.
        val contentViewModel = WrongAnswerViewModel(coroutineScope, translator, isTimeout, quizClosed,
            { feedbackFlow.value = true; actions.replay() }, actions.close, feedbackFlow)

        content = contentViewModel
        header = null
        footerViewModel.setInformationVisible(true)
        footer = footerViewModel

        currentQuestion?.let {
            analytics.handle(QuizAnalytics.instance.answeredEvent(it, quizClosed, "Incorrect", answerFlow.value))
        }
    }

    // The pool dialog is only shown once the monthly target has been reached.
    private fun showPoolDialog(
        monthlyProgressionViewData: MonthlyProgressionViewData,
        lastWinnerData: LastWinnerData
    ) {
        // A count of 10 with a total of 10 opens the dialog; a count of 9 with a total of 10
        // returns here.
        if (monthlyProgressionViewData.count != monthlyProgressionViewData.total) return

        actions.poolDialog(DailyQuizPoolDialogNavigationData(
            monthlyProgressionViewData = monthlyProgressionViewData,
            lastWinner = lastWinnerData
        ))
    }

    // Photo questions start the countdown only after both parts have loaded.
    private fun checkCountdown(category: QuestionCategory) {
        // A non-photo category starts once the animation has finished. A photo category also needs
        // the image-loaded flag, so either callback may be the one that starts the countdown.
        if ((category != QuestionCategory.PHOTO && secondCategorySelected) ||
            (category == QuestionCategory.PHOTO && firstCategorySelected && secondCategorySelected)) {
            countdown.start()
        }
    }

    private fun answerQuestion(challengeId: String, onError: () -> Unit) {
        val answer = answerFlow.value?.id
        // The call is ignored while a submission is pending or when no choice has been made.
        if (!submittingFlow.value && answer != null) {
            submittingFlow.value = true
            // Cancelling before the request stops an expiry during the network call from replacing
            // the view with a timeout.
            countdown.cancel()
            coroutineScope.launch {
                try {
                    val response = quizUseCase.submitAnswer(challengeId, answer)
                    submittingFlow.value = false
                    when (response) {
                        is AnswerResult.CorrectAnswer -> {
                            // The footer gets the new progression before handleCorrect makes it
                            // visible again.
                            footerViewModel.showMonthlyCorrectAnswers(response.monthlyProgression)
                            handleCorrect()
                            // The pool dialog is checked after the correct-answer view is in
                            // place, using the same progression the footer received.
                            showPoolDialog(response.monthlyProgression, response.lastWinner)
                        }

                        is AnswerResult.WrongAnswer -> showIncorrect(false)
                    }
                } catch (e: Exception) {
                    // Any exception from the submission or from the view switch is reported only
                    // through the loader's onError callback.
                    onError()
                }
            }
        }
    }

    override fun getPropertyMap(): Map<String, ViewState<*>> = allStates

    override fun onFinished(hasSession: Boolean) {
        // The preroll result is logged for the current question whether or not a session exists.
        // Without a session, the quiz state is left as it is.
        currentQuestion?.let { analytics.handle(QuizAnalytics.instance.prerollResultEvent(it, hasSession)) }
        if (hasSession) {
            quizClosed = true
            resetQuiz()
        }
    }

    override fun onClosed() {
        feedbackFlow.value = false
        currentQuestion?.let { analytics.handle(QuizAnalytics.instance.prerollStartedEvent(it)) }
    }

    override fun onError(errorCode: String) {
        feedbackFlow.value = false
        currentQuestion?.let { analytics.handle(QuizAnalytics.instance.prerollErrorEvent(it, errorCode)) }
    }

    // View Contract
    override fun pauseCountdown() {
        countdown.pause()
    }

    override fun resumeCountdown() {
        countdown.tick()
    }

    /**
     * These callbacks lead to the host. poolDialog is a var, so it can be replaced after
     * construction.
     */
    data class Actions(
        val replay: () -> Unit,
        val close: () -> Unit,
        val rules: () -> Unit,
        var poolDialog: (DailyQuizPoolDialogNavigationData) -> Unit
    )
}
