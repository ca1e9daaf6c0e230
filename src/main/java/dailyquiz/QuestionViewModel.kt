/*
 * Builds the view model for one daily quiz question from QuestionViewData, with the title, the
 * formatted category text as subtitle, an optional remote image, a list of choices and a confirm
 * button. The choice list is rebuilt whenever selectedChoice or isAnsweringQuestion emits. Each
 * rebuild marks the selected choice by id and removes click actions while an answer is being sent.
 */
package dailyquiz

import app.quiz.QuestionViewData
import app.quiz.QuestionViewData.Choice
import app.quiz.asset.DailyQuizAsset
import app.translation.TranslationKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import helpers.ButtonFactory
import helpers.TextFormatter
import ui.element.BaseElement
import ui.element.ElementBuildersKt
import viewmodel2.ButtonModel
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

    override fun getOnHint(): () -> Unit = onAnimationFinished
    override fun getOnSubmit(): () -> Unit = onImageError
    override fun getOnNext(): () -> Unit = onImageLoaded
    private val questionText = TextFormatter.format(
        viewData.category,
        i18N,
        asHtml = false
    )

    private val title: String = viewData.title
    override fun getTitle(): String = title
    override fun getSubtitle(): String = questionText

    /**
     * No image element is created when imageUrl is null, so getImage then returns null.
     */
    private val image: ImageViewModel? = viewData.imageUrl
        ?.let { ElementBuildersKt.createRemoteImageElement(this, it, DailyQuizAsset.PLACEHOLDER, null) { } }

    /**
     * combine emits once both flows have produced a value, then rebuilds every choice on each new
     * emission; for example, selected id 2 with sending false marks option 2 and keeps all options
     * clickable.
     */
    private val choices = ElementBuildersKt.createListElement(
        this,
        combine(selectedChoice, isAnsweringQuestion) { choice, sending ->
            @Suppress("UNCHECKED_CAST")
            (viewData.choices as List<Choice>)
                .map { option ->
                    DailyQuizQuestionChoiceContent(
                        option.title.uppercase(),
                        option.id == choice?.id,
                        when {
                            // While an answer is being sent, each choice gets a null action, so no
                            // choice can be picked.
                            sending -> null
                            else -> {
                                { onChoiceSelected(option) }
                            }
                        }
                    )
                }
        }
    ) { }

    override fun getImage(): ImageViewModel? = image

    override fun getStyle(): ListViewModel = choices

    private val confirmText: String = i18N.translate(TranslationKey.CONFIRM).uppercase()
    /**
     * Confirming passes only viewData.challengeId; the chosen option reaches callers through
     * onChoiceSelected.
     */
    private val confirmButton: ButtonModel =
        ButtonFactory.create(this, confirmText, isAnsweringQuestion) { confirmAction(viewData.challengeId) }

    override fun getAnswerState(): ButtonModel = confirmButton
}
