/*
 * Builds the fixed state of the wrong-answer screen, with every text read from I18n once in the
 * constructor. The subtitle depends on whether the answer timed out, and replayUnavailable chooses
 * between two layouts. With replay offered, the screen has a replay title, a call-to-action text,
 * a replay button whose loading state follows replayButtonLoading, and a close button that runs
 * doneAction. Without replay, the replay title, call-to-action text and close button are null, and
 * the action button becomes a done button that runs doneAction.
 */
package dailyquiz;

import app.translation.TranslationKey;
import helpers.ButtonFactory;
import i18n.I18n;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import text.HtmlTextProvider;
import ui.element.BaseElement;
import ui.element.ElementBuildersKt;
import viewmodel2.ButtonModel;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class WrongAnswerViewModel extends BaseElement implements WrongAnswerContent {
    private final ButtonModel actionButton;
    private final ButtonModel closeButton;
    private final String subtitle;
    private final HtmlTextProvider replayTitle;
    private final String cta;
    private final String title;

    public WrongAnswerViewModel(CoroutineScope coroutineScope, I18n i18N, boolean isTimeout, boolean replayUnavailable, Function0 replayAction, Function0 doneAction, Flow replayButtonLoading) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(i18N, "i18N");
        Intrinsics.checkNotNullParameter(replayAction, "replayAction");
        Intrinsics.checkNotNullParameter(doneAction, "doneAction");
        Intrinsics.checkNotNullParameter(replayButtonLoading, "replayButtonLoading");
        String titleText = i18N.getString(TranslationKey.DAILY_QUIZ_WRONG_ANSWER_TITLE).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(titleText, "toUpperCase(...)");
        this.title = titleText;
        // isTimeout changes only the subtitle. For example, true selects the timeout text while
        // the title stays the same.
        this.subtitle = i18N.getString(isTimeout ? TranslationKey.DAILY_QUIZ_WRONG_ANSWER_SUBTITLE_TIMEOUT : TranslationKey.DAILY_QUIZ_WRONG_ANSWER_SUBTITLE);
        String replayTitleText = i18N.getString(TranslationKey.DAILY_QUIZ_WRONG_ANSWER_REPLAY_TITLE).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(replayTitleText, "toUpperCase(...)");
        HtmlTextProvider replayTitle = new HtmlTextProvider(replayTitleText);
        // Null when replay is unavailable, leaving the view no replay title to show.
        this.replayTitle = replayUnavailable ? null : replayTitle;
        String cta = i18N.getString(TranslationKey.DAILY_QUIZ_WRONG_ANSWER_CTA);
        this.cta = replayUnavailable ? null : cta;
        ButtonModel actionButton;
        // When replay is unavailable, doneAction backs the action button. replayAction and
        // replayButtonLoading then go unused, though both were null-checked above.
        if (replayUnavailable) {
            String doneLabel = i18N.getString(TranslationKey.DAILY_QUIZ_DONE).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(doneLabel, "toUpperCase(...)");
            // The done button never shows a loading state
            actionButton = ButtonFactory.create(this, doneLabel, kotlinx.coroutines.flow.FlowKt.flowOf(Boolean.FALSE), doneAction);
        } else {
            String replayLabel = i18N.getString(TranslationKey.DAILY_QUIZ_WRONG_ANSWER_REPLAY_BUTTON).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(replayLabel, "toUpperCase(...)");
            // The replay button's loading state follows whatever values the caller's flow emits.
            actionButton = ButtonFactory.create(this, replayLabel, replayButtonLoading, replayAction);
        }
        this.actionButton = actionButton;
        String closeLabel = i18N.getString(TranslationKey.DAILY_QUIZ_WRONG_ANSWER_CLOSE_BUTTON).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(closeLabel, "toUpperCase(...)");
        // Built in both cases but kept only when replay is offered. Otherwise the action button
        // already runs doneAction.
        ButtonModel closeButton = ElementBuildersKt.createTextElement(this, closeLabel, doneAction, null, 4, null);
        this.closeButton = replayUnavailable ? null : closeButton;
    }

    @Override
    public ButtonModel getActionButton() {
        return this.actionButton;
    }

    @Override
    public ButtonModel getCloseButton() {
        return this.closeButton;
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

    @Override
    public HtmlTextProvider getReplayTitle() {
        return this.replayTitle;
    }
}
