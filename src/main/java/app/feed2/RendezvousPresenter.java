/*
 * Drives a feed card for a pool-reward challenge. refreshFeed builds the card's model with default
 * texts and buttons. bindChallenge then sorts the given entry into a ChallengeState, picks three
 * localized message lines and a ButtonMode, and writes them onto the card. While a challenge is
 * open to play or already answered, a countdown reschedules itself every 500 ms and rewrites the
 * time text until the challenge expires, then stops and calls refreshParticipation. showLoading,
 * showEmptyState and every rebind stop any running countdown first, because countdownActive and
 * countdownTask are state the ticks share with them.
 */
package app.feed2;

import static te.ComponentFactory.*;
import static app.constants.LocalizedStringKey.*;

import app.graph.ChallengeEntry;
import app.graph.PollType;
import app.graph.PrizePool;
import app.graph.Reward;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import app.challenges.ChallengeListener;
import app.auth2.GraphqlService;
import app.remote.RemoteService;
import app.deeplink2.LocaleUtils;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import app.util.DateDiff;
import scheduling.Scheduler;
import scheduling.WeakTask;
import time.Clock;

public class RendezvousPresenter extends FeedController {
    /**
     * Derived from an entry by getChallengeState. In bindChallenge each value maps to a message
     * set and a ButtonMode. Only CAN_PLAY and the two PARTICIPATED values also turn on the live
     * title and the countdown.
     */
    private enum ChallengeState {
        NO_CHALLENGE,
        INCOMING_CHALLENGE,
        CAN_PLAY,
        PARTICIPATED_RIGHT_ANSWER,
        PARTICIPATED_WRONG_ANSWER,
        CLOSED_RIGHT_ANSWER,
        CLOSED_WRONG_ANSWER,
        CLOSED_NO_RESULT
    }

    /**
     * Chosen by bindChallenge and applied by updateActionButton. PARTICIPATE and
     * ALREADY_PARTICIPATED change the action button label. SEE_CHALLENGE_INFO hides the info
     * button and uses the info button's tap as the card's tap action.
     */
    private enum ButtonMode {
        PARTICIPATE,
        ALREADY_PARTICIPATED,
        SEE_CHALLENGE_INFO
    }

    /**
     * Built once from the session's locale, so amounts and winner counts follow that locale; for
     * an English locale, 12500 is shown as 12,500.
     */
    private final NumberFormat numberFormat;
    /**
     * Gate checked at the start of every countdown tick. stopCountdown clears it, so a tick that
     * is already queued returns without writing anything.
     */
    private boolean countdownActive = false;
    /**
     * Supplies a fresh Scheduler for every tick; the countdown never reuses one.
     */
    private final Scheduler.SchedulerFactory timerFactory;
    /**
     * Scheduler of the most recently queued tick, or null. Only stopCountdown cancels it and
     * resets it to null.
     */
    private Scheduler countdownTask;

    RendezvousPresenter(LocalizedStringSource session, GraphqlService graphqlClient, RemoteService remoteService, Clock clock, Scheduler.SchedulerFactory timerFactory) {
        super(session, graphqlClient, remoteService, clock);
        this.timerFactory = timerFactory;
        numberFormat = NumberFormat.getNumberInstance(LocaleUtils.getLocale(session));
    }

    /**
     * Builds the initial card with default content: the normal title, a fixed time text, the
     * no-challenge message lines and the error message, plus action, info and retry buttons that
     * each carry their own tap action. Titles and button labels are upper-cased, as elsewhere in
     * this class.
     */
    private Jumbotron createViewModel() {
        return JumbotronModel.builder()
                .setTitlePart1(createTextStyle(session.getString(CHALLENGES_RENDEZVOUS_TITLE_PART1).toUpperCase()))
                .setTitlePart2(createTextStyle(session.getString(CHALLENGES_RENDEZVOUS_TITLE_PART2).toUpperCase()))
                .setJumbotronTitle(createTextStyle(session.getString(CHALLENGES_RENDEZVOUS_JUMBOTRON_TITLE_NORMAL)))
                .setJumbotronMessage(createTextStyle("19:09"))
                .setMessageLine1(createTextStyle(session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_NO_CHALLENGE_LINE_1)))
                .setMessageLine2(createTextStyle(session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_NO_CHALLENGE_LINE_2)))
                .setMessageLine3(createTextStyle(session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_NO_CHALLENGE_LINE_3)))
                .setErrorMessage(createTextStyleTrue(session.getString(CHALLENGES_PUNCTUAL_MESSAGE_ERROR)))
                .setActionButton(createNamedRow(session.getString(CHALLENGES_RENDEZVOUS_ENTER_BUTTON).toUpperCase(), createStopAction()))
                .setInfoButton(createTextButton(session.getString(CHALLENGES_RENDEZVOUS_INFO_BUTTON).toUpperCase(), createInfoAction()))
                .setRetryButton(createTextButton(session.getString(GENERIC_RETRY).toUpperCase(), createStartAction()))
                .build();
    }

    @Override
    protected void bindChallenge(ChallengeEntry entry) {
        // Cleared first and set again only in the live states below, so a previous challenge never
        // stays attached after a rebind.
        participation = null;

        // Stops before resetting, so a pending tick from the old challenge can't write its time
        // text over the new binding.
        this.stopCountdown();
        this.resetViews();

        ChallengeState state = this.getChallengeState(entry);

        String messageLine1 = "";
        String messageLine2 = "";
        String messageLine3 = "";
        boolean setJumbotronLive = false;
        ButtonMode buttonLook;

        switch (state) {
            case NO_CHALLENGE:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_NO_CHALLENGE_LINE_1);
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_NO_CHALLENGE_LINE_2);
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_NO_CHALLENGE_LINE_3);
                buttonLook = ButtonMode.SEE_CHALLENGE_INFO;
                break;
            case INCOMING_CHALLENGE:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_INCOMING_CHALLENGE_LINE_1);
                // An incoming challenge announces the pool's initial amount; every later state
                // shows the total amount instead.
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_INCOMING_CHALLENGE_LINE_2, formatInitialAmount(entry));
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_INCOMING_CHALLENGE_LINE_3);
                buttonLook = ButtonMode.SEE_CHALLENGE_INFO;
                break;
            case CAN_PLAY:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_1);
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_2, formatTotalAmount(entry));
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_3);
                buttonLook = ButtonMode.PARTICIPATE;
                setJumbotronLive = true;
                break;
            case PARTICIPATED_RIGHT_ANSWER:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_1);
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_2, formatTotalAmount(entry));
                // Same lines as CAN_PLAY except the third, which reflects whether the player's
                // answer was right.
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_3_CORRECT_ANSWER);
                buttonLook = ButtonMode.ALREADY_PARTICIPATED;
                setJumbotronLive = true;
                break;
            case PARTICIPATED_WRONG_ANSWER:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_1);
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_2, formatTotalAmount(entry));
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_LIVE_CHALLENGE_LINE_3_INCORRECT_ANSWER);
                buttonLook = ButtonMode.ALREADY_PARTICIPATED;
                setJumbotronLive = true;
                break;
            case CLOSED_RIGHT_ANSWER:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_1);
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_2, formatTotalAmount(entry));
                // A right answer in a closed challenge shows each winner's share; the
                // CLOSED_WRONG_ANSWER case below shows how many players won.
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_3_CORRECT_ANSWER, formatSplittedPoolAmount(entry));
                buttonLook = ButtonMode.SEE_CHALLENGE_INFO;
                break;
            case CLOSED_WRONG_ANSWER:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_1);
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_2, formatTotalAmount(entry));
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_3_INCORRECT_ANSWER, formatWinnersCount(entry));
                buttonLook = ButtonMode.SEE_CHALLENGE_INFO;
                break;
            case CLOSED_NO_RESULT:
                messageLine1 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_1);
                messageLine2 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_2, formatTotalAmount(entry));
                messageLine3 = session.getString(CHALLENGES_RENDEZVOUS_MESSAGE_CLOSED_CHALLENGE_LINE_3_NO_WINNERS);
                buttonLook = ButtonMode.SEE_CHALLENGE_INFO;
                break;
            // Every ChallengeState value has a case above, so this branch is reached only if a
            // value is added without a matching case.
            default:
                throw new RuntimeException("Invalid success context");
        }

        // countdownActive must be true before startCountdown is called, or it returns at once. The
        // countdown writes its own first time text, which is why setJumbotronTitle leaves the time
        // alone in the live case.
        if (setJumbotronLive && entry != null) {
            participation = entry.getChallenge();
            countdownActive = true;
            this.startCountdown(entry.getChallenge().getExpiresAt());
        }

        // Runs after startCountdown. In live states the countdown text is already in place; in all
        // other states this call writes the fixed time text.
        this.setJumbotronTitle(setJumbotronLive);
        this.setMessageLines(messageLine1, messageLine2, messageLine3);
        this.updateActionButton(buttonLook);
    }

    /**
     * Returns an empty string when the entry, its pool or the winner count is missing, so the
     * message argument is never null. Otherwise the count is formatted in the session locale, e.g.
     * 3 becomes "3".
     */
    private String formatWinnersCount(ChallengeEntry entry) {
        if (entry != null) {
            PrizePool pool = entry.getChallenge().getPoolReward();
            return pool == null || pool.getWinnersCount() == null ? "" : numberFormat.format(pool.getWinnersCount());
        }
        return "";
    }

    /**
     * Same fallbacks as formatWinnersCount, applied to the amount each winner receives from the
     * split pool.
     */
    private String formatSplittedPoolAmount(ChallengeEntry entry) {
        if (entry != null) {
            PrizePool pool = entry.getChallenge().getPoolReward();
            return pool == null || pool.getWinnersSplittedAmount() == null ? "" : numberFormat.format(pool.getWinnersSplittedAmount());
        }
        return "";
    }

    /**
     * In the live case only the live title is written, and the countdown's time text stays.
     * Otherwise the normal title and a fixed time text are written. The title is upper-cased in
     * both cases.
     */
    private void setJumbotronTitle(boolean live) {
        String titleText;
        String timeText = null;
        if (live) {
            titleText = session.getString(CHALLENGES_RENDEZVOUS_JUMBOTRON_TITLE_LIVE);
        } else {
            titleText = session.getString(CHALLENGES_RENDEZVOUS_JUMBOTRON_TITLE_NORMAL);
            timeText = "19:09";
        }

        setTextValue(this.getRendezVous().getJumbotronTitle(), titleText.toUpperCase());
        if (timeText != null) {
            setTimeText(timeText);
        }
    }

    private void setTimeText(String time) {
        setTextValue(this.getRendezVous().getJumbotronMessage(), time);
    }

    private void setMessageLines(String line1, String line2, String line3) {
        setTextValue(this.getRendezVous().getMessageLine1(), line1);
        setTextValue(this.getRendezVous().getMessageLine2(), line2);
        setTextValue(this.getRendezVous().getMessageLine3(), line3);
    }

    /**
     * Returns an empty string when the entry or its pool is missing; otherwise returns the pool's
     * total amount formatted in the session locale.
     */
    private String formatTotalAmount(ChallengeEntry entry) {
        if (entry != null) {
            PrizePool pool = entry.getChallenge().getPoolReward();
            return pool == null ? "" : numberFormat.format(pool.getTotalAmount());

        }
        return "";
    }

    /**
     * Like formatTotalAmount but for the pool's initial amount; only the INCOMING_CHALLENGE
     * message uses it.
     */
    private String formatInitialAmount(ChallengeEntry entry) {
        if (entry != null) {
            PrizePool pool = entry.getChallenge().getPoolReward();
            return pool == null ? "" : numberFormat.format(pool.getInitialAmount());
        }
        return "";
    }

    /**
     * The defaults are the SEE_CHALLENGE_INFO values apart from the action: an empty label, both
     * flags false and the info button visible.
     */
    private void updateActionButton(ButtonMode style) {
        String buttonText = "";
        Action action = null;
        boolean flag = false;
        boolean flagOnly = false;
        boolean infoVisible = true;

        switch (style) {
            case PARTICIPATE:
                buttonText = session.getString(CHALLENGES_RENDEZVOUS_ENTER_BUTTON);
                action = this.getRendezVous().getActionButton().getTap();
                flag = true;
                flagOnly = true;
                break;
            case ALREADY_PARTICIPATED:
                buttonText = session.getString(CHALLENGES_RENDEZVOUS_ENTER_BUTTON_PARTICIPATED);
                flag = true;
                break;
            default:
                action = this.getRendezVous().getInfoButton().getTap();
                infoVisible = false;
                break;
        }

        // setFlagEnabled receives the inverse of flag: false for PARTICIPATE and
        // ALREADY_PARTICIPATED, true for SEE_CHALLENGE_INFO. ALREADY_PARTICIPATED leaves action
        // null, so in that mode the card has no tap action.
        setFlagEnabled(getRendezVous().getActionButton(), !flag);
        setFlagOnly(getRendezVous().getActionButton(), flagOnly);
        setLabelOnly(getRendezVous().getActionButton(), buttonText.toUpperCase());
        setButtonVisible(getRendezVous().getInfoButton(), infoVisible);
        ((JumbotronModel) this.getRendezVous()).setTapAction(action);
    }

    /**
     * The order of checks decides the state. A pool challenge that has not started is INCOMING
     * even if later checks would match. The joinable check comes before the active check. A
     * finished challenge shows a result only once a split amount exists. A null entry, or one
     * without a pool reward, is NO_CHALLENGE.
     */
    private ChallengeState getChallengeState(ChallengeEntry entry) {
        if (entry != null && hasPoolReward(entry)) {
            if (hasNotStarted(entry)) {
                return ChallengeState.INCOMING_CHALLENGE;
            } else if (isJoinable(entry)) {
                return ChallengeState.CAN_PLAY;
            } else if (isChallengeActive(entry)) {
                return isAnswerCorrect(entry) ? ChallengeState.PARTICIPATED_RIGHT_ANSWER : ChallengeState.PARTICIPATED_WRONG_ANSWER;
            } else if (hasSplittedPool(entry)) {
                return isAnswerCorrect(entry) ? ChallengeState.CLOSED_RIGHT_ANSWER : ChallengeState.CLOSED_WRONG_ANSWER;
            } else {
                return ChallengeState.CLOSED_NO_RESULT;
            }
        } else {
            return ChallengeState.NO_CHALLENGE;
        }
    }

    /**
     * Reads the clock on every call, so the same entry can land in a different state each time it
     * is bound.
     */
    private boolean hasNotStarted(ChallengeEntry entry) {
        return !DateDiff.isNotBefore(clock.now(), entry.getChallenge().getStartsAt());
    }

    /**
     * Requires both the POOL reward type and a non-null pool; anything else makes
     * getChallengeState return NO_CHALLENGE.
     */
    private boolean hasPoolReward(ChallengeEntry entry) {
        Reward reward = entry.getChallenge();
        return reward.getRewardType() == PollType.POOL && reward.getPoolReward() != null;
    }

    /**
     * A missing participation, or a correctness value of null, counts as a wrong answer.
     */
    private boolean isAnswerCorrect(ChallengeEntry entry) {
        return entry.getParticipation() != null && entry.getParticipation().getAnswerIsCorrect() != null && entry.getParticipation().getAnswerIsCorrect();
    }

    /**
     * Once a split amount is present, a finished challenge shows right or wrong results; without
     * it, the state is CLOSED_NO_RESULT.
     */
    private boolean hasSplittedPool(ChallengeEntry entry) {
        return entry.getChallenge().getPoolReward() != null && entry.getChallenge().getPoolReward().getWinnersSplittedAmount() != null;
    }

    @Override
    protected void showEmptyState() {
        // Stops the countdown first, so a queued tick can't overwrite the empty-state texts.
        this.stopCountdown();

        JumbotronModel model = (JumbotronModel) getRendezVous();

        // Installs a new start action as the tap action. The message-line flags are set true and
        // the error-message flag false, the reverse of what resetViews sets.
        model.setTapAction(createStartAction());
        setTextFlag(model.getMessageLine1(), true);
        setTextFlag(model.getMessageLine2(), true);
        setTextFlag(model.getMessageLine3(), true);
        setTextFlag(model.getErrorMessage(), false);
        setFlagEnabled(model.getActionButton(), true);
        setButtonVisible(model.getRetryButton(), false);
        setButtonVisible(model.getInfoButton(), true);
    }

    @Override
    protected void showLoading() {
        // Stops the countdown so no tick writes time text while loading; the card's tap action is
        // then cleared.
        this.stopCountdown();
        setDelegateFlag(getRendezVous().getActionButton(), true);
        setFlagEnabled(getRendezVous().getActionButton(), false);
        setButtonVisible(getRendezVous().getRetryButton(), true);
        setButtonVisible(getRendezVous().getInfoButton(), true);

        ((JumbotronModel) getRendezVous()).setTapAction(null);
    }

    /**
     * Each tick recomputes the remaining seconds from the clock instead of counting down, so a
     * late tick still shows the correct time; a negative result is clamped to zero. With time
     * left, it queues the next tick in 500 ms on a new scheduler. At zero it stops the countdown
     * and calls refreshParticipation, and no further tick is queued.
     */
    private void startCountdown(Date endDate) {
        if (!countdownActive) {
            return;
        }

        long remainingTime = Math.max(0, DateDiff.secondsBetween(clock.now(), endDate));

        // For example, 125 seconds left shows "02:05".
        setTimeText(formatCountdown(remainingTime));

        if (remainingTime > 0) {
            countdownTask = timerFactory.create();
            // The task reaches the presenter through WeakTask's onReferent and the static
            // startCountdownOn, rather than calling startCountdown on this directly.
            countdownTask.schedule(new WeakTask<RendezvousPresenter>(this) {
                @Override
                protected void onReferent(RendezvousPresenter presenter) {
                    RendezvousPresenter.startCountdownOn(presenter, endDate);
                }
            }, 500);
        } else {
            this.stopCountdown();
            refreshParticipation();
        }
    }

    /**
     * Static entry point that the scheduled task uses to run the next tick on the presenter it is
     * given.
     */
    static void startCountdownOn(RendezvousPresenter presenter, Date endDate) {
        presenter.startCountdown(endDate);
    }


    /**
     * Clearing the gate is enough when no task is queued; otherwise the queued task is also
     * cancelled and dropped.
     */
    private void stopCountdown() {
        countdownActive = false;

        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Minutes are not wrapped into hours, so 3725 seconds gives "62:05". Locale.CANADA fixes the
     * digit style regardless of the session locale.
     */
    private String formatCountdown(long seconds) {
        return String.format(Locale.CANADA, "%02d", seconds / 60) + ":" + String.format(Locale.CANADA, "%02d", seconds % 60);
    }

    /**
     * Puts the card into a neutral state before bindChallenge fills it in: message-line flags
     * cleared, error-message flag set, action button flags off, retry and info buttons visible,
     * and no tap action.
     */
    private void resetViews() {
        setTextFlag(getRendezVous().getMessageLine1(), false);
        setTextFlag(getRendezVous().getMessageLine2(), false);
        setTextFlag(getRendezVous().getMessageLine3(), false);
        setTextFlag(getRendezVous().getErrorMessage(), true);
        setFlagEnabled(getRendezVous().getActionButton(), false);
        setFlag(getRendezVous().getActionButton(), false);
        setDelegateFlag(getRendezVous().getActionButton(), false);
        setButtonVisible(getRendezVous().getRetryButton(), true);
        setButtonVisible(getRendezVous().getInfoButton(), true);
        ((JumbotronModel) getRendezVous()).setTapAction(null);
    }


    @Override
    protected void refreshFeed() {
        // Builds a new model on every refresh, so texts from an earlier bind are replaced by the
        // defaults until bindChallenge runs again.
        Jumbotron viewModel = this.createViewModel();
        newBuilder()
                .setType(FeedKind.RENDEZ_VOUS)
                .setRendezVous(viewModel)
                .commit();
    }

    /**
     * The callback sends the click through showInfoDialogOn to showInfoDialog on the presenter it
     * receives.
     */
    private Action createInfoAction() {
        return new CallbackAction<RendezvousPresenter>(this) {
            @Override
            protected void onClick(RendezvousPresenter presenter) {
                showInfoDialogOn(presenter);
            }
        };
    }

    static void showInfoDialogOn(RendezvousPresenter presenter) {
        presenter.showInfoDialog();
    }

    private void showInfoDialog() {
        // If presenter.get() yields null, the click is ignored. The dialog receives the string
        // keys, not resolved text.
        ChallengeListener listener = (ChallengeListener) presenter.get();
        if (listener == null) {
            return;
        }

        listener.onPairSelected(CHALLENGES_RENDEZVOUS_INFO_DIALOG_TITLE, CHALLENGES_RENDEZVOUS_INFO_DIALOG_CONTENT);
    }
}
