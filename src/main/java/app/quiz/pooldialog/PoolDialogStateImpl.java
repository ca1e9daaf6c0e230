/*
 * Builds every text and action of the pool dialog once, in its constructor, from translations and
 * the navigation data; after that the getters only return stored values. The title, subtitle and
 * close label are uppercased, while the content and the legal label keep the case of their
 * translations. A winner element is created only when the navigation data has a last winner. The
 * close and legal buttons are text elements that run the callbacks passed in through
 * PoolDialogActions.
 */
package app.quiz.pooldialog;

import app.quiz.LastWinnerData;

import app.quiz.asset.DailyQuizAsset;

import app.translation.TranslationKey;

import i18n.I18n;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ui.element.BaseElement;
import ui.element.ElementBuildersKt;

import viewmodel2.ButtonModel;

import java.util.Locale;

public final class PoolDialogStateImpl extends BaseElement implements PoolDialogState {
    /**
     * Immutable pair of the dialog's two callbacks, the rules action and the close action.
     */
    public static final class PoolDialogActions {
        private final Function0<Unit> rules;
        private final Function0<Unit> close;

        /**
         * Both callbacks are required; a null callback throws at once.
         */
        public PoolDialogActions(Function0<Unit> rules, Function0<Unit> close) {
            Intrinsics.checkNotNullParameter(rules, "rules");
            Intrinsics.checkNotNullParameter(close, "close");
            this.rules = rules;
            this.close = close;
        }

        public final Function0<Unit> getClose() {
            return close;
        }

        public final Function0<Unit> getRules() {
            return rules;
        }

        /**
         * Callbacks compare by their own equals, so two pairs are equal only when both callbacks
         * are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PoolDialogActions)) {
                return false;
            }

            PoolDialogActions poolDialogActions = (PoolDialogActions) other;
            if (!Intrinsics.areEqual(rules, poolDialogActions.rules)) {
                return false;
            }
            if (!Intrinsics.areEqual(close, poolDialogActions.close)) {
                return false;
            }

            return true;
        }

        /**
         * Uses the factor-31 hash of both callbacks, matching equals.
         */
        @Override
        public int hashCode() {
            return (rules.hashCode() * 31)
                    + close.hashCode();
        }

        /**
         * The text is labelled "Actions" rather than the full class name.
         */
        @Override
        public String toString() {
            Function0<Unit> rules = this.rules;
            Function0<Unit> close = this.close;

            return "Actions(rules=" + rules + ", close=" + close + ")";
        }
    }

    private final I18n i18n;

    private final String title;
    private final String subtitle;
    private final String content;
    private final PoolWinner winner;
    private final DailyQuizAsset icon;
    private final ButtonModel closeAction;
    private final ButtonModel legalAction;

    public PoolDialogStateImpl(
            I18n i18n,
            CoroutineScope coroutineScope,
            DailyQuizPoolDialogNavigationData navigationData,
            PoolDialogActions actions
    ) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(i18n, "i18N");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");
        Intrinsics.checkNotNullParameter(actions, "actions");

        this.icon = DailyQuizAsset.DAILY_QUIZ_POOL_DIALOG_ICON;
        this.i18n = i18n;
        // Locale.ROOT keeps the uppercased title the same on every device, whatever the device's
        // default locale.
        this.title = i18n.get(TranslationKey.DAILY_QUIZ_POOL_DIALOG_TITLE).toUpperCase(Locale.ROOT);
        // The monthly count becomes the "count" placeholder, and the whole result, the number
        // included, is uppercased; for example a count of 3 is substituted as "3".
        String count = String.valueOf(navigationData.getMonthlyProgressionViewData().getCount());
        this.subtitle = i18n.format(
                TranslationKey.DAILY_QUIZ_POOL_DIALOG_SUBTITLE,
                TuplesKt.to("count", count)
        ).toUpperCase(Locale.ROOT);
        // The monthly total fills the "total" placeholder in the content, which is not uppercased.
        String total = String.valueOf(navigationData.getMonthlyProgressionViewData().getTotal());
        this.content = i18n.format(TranslationKey.DAILY_QUIZ_POOL_DIALOG_CONTENT, TuplesKt.to("total", total));

        LastWinnerData lastWinner = navigationData.getLastWinner();
        // Without a last winner the winner stays null rather than an empty element.
        this.winner = lastWinner != null ? new PoolWinnerImpl(coroutineScope, i18n, lastWinner) : null;

        // Only the close label is uppercased; the legal label on the next button keeps its
        // translated case.
        String closeTitle = i18n.get(TranslationKey.DAILY_QUIZ_POOL_DIALOG_CLOSE_ACTION).toUpperCase(Locale.ROOT);
        // The close button runs the close callback, and the legal button runs the rules callback.
        this.closeAction = ElementBuildersKt.createTextElement(this, closeTitle, actions.getClose(), null, 4, null);
        this.legalAction = ElementBuildersKt.createTextElement(this, i18n.get(TranslationKey.DAILY_QUIZ_POOL_DIALOG_LEGAL_ACTION), actions.getRules(), null, 4, null);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public PoolWinner getWinner() {
        return winner;
    }

    /**
     * Returning DailyQuizAsset where the interface declares IconModel compiles only because
     * DailyQuizAsset is a subtype of IconModel.
     */
    @Override
    public DailyQuizAsset getIcon() {
        return icon;
    }

    /**
     * In the same way, ButtonModel must be a subtype of the interface's ItemViewModel for this
     * override to compile.
     */
    @Override
    public ButtonModel getCloseAction() {
        return closeAction;
    }

    @Override
    public ButtonModel getLegalAction() {
        return legalAction;
    }
}
