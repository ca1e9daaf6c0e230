package dailyquiz

import app.quiz.QuestionViewData
import app.quiz.QuestionViewData.Choice
import app.quiz.asset.DailyQuizAsset
import app.translation.TranslationKey
import state.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import factory.ButtonFactory
import factory.TextFormatter
import ui.element.BaseElement
import ui.element.createListElement
import ui.element.createPlaceholderImageElement
import viewmodel2.ImageViewModel
import viewmodel2.ListViewModel
import i18n.I18n

class QuestionViewModel(
    coroutineScope: CoroutineScope,
    viewData: QuestionViewData,
    i18N: I18n,
    selectedChoice: Flow<Choice?>,
    onChoiceSelected: (Choice) -> Unit,
    confirmAction: (String) -> Unit,
    isAnsweringQuestion: Flow<Boolean>,
    private val onImageLoaded: () -> Unit,
    private val onImageError: () -> Unit,
    private val onAnimationFinished: () -> Unit
) : BaseElement(coroutineScope), DailyQuizQuestionContent {

    override val onHint: () -> Unit
        get() = onAnimationFinished
    override val onSubmit: () -> Unit
        get() = onImageError
    override val onNext: () -> Unit
        get() = onImageLoaded
    private val questionText = TextFormatter.format(
        viewData.category,
        i18N,
        asHtml = false
    )

    override val title: String = viewData.title
    override val subtitle: String = questionText

    /**
     * Stays null when the question has no imageUrl. Otherwise the element is built with the
     * placeholder asset.
     */
    override val image: ImageViewModel? = viewData.imageUrl
        ?.let { createPlaceholderImageElement(it, DailyQuizAsset.PLACEHOLDER) }

    /**
     * Rebuilt whenever the selected choice or the sending flag changes. combine emits nothing
     * until both flows have emitted at least once.
     */
    private val choices = createListElement(
        combine(selectedChoice, isAnsweringQuestion) { choice, sending ->
            viewData
                .choices
                .map { option ->
                    DailyQuizQuestionChoiceContent(
                        optionText = option.title.uppercase(),
                        isSelected = option.id == choice?.id,
                        onClick = when {
                            // While an answer is being sent, choices get no click handler, so the
                            // selection cannot change mid-request.
                            sending -> null
                            else -> {
                                { onChoiceSelected(option) }
                            }
                        }
                    )
                }
        }
    )

    override val style: ListViewModel
        get() = choices

    private val confirmText: String = i18N.translate(TranslationKey.CONFIRM).uppercase()
    private val confirmButton: ErrorState = ButtonFactory.createButton(
        parent = this,
        text = confirmText,
        isLoading = isAnsweringQuestion,
        onClick = { confirmAction(viewData.challengeId) }
    )

    override val answerState: ErrorState
        get() = confirmButton
}
