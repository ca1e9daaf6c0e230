/*
 * Builds the fixed state of the correct-answer screen. Every text is read from I18n once in the
 * constructor, and the title and done label are upper-cased with Locale.ROOT. The points badge is
 * a separate element built from the given view data, and the close button runs the caller's
 * doneAction. Nothing changes after construction, so the getters only return stored values.
 */
package dailyquiz;

import app.quiz.PointsBadgeViewData;
import app.translation.TranslationKey;
import i18n.I18n;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import ui.element.BaseElement;
import ui.element.ElementBuildersKt;
import viewmodel2.ButtonModel;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class CorrectAnswerViewModel extends BaseElement implements CorrectAnswerContent {
    private final ButtonModel closeButton;
    private final String subtitle;
    private final DailyQuizPointsBadgeContentImpl pointsBadge;
    private final String cta;
    private final String title;

    public CorrectAnswerViewModel(CoroutineScope coroutineScope, I18n i18N, PointsBadgeViewData pointsBadgeViewData, Function0 doneAction) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(i18N, "i18N");
        Intrinsics.checkNotNullParameter(pointsBadgeViewData, "pointsBadgeViewData");
        Intrinsics.checkNotNullParameter(doneAction, "doneAction");
        String titleText = i18N.getString(TranslationKey.DAILY_QUIZ_CORRECT_ANSWER_TITLE).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(titleText, "toUpperCase(...)");
        this.title = titleText;
        this.subtitle = i18N.getString(TranslationKey.DAILY_QUIZ_CORRECT_ANSWER_SUBTITLE);
        // The badge receives the same I18n and coroutine scope as this element.
        this.pointsBadge = new DailyQuizPointsBadgeContentImpl(pointsBadgeViewData, i18N, coroutineScope);
        this.cta = i18N.getString(TranslationKey.DAILY_QUIZ_CORRECT_ANSWER_CTA);
        String doneLabel = i18N.getString(TranslationKey.DAILY_QUIZ_DONE).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(doneLabel, "toUpperCase(...)");
        // The button is created against this element and labelled with the upper-cased done text.
        // Pressing it invokes doneAction.
        this.closeButton = ElementBuildersKt.createTextElement(this, doneLabel, doneAction, null, 4, null);
    }

    @Override
    public ButtonModel getCloseButton() {
        return this.closeButton;
    }

    @Override
    public DailyQuizPointsBadgeContentImpl getPointsBadge() {
        return this.pointsBadge;
    }

    @Override
    public String getCta() {
        return this.cta;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
