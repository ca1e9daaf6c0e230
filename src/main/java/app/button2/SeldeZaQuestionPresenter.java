/*
 * Drives one prediction-question card through loading, open, answer-confirmation, closed and error
 * states, reacting to login state, the user's stored answer, a player roster and the clock.
 * Binding a card builds the screen model in the loading state. After that, each login state from
 * the club subscription, and each fetched answer, runs refreshState, which either shows a stored
 * answer, fetches one, lists the open choices or reveals the outcome. While the question is open,
 * a self-rearming 500 ms task updates the mm:ss countdown and closes the question at expiry.
 * Choosing an answer needs a login, marks the choice and asks for confirmation; on submission the
 * returned answer is cached in pendingResult before the closed view is shown.
 */
package app.button2;

import app.operation.DefaultResultApi;
import app.operation.DispatchQueue;
import app.analytics2.AnalyticsEvents;
import app.api.HasUserPredictionChallengeAnswer;
import app.api.UserPredictionChallengeAnswerResponse;
import app.sso.BaseAuthenticationState;
import items.BindableItem;
import app.scoreboard2.GameCardState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import te.ComponentFactory;
import app.button.Outcome;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import ticketing2.TicketProvider;
import app.graph.ChallengeQuestion;
import app.graph.GraphChallengeAnswer;
import app.graph.GraphPlayer;
import app.graph.LabeledGamePlayer;
import app.graph.MutationResponse;
import app.graph.ChallengeSource;
import app.graph.PredictionKind;
import app.graph.QuizPrompt;
import id.ImageResource;
import java.util.Date;
import java.util.List;
import localization.LocalizedStringSource;
import challenge.response.AnswerPredictionHolder;
import app.operation.DefaultResult;
import app.deeplink2.HtmlUtils;
import app.deeplink2.LocaleUtils;
import app.deeplink2.RouteHandler;
import scheduling.Scheduler;
import app.auth2.GraphqlService;
import app.cards.ListPresenter;
import ref.WeakRef;
import app.remote.RemoteService;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.stats2.Player2;
import app.stats2.PlayerRoster;
import app.model.DialogFactory;
import app.ui.scoring.SelectableRowModel;
import scheduling.WeakTask;
import com.annimon.stream.Stream;
import app.model.state.TextModelImpl;
import time.Clock;
import app.tracking3.AnalyticsTracker;
import app.util.DateDiff;
import util.ListUtils;
import util.StringUtils;

public class SeldeZaQuestionPresenter extends QuestionScreenModel implements BindableItem {

    /**
     * Prediction card from the last bound state. It is null before binding or when the game event
     * has none, and several helpers check for that and fall back to placeholders or defaults.
     */
    private ChallengeSource challengeCard;

    /**
     * Answer id of the choice the user picked; null when nothing is selected, which makes
     * getSelectedItem return null.
     */
    private String selectedId = null;

    /**
     * Holds the card's view model and is replaced on each setModel. It is read as a ListPresenter
     * to show dialogs and errors, and those steps are skipped when it yields null.
     */
    private WeakRef dialogRef = new WeakRef();
    private final LocalizedStringSource stringProvider;
    private final AnalyticsTracker analytics;

    /**
     * One-shot countdown task, non-null only while a tick is scheduled. cancelTimer clears it
     * before a new one is created, so at most one is pending.
     */
    private Scheduler timer;

    /**
     * Either the last stored-answer lookup or, after a successful submission, a result built from
     * the submitted answer. While the user is logged in, refreshState uses it instead of fetching
     * again, and it is cleared on logout.
     */
    private DefaultResultApi pendingResult;

    /**
     * Latest login state from the club subscription; refreshState does nothing while this is still
     * null.
     */
    private BaseAuthenticationState club1909State;
    private final RemoteService featureToggles;
    private final Scheduler.SchedulerFactory timerFactory;
    private final GraphqlService predictionRepository;
    private final Clock clock;

    /**
     * Kept so subscribeClub1909 can cancel the previous subscription before opening a new one,
     * which avoids duplicate refreshes.
     */
    private SCRATCHObservable.CancellableToken club1909Subscription;
    private final DispatchQueue scheduler;
    /**
     * Source of the player roster; only its first emission is used each time player answers are
     * listed or revealed.
     */
    private final DataSource dataSource;

    SeldeZaQuestionPresenter(LocalizedStringSource stringProvider, ResourceFactory resourceFactory, AnalyticsTracker analytics,
            RemoteService featureToggles, Scheduler.SchedulerFactory timerFactory, GraphqlService predictionRepository, Clock clock, DispatchQueue scheduler) {
        this.stringProvider = stringProvider;
        this.analytics = analytics;
        this.featureToggles = featureToggles;
        this.timerFactory = timerFactory;
        this.predictionRepository = predictionRepository;
        this.clock = clock;
        this.scheduler = scheduler;
        this.dataSource = resourceFactory.createEmptySource();
    }

    /**
     * Lists player answers for an open question. Answers that are null or have no game player are
     * dropped; the rest are matched to roster players and sorted with NameComparator. The method
     * then sets the choices and question id, refreshes the countdown, switches to the open state
     * and starts the timer.
     */
    private void showAnswers(PlayerRoster players) {
        ChallengeQuestion question = challengeCard.getChallenge().getQuestion();
        List<Choice> answers =
                Stream.of(question.getAnswers()).withoutNulls().map(answer -> createAnswerItem(players, answer)).withoutNulls()
                        .sorted(new NameComparator())
                        .toList();

        ((OpenQuestionModel) getQuestionOpen()).setChoices(answers);
        ((OpenQuestionModel) getQuestionOpen()).setQuestionId(question.getId());

        updateCountdownText();
        setState(QuestionState.QUESTION_OPEN);
        startAnswerTimer();
    }

    /**
     * Fills the closed view's user-answer slot with this answer and its grading state. It prefers
     * roster details when the external id matches a roster player and falls back to the graph
     * player otherwise; with no game player it returns and leaves the slot unchanged.
     */
    private void showPlayerAnswer(LabeledGamePlayer laid, PlayerRoster players, AnswerState state) {
        GraphPlayer gamePlayer = laid.getGamePlayer();
        if (gamePlayer == null) {
            return;
        }

        Player2 player = null;

        if (players != null) {
            // The roster is searched by string id, so the external id is converted first; for
            // example, 42 becomes "42".
            player = players.findPlayerById(String.valueOf(gamePlayer.getExternalId()));
        }

        if (player != null) {
            ((AnswerContentModel) getQuestionClosed().getUserAnswer())
                    .setAnswer(AnswerFactory.createDetailAnswer(false, true, state, player, laid.getId()));
        } else {
            ((AnswerContentModel) getQuestionClosed().getUserAnswer())
                    .setAnswer(AnswerFactory.createUserAnswer(false, true, state, gamePlayer, laid.getId()));
        }

        ((AnswerContentModel) getQuestionClosed().getUserAnswer()).setHidden(false);
        ((AnswerContentModel) getQuestionClosed().getUserAnswer()).setComeBackLaterText(ComponentFactory.createDefaultTextStyle());
    }

    /**
     * Fills the correct-answer slot. No correct answer gives the unknown card, and a "none" answer
     * gives the no-goal card without the in-game flag. A missing game player leaves the slot
     * unchanged; otherwise a roster-detailed or plain player card is built.
     */
    private void showCorrectAnswer(PlayerRoster players) {
        LabeledGamePlayer laid = challengeCard.getChallenge().getCorrectAnswer();
        if (laid != null) {
            if (laid.getIsNone()) {
                ((AnswerContentModel) getQuestionClosed().getCorrectAnswer()).setAnswer(AnswerFactory.noGoalPredictor(laid.getId(), stringProvider));
                return;
            }

            GraphPlayer ga = laid.getGamePlayer();
            if (ga == null) {
                return;
            }

            Player2 player = null;

            if (players != null) {
                player = players.findPlayerById(String.valueOf(ga.getExternalId()));
            }

            Choice item = null;
            if (player != null) {
                item = AnswerFactory.createDetailAnswer(true, false, AnswerState.UNKNOWN, player, laid.getId());
            } else {
                item = AnswerFactory.createUserAnswer(true, false, AnswerState.UNKNOWN, ga, laid.getId());
            }

            // The special icon is flagged only for in-game predictions; other challenge types pass
            // false.
            boolean inGamePrediction = challengeCard.getChallenge().getType() == PredictionKind.IN_GAME_PREDICTION;
            ComponentFactory.setImageFlag(item.getPlayerChoice().getSpecialIcon(), inGamePrediction);
            ((AnswerContentModel) getQuestionClosed().getCorrectAnswer()).setAnswer(item);
        } else {
            ((AnswerContentModel) getQuestionClosed().getCorrectAnswer()).setAnswer(AnswerFactory.unknownAnswerCard());
        }
    }

    /**
     * For player questions this waits for the first roster emission and then shows sorted player
     * choices; text questions are shown at once from the challenge. Because only the first
     * emission is taken, later roster updates do not rebuild the list.
     */
    private void observeGamePlayers() {
        if (challengeCard.getChallenge().getIsAnswersGamePlayers()) {
            this.dataSource.data().first()
                    .subscribe(new ValidatedPairEventHandler<ResultState<PlayerRoster>, SeldeZaQuestionPresenter>(getStateMap(), this) {
                        @Override
                        protected void handleValidated(ResultState<PlayerRoster> semanticMatchData, SeldeZaQuestionPresenter seldeZaQuestionPresenter) {
                            onPlayersLoaded(semanticMatchData, seldeZaQuestionPresenter);
                        }

                        protected void onPlayersLoaded(ResultState<PlayerRoster> model, SeldeZaQuestionPresenter qp) {
                            qp.showAnswers(model.getData());
                        }
                    });
        } else {
            showAnswersFromChallenge();
        }
    }

    // Refreshes the countdown every 500 ms while the question is open.
    private void startAnswerTimer() {
        // Cancelling first keeps a single pending task, since tickCountdown calls this method
        // again on every tick.
        cancelTimer();
        this.timer = this.timerFactory.create();
        // The task is scheduled once, 500 ms ahead, not as a repeating task; tickCountdown re-arms
        // it while time remains.
        this.timer.schedule(new WeakTask<SeldeZaQuestionPresenter>(this) {
            @Override
            protected void onReferent(SeldeZaQuestionPresenter ref) {
                tick(ref);
            }

            protected void tick(SeldeZaQuestionPresenter qp) {
                qp.tickCountdown();
            }
        }, 500L);
    }

    /**
     * With no selection, equals receives null and returns false.
     */
    private boolean isSelected(Choice item) {
        return item.getAnswerId().equals(this.selectedId);
    }

    /**
     * Loads the user's stored answer for this challenge, and a null email skips the call. The
     * result is cached in pendingResult and refreshState runs again, which passes it to
     * handleResult if the user is still logged in.
     */
    private void fetchPredictionResult(String email) {
        if (email == null) {
            return;
        }
        this.predictionRepository.fetchPredictionChallengeAnswer(this.challengeCard.getChallenge().getId()).first()
                .subscribe(new ValidatedPairEventHandler<DefaultResultApi, SeldeZaQuestionPresenter>(getStateMap(), this) {
                    @Override
                    protected void handleValidated(DefaultResultApi semanticMatchData, SeldeZaQuestionPresenter seldeZaQuestionPresenter) {
                        onPredictionResult(semanticMatchData, seldeZaQuestionPresenter);
                    }

                    protected void onPredictionResult(DefaultResultApi model, SeldeZaQuestionPresenter qp) {
                        qp.pendingResult = model;
                        qp.refreshState();
                    }
                });
    }

    /**
     * Grades an answer by id against the challenge's correct answer. It gives UNKNOWN when there
     * is no card or no correct answer yet, CORRECT when the ids are equal, and WRONG otherwise.
     */
    private AnswerState resolveAnswerState(LabeledGamePlayer laid) {
        AnswerState decision = AnswerState.UNKNOWN;
        if (this.challengeCard == null) {
            return decision;
        }
        QuizPrompt decision2 = challengeCard.getChallenge();
        LabeledGamePlayer correctAnswer = decision2.getCorrectAnswer();
        if (correctAnswer != null) {
            if (correctAnswer.getId().equals(laid.getId())) {
                decision = AnswerState.CORRECT;
            } else {
                decision = AnswerState.WRONG;
            }
        }
        return decision;
    }

    /**
     * Switches to the confirmation state even when no choice matches the stored id; in that case
     * the dialog keeps whatever choice it held before.
     */
    private void showAnswerConfirmation() {
        Choice item = getSelectedItem();
        if (item != null) {
            ((ChoiceDialogModel) getQuestionAnswerConfirmation()).setSelectedChoice(item);
        }
        setState(QuestionState.QUESTION_ANSWER_CONFIRMATION);
    }

    /**
     * Builds one open-question row for a player answer and returns null when the answer has no
     * game player, which showAnswers filters out. A roster match gives a detailed row, otherwise
     * the graph player is used; both rows carry the most-popular flag and a tap action for the
     * answer id.
     */
    private Choice createAnswerItem(PlayerRoster players, LabeledGamePlayer laid) {
        GraphPlayer topPerformer = laid.getGamePlayer();

        if (topPerformer == null) {
            return null;
        }

        if (players != null) {
            Player2 player = players.findPlayerById(String.valueOf(topPerformer.getExternalId()));
            if (player != null) {
                return AnswerFactory
                        .createDetailAnswerWithAction(false, false, AnswerFactory.isMostPopularAnswer(this.challengeCard, laid.getId()),
                                AnswerState.UNKNOWN, player, AnswerFactory.urlAction(laid.getId(), this), laid.getId());
            }
        }

        return AnswerFactory.createAnswer(false, false, AnswerFactory.isMostPopularAnswer(this.challengeCard, laid.getId()), AnswerState.UNKNOWN,
                topPerformer, AnswerFactory.urlAction(laid.getId(), this), laid.getId());
    }

    /**
     * Text-answer counterpart of showCorrectAnswer. It shows the correct answer's sanitized label,
     * or an unknown-state card when no correct answer is known.
     */
    private void showCorrectChoice() {
        LabeledGamePlayer correctAnswer = challengeCard.getChallenge().getCorrectAnswer();
        if (correctAnswer != null) {
            Choice item = AnswerFactory.createTextAnswer(true, false, AnswerState.UNKNOWN, StringUtils.sanitize(correctAnswer.getLabel()),
                    correctAnswer.getId());
            boolean inGamePrediction = challengeCard.getChallenge().getType() == PredictionKind.IN_GAME_PREDICTION;
            ComponentFactory.setImageFlag(item.getSimpleChoice().getSpecialIcon(), inGamePrediction);
            ((AnswerContentModel) getQuestionClosed().getCorrectAnswer()).setAnswer(item);
        } else {
            ((AnswerContentModel) getQuestionClosed().getCorrectAnswer())
                    .setAnswer(AnswerFactory.unknownAnswerState(stringProvider));
        }
    }

    /**
     * Shows the membership dialog, and does nothing when the view model is gone. Unlike
     * checkClub1909Access, it keeps listening to login states instead of taking only the first, so
     * a login completed after the dialog then loads the stored answer.
     */
    private void showClub1909Dialog() {
        RouteHandler eventListener = (ListPresenter) this.dialogRef.get();
        if (eventListener == null) {
            return;
        }
        eventListener.presentRoute(DialogFactory.create(LocalizedStringKey.CHALLENGES_CLUB1909_DIALOG_CONTENT));
        this.featureToggles.fetch(TicketProvider.CLUB_1909_AX2).subscribe(
                new ValidatedPairEventHandler<BaseAuthenticationState, SeldeZaQuestionPresenter>(getStateMap(), this) {
                    @Override
                    protected void handleValidated(BaseAuthenticationState semanticMatchData, SeldeZaQuestionPresenter seldeZaQuestionPresenter) {
                        onAuthState(semanticMatchData, seldeZaQuestionPresenter);
                    }

                    protected void onAuthState(BaseAuthenticationState state, SeldeZaQuestionPresenter qp) {
                        if (state.isLoggedIn()) {
                            // The listener cancels its own subscription once the user is logged
                            // in, so the answer is fetched only once per dialog.
                            getSubscription2().cancel();
                            qp.fetchPredictionResult(state.getEmail());
                        }
                    }
                });
    }

    /**
     * Returns the open choice whose answer id matches selectedId, or null when nothing is selected
     * or no choice matches.
     */
    private Choice getSelectedItem() {
        if (this.selectedId == null) {
            return null;
        } else {

            return (Choice) Stream.of(getQuestionOpen().getChoices()).filter(item -> isSelected((Choice) item)).findFirst().orElse(null);
        }
    }

    /**
     * Does nothing when no task is scheduled; clearing the field lets startAnswerTimer create a
     * fresh task.
     */
    private void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Records the selection, restyles every open choice against it and then shows the confirmation
     * dialog.
     */
    private void selectAnswer(String answerId) {
        this.selectedId = answerId;
        // Restyling iterates over a copy of the choices, not the list held by the open-question
        // model.
        Stream.of(ListUtils.copyList(getQuestionOpen().getChoices()))
                .forEachIndexed((index, item) -> updateAnswerItem(answerId, index, (Choice) item));
        showAnswerConfirmation();
    }

    // Highlights the chosen answer and resets the colors of the others.
    private static void updateAnswerItem(String answerId, int index, Choice item) {
        boolean selected = item.getAnswerId().equals(answerId);
        // Player rows and simple-choice rows use different colour sets; choices of any other type
        // are left unstyled.
        if (item.getType() == ChoiceType.PLAYER) {
            ((SelectableRowModel) item.getPlayerChoice())
                    .setStrokeColor(selected ? ThemeColors.translucentGreenAlt : ThemeColors.translucentBlueAlt);
            ((TextModelImpl) item.getPlayerChoice().getName()).setTextColor(selected ? ThemeColors.green : ThemeColors.darkGray);
            ((TextModelImpl) item.getPlayerChoice().getNumber()).setTextColor(selected ? ThemeColors.green : ThemeColors.red);
        } else if (item.getType() == ChoiceType.SIMPLE_CHOICE) {
            ((ButtonState) item.getSimpleChoice()).setStrokeColor(selected ? ThemeColors.translucentGreenAlt : ThemeColors.separatorGray);
            ((ButtonState) item.getSimpleChoice()).setTextColor(selected ? ThemeColors.translucentGreenAlt : ThemeColors.darkGray);
        }
    }

    /**
     * Sends a participation event only when the response holds both the challenge and the answer.
     * For player questions the name is "None" for a none answer, otherwise the player's name, or
     * "" when the player is missing; text questions use the label. For example, a text answer
     * labelled "Yes" is tracked with type "Choices" and name "Yes".
     */
    private void trackAnswer(AnswerPredictionHolder result) {
        MutationResponse cha = result.getChallenge();
        if (cha != null) {
            GraphChallengeAnswer ans = cha.getResult();
            if (ans != null) {
                LabeledGamePlayer answer = ans.getAnswer();
                QuizPrompt challenge = ans.getChallenge();
                if (challenge != null && answer != null) {
                    String questionId = challenge.getQuestion().getId();
                    String questionTitle = challenge.getQuestion().getTitle();
                    String answerType = challenge.getIsAnswersGamePlayers() ? "Players" : "Choices";
                    String answerId = answer.getId();
                    String answerName = challenge.getIsAnswersGamePlayers() ? answer.getIsNone() ? "None"
                            : answer.getGamePlayer() != null ? answer.getGamePlayer().getName() : "" : answer.getLabel();
                    String trackingId = challenge.getTrackingId();
                    this.analytics.track(
                            AnalyticsEvents.gameQuestionParticipate(questionId, questionTitle, answerType, answerId, StringUtils.sanitize(answerName),
                                    trackingId));
                }
            }
        }
    }

    /**
     * Shows the remaining time as mm:ss, or the placeholder when no card is bound or the expiry is
     * not after now. Minutes are not capped: 125 seconds shows "02:05", and 3725 seconds gives 62
     * minutes 5 seconds, shown as "62:05".
     */
    private void updateCountdownText() {
        if (this.challengeCard == null) {
            ComponentFactory.setTextValue(getCountdown(), this.stringProvider.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_COUNTDOWN_PLACEHOLDER));
            return;
        }

        Date endTime = this.challengeCard.getChallenge().getExpiresAt();
        Date now = this.clock.now();

        if (endTime.after(now)) {
            long seconds = DateDiff.secondsBetween(now, endTime);
            long minutes = seconds / 60;
            long remainingSeconds = seconds % 60;

            ComponentFactory.setTextValue(getCountdown(),
                    String.format(LocaleUtils.getLocale(this.stringProvider), "%02d:%02d", new Object[] { minutes, remainingSeconds }));
        } else {
            ComponentFactory.setTextValue(getCountdown(), this.stringProvider.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_COUNTDOWN_PLACEHOLDER));
        }
    }

    /**
     * One countdown tick. It refreshes the text, then re-arms the timer while the expiry is still
     * ahead; once it has passed, it stops the timer and shows the closed view with no user answer.
     * An expiry equal to now counts as passed.
     */
    private void tickCountdown() {
        updateCountdownText();
        if (this.challengeCard == null) {
            return;
        }
        QuizPrompt challenge = this.challengeCard.getChallenge();
        Date endTime = challenge.getExpiresAt();
        Date now = this.clock.now();
        if (endTime.after(now)) {
            startAnswerTimer();
        } else {
            cancelTimer();
            showQuestion(null);
        }
    }

    // Uses a loaded result when logged in; otherwise loads it, or shows the question without a user answer.
    private void refreshState() {
        // Returns until the first login state arrives, so a card bound before subscribeClub1909
        // delivers stays in its loading state.
        BaseAuthenticationState authState = this.club1909State;
        if (authState == null) {
            return;
        }

        DefaultResultApi pending = this.pendingResult;
        // A cached result is reused only while logged in; for example, after a submission the
        // built result is shown without another request.
        if (authState.isLoggedIn()) {
            if (pending != null) {
                handleResult(pending);
                return;
            }
        }

        if (authState.isLoggedIn()) {
            // With no cached result, a logged-in user triggers a fetch, and its callback re-enters
            // this method with pendingResult set.
            fetchPredictionResult(authState.getEmail());
        } else {
            // Logging out discards the cached answer, so a later login fetches it again.
            this.pendingResult = null;
            if (this.challengeCard == null)
                return;
            // Logged-out users see the closed view with no answer once the challenge is closed or
            // expired, and the open choices otherwise.
            boolean challengeClosed = isChallengeClosed();
            if (challengeClosed) {
                showQuestion(null);
            } else {
                observeGamePlayers();
            }
        }
    }

    /**
     * Closed view for text questions. A given answer is graded and shown; otherwise the currently
     * selected choice goes into the user-answer slot. The correct choice and the closed state
     * follow in both cases.
     */
    private void showAnswerRevealed(LabeledGamePlayer selectedAnswer) {
        if (selectedAnswer != null) {
            AnswerState state = resolveAnswerState(selectedAnswer);
            showChoiceAnswer(selectedAnswer, state);
        } else {
            showSelectedItem();
        }

        showCorrectChoice();
        setState(QuestionState.QUESTION_CLOSED);
    }

    private void showError() {
        setState(QuestionState.ERROR);
    }

    /**
     * Replaces any earlier login subscription. Every emitted state is stored and triggers
     * refreshState, so both logins and logouts re-render the card.
     */
    private void subscribeClub1909() {
        com.dralanor.scratch.core.event.CancellableResource subscription = this.club1909Subscription;
        if (subscription != null) {
            subscription.cancel();
        }
        this.club1909Subscription = this.featureToggles.fetch(TicketProvider.CLUB_1909_AX2)
                .subscribe(new ValidatedPairEventHandler<BaseAuthenticationState, SeldeZaQuestionPresenter>(getStateMap(), this) {
                    @Override
                    protected void handleValidated(BaseAuthenticationState semanticMatchData, SeldeZaQuestionPresenter seldeZaQuestionPresenter) {
                        onClub1909AuthState(semanticMatchData, seldeZaQuestionPresenter);
                    }

                    protected void onClub1909AuthState(BaseAuthenticationState state, SeldeZaQuestionPresenter qp) {
                        qp.club1909State = state;
                        qp.refreshState();
                    }
                });
    }

    /**
     * Puts the selected open choice into the user-answer slot; does nothing without a selection.
     */
    private void showSelectedItem() {
        Choice selectedItem = getSelectedItem();
        if (selectedItem != null) {
            ((AnswerContentModel) getQuestionClosed().getUserAnswer()).setAnswer(selectedItem);
        }
    }

    /**
     * Stops the countdown and switches to the result view. A non-null answer hides the no-answer
     * message and shows the user-answer slot, and null does the opposite. Player questions wait
     * for the first roster emission before the results are filled in.
     */
    private void showQuestion(LabeledGamePlayer selectedAnswer) {
        cancelTimer();
        ComponentFactory.setTextValue(getCountdown(), this.stringProvider.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_COUNTDOWN_PLACEHOLDER));
        boolean active = selectedAnswer != null;
        ((MessageModel) getQuestionClosed().getNoAnswer()).setIsHidden(active);
        ((AnswerContentModel) getQuestionClosed().getUserAnswer()).setHidden(!active);
        if (this.challengeCard.getChallenge().getIsAnswersGamePlayers()) {
            this.dataSource.data().first()
                    .subscribe(new ValidatedPairEventHandler<ResultState<PlayerRoster>, SeldeZaQuestionPresenter>(getStateMap(), this) {
                        @Override
                        protected void handleValidated(ResultState<PlayerRoster> semanticMatchData, SeldeZaQuestionPresenter seldeZaQuestionPresenter) {
                            onPlayersLoaded(semanticMatchData, seldeZaQuestionPresenter);
                        }

                        protected void onPlayersLoaded(ResultState<PlayerRoster> model, SeldeZaQuestionPresenter qp) {
                            qp.showAnswerResults(selectedAnswer, model.getData());
                        }
                    });
        } else {
            showAnswerRevealed(selectedAnswer);
        }
    }

    /**
     * Text counterpart of showAnswers. Every answer becomes a choice in the question's own order,
     * with no null filtering or sorting and without setting the question id.
     */
    private void showAnswersFromChallenge() {
        List<Choice> answers =
                Stream.of(this.challengeCard.getChallenge().getQuestion().getAnswers())
                        .map(answer -> createQuestionItem(answer)).toList();
        ((OpenQuestionModel) getQuestionOpen()).setChoices(answers);

        updateCountdownText();
        setState(QuestionState.QUESTION_OPEN);
        startAnswerTimer();
    }

    /**
     * Routes a stored-answer lookup. A failure shows the error state, and a success with an answer
     * shows the closed view with it. A success with no answer shows the closed view if the
     * challenge is closed, and the open choices otherwise.
     */
    private void handleResult(DefaultResultApi result) {
        if (result.isSuccess()) {
            boolean hasAnswer =
                    ((HasUserPredictionChallengeAnswer) result.getValue()).getUserPredictionChallengeAnswer() != null;
            boolean challengeClosed = isChallengeClosed();
            if (hasAnswer) {
                showQuestion(((HasUserPredictionChallengeAnswer) result.getValue()).getUserPredictionChallengeAnswer());
            } else if (challengeClosed) {
                showQuestion(null);
            } else {
                observeGamePlayers();
            }
        } else {
            showError();
        }
    }

    /**
     * Handles a submission response. On success the answer is tracked; if one can be extracted, it
     * is cached in pendingResult as a ready-made response so refreshState reuses it, and the
     * closed view is shown. A failure shows an error outcome only when the view model is still
     * present.
     */
    private void handleAnswerResult(DefaultResultApi result) {
        ListPresenter qp = (ListPresenter) this.dialogRef.get();
        if (AnswerFactory.isSuccessful(result)) {
            trackAnswer((AnswerPredictionHolder) result.getValue());
            LabeledGamePlayer answer = AnswerFactory.answerFromResult((AnswerPredictionHolder) result.getValue());
            if (answer != null) {
                this.pendingResult = DefaultResult.of(
                        UserPredictionChallengeAnswerResponse.newBuilder().setUserPredictionChallengeAnswer(answer).build());
                showQuestion(answer);
            }
        } else if (qp != null) {
            qp.navigateTo(Outcome.ERROR, this.stringProvider.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                    this.stringProvider.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_ANSWER_SUBMISSION_ERROR));
        }
        // The accept-button flag raised by submitAnswer is cleared on every outcome, including a
        // success that yields no answer.
        ComponentFactory.setDelegateFlag(getQuestionAnswerConfirmation().getAcceptButton(), false);
    }

    /**
     * Reports closed when the challenge says so or now is past expiry, and reports open when no
     * card is bound. At exactly the expiry instant it returns false, while the countdown already
     * shows the placeholder.
     */
    private boolean isChallengeClosed() {
        if (this.challengeCard == null) {
            return false;
        }
        Date now = this.clock.now();
        return this.challengeCard.getChallenge().getIsClosed() || now.after(this.challengeCard.getChallenge().getExpiresAt());
    }

    /**
     * Builds a text choice with the sanitized label, the most-popular flag and a tap action for
     * the answer id.
     */
    private Choice createQuestionItem(LabeledGamePlayer laid) {
        return AnswerFactory.createTextAnswerWithAction(false, false, AnswerFactory.isMostPopularAnswer(this.challengeCard, laid.getId()),
                AnswerState.UNKNOWN, StringUtils.sanitize(laid.getLabel()), AnswerFactory.urlAction(laid.getId(), this), laid.getId());
    }

    /**
     * Shows a graded text answer in the user-answer slot without changing the slot's visibility.
     */
    private void showChoiceAnswer(LabeledGamePlayer laid, AnswerState state) {
        ((AnswerContentModel) getQuestionClosed().getUserAnswer()).setComeBackLaterText(ComponentFactory.createDefaultTextStyle());
        ((AnswerContentModel) getQuestionClosed().getUserAnswer())
                .setAnswer(AnswerFactory.createTextAnswer(false, true, state, StringUtils.sanitize(laid.getLabel()), laid.getId()));
    }

    /**
     * Player counterpart of showAnswerRevealed; it uses the roster to enrich both the user answer
     * and the correct answer.
     */
    private void showAnswerResults(LabeledGamePlayer selectedAnswer, PlayerRoster players) {
        if (selectedAnswer != null) {
            AnswerState state = resolveAnswerState(selectedAnswer);
            showPlayerAnswer(selectedAnswer, players, state);
        } else {
            showSelectedItem();
        }

        showCorrectAnswer(players);
        setState(QuestionState.QUESTION_CLOSED);
    }

    /**
     * Starts the choosing of an answer: the first login state decides between selecting the answer
     * and showing the login dialog.
     */
    void checkClub1909Access(String answerId) {
        this.featureToggles.fetch(TicketProvider.CLUB_1909_AX2).first()
                .subscribe(new ValidatedPairEventHandler<BaseAuthenticationState, SeldeZaQuestionPresenter>(getStateMap(), this) {
                    @Override
                    protected void handleValidated(BaseAuthenticationState semanticMatchData, SeldeZaQuestionPresenter seldeZaQuestionPresenter) {
                        onAuthState(semanticMatchData, seldeZaQuestionPresenter);
                    }

                    protected void onAuthState(BaseAuthenticationState state, SeldeZaQuestionPresenter qp) {
                        if (state.isLoggedIn()) {
                            qp.selectAnswer(answerId);
                        } else {
                            qp.showClub1909Dialog();
                        }
                    }
                });
    }

    /**
     * Sets the loading state and starts, or restarts, the login subscription that later drives
     * refreshState.
     */
    void showLoading() {
        setState(QuestionState.LOADING);
        subscribeClub1909();
    }

    /**
     * Takes the card from the state; without one, it returns before building anything and leaves
     * challengeCard null. Otherwise it builds the full screen model in the loading state, with a
     * placeholder countdown and an empty open question, then refreshes from any login state
     * already known.
     */
    public void bindViewState(GameCardState state) {
        this.challengeCard = state.cardData.getGameEvent().getPredictionChallengeCard();
        if (this.challengeCard == null) {
            return;
        }
        QuizPrompt challenge = this.challengeCard.getChallenge();
        builder()
                .state(QuestionState.LOADING)
                .question(ComponentFactory.createTextStyle(HtmlUtils.normalizeWhitespace(challenge.getQuestion().getTitle())))
                .sponsor(ComponentFactory.createStatHeader())
                .countdown(
                        ComponentFactory.createTextStyle(this.stringProvider.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_COUNTDOWN_PLACEHOLDER)))
                .countdownBackgroundImage(
                        ComponentFactory.createResourceImageFromIcon(ImageResource.PLAY_BY_PLAY_QUESTION_TIMER_BACKGROUND_BLUE))
                .club1909Points(ComponentFactory.createBalanceRow(this.stringProvider, challenge.getLoyaltyPoints().toString()))
                .error(AnswerFactory.genericErrorAlert(this, this.stringProvider))
                .questionOpen(AnswerFactory.emptyOpenQuestion())
                .questionAnswerConfirmation(AnswerFactory.confirmAnswerDialog(this))
                .questionClosed(AnswerFactory.closedQuestion(this.stringProvider))
                .build();

        refreshState();
    }

    @Override
    public void bind(Object model) {
        setModel((GameCardState) model);
    }

    /**
     * Also stops the countdown so that no tick runs after the card is cancelled.
     */
    @Override
    public void cancel() {
        super.cancel();
        cancelTimer();
    }

    /**
     * The view model is stored before binding, because dialogs and error outcomes read it through
     * dialogRef.
     */
    public void setModel(GameCardState model) {
        this.dialogRef = model.cardViewModel;
        bindViewState(model);
    }

    /**
     * Re-subscribes so that a change in membership runs refreshState again.
     */
    public void onClub1909Update() {
        subscribeClub1909();
    }

    /**
     * Removes the selection styling and returns to the open state; does nothing to the rows when
     * no choice is selected.
     */
    void resetSelection() {
        Choice selectedItem = getSelectedItem();
        if (selectedItem != null) {
            if (selectedItem.getType() == ChoiceType.PLAYER) {
                ((SelectableRowModel) selectedItem.getPlayerChoice()).setStrokeColor(ThemeColors.translucentBlue);
                ((TextModelImpl) selectedItem.getPlayerChoice().getName()).setTextColor(ThemeColors.darkGray);
                ((TextModelImpl) selectedItem.getPlayerChoice().getNumber()).setTextColor(ThemeColors.red);
            } else if (selectedItem.getType() == ChoiceType.SIMPLE_CHOICE) {
                ((ButtonState) selectedItem.getSimpleChoice()).setStrokeColor(ThemeColors.separatorGray);
                ((ButtonState) selectedItem.getSimpleChoice()).setTextColor(ThemeColors.darkGray);
            }
        }
        // The id is cleared only after restyling, because getSelectedItem needs it to find the
        // row.
        this.selectedId = null;
        setState(QuestionState.QUESTION_OPEN);
    }

    /**
     * Sends the selected answer, and does nothing when no choice is selected. The accept-button
     * flag is raised before the request and cleared in handleAnswerResult, and the response is
     * delivered on the dispatch queue.
     */
    void submitAnswer() {
        Choice selectedItem = getSelectedItem();
        if (selectedItem == null) {
            return;
        }
        ComponentFactory.setDelegateFlag(getQuestionAnswerConfirmation().getAcceptButton(), true);
        this.predictionRepository.fetchRecord(selectedItem.getAnswerId(), this.challengeCard.getChallenge().getId()).first()
                .observeOn(this.scheduler)
                .subscribe(new ValidatedPairEventHandler<DefaultResultApi, SeldeZaQuestionPresenter>(getStateMap(), this) {
                    @Override
                    protected void handleValidated(DefaultResultApi semanticMatchData, SeldeZaQuestionPresenter seldeZaQuestionPresenter) {
                        onAnswerSubmitted(semanticMatchData, seldeZaQuestionPresenter);
                    }

                    protected void onAnswerSubmitted(DefaultResultApi model, SeldeZaQuestionPresenter qp) {
                        qp.handleAnswerResult(model);
                    }
                });
    }
}
