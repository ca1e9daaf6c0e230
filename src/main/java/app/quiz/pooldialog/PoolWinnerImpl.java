/*
 * Holds the last pool winner's display texts, all computed once in the constructor from
 * translations and the winner data, which the getters then return unchanged.
 */
package app.quiz.pooldialog;

import app.quiz.LastWinnerData;

import app.translation.TranslationKey;

import i18n.I18n;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ui.element.BaseElement;

public final class PoolWinnerImpl extends BaseElement implements PoolWinner {
    private final String title;
    private final String rewardDescription;
    private final String name;

    public PoolWinnerImpl(
            CoroutineScope coroutineScope,
            I18n i18n,
            LastWinnerData lastWinner
    ) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(i18n, "i18N");
        Intrinsics.checkNotNullParameter(lastWinner, "lastWinner");

        // The title is a fixed translation and does not depend on the winner.
        this.title = i18n.get(TranslationKey.DAILY_QUIZ_POOL_DIALOG_WINNER_TITLE);
        // The reward description is passed through exactly as the winner data gives it, with no
        // translation.
        this.rewardDescription = lastWinner.getRewardDescription();
        // The winner's name is substituted into the translation under the "name" placeholder, so
        // the wording around the name comes from the translation.
        this.name = i18n.format(TranslationKey.DAILY_QUIZ_POOL_DIALOG_WINNER_NAME, TuplesKt.to("name", lastWinner.getName()));
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getRewardDescription() {
        return rewardDescription;
    }
}
