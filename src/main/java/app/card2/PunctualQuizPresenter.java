/*
 * Drives a timed one-question challenge screen of two kinds, rendez-vous and surprise, from its
 * route parameters through to a result card. createRendezVousRoute and createSurpriseRoute write
 * the parameters that applyParams reads back to build the intro screen in INFO state. The start
 * button calls loadChallenge, which asks challengeApi to take part and hands the returned question
 * to QuizFlow. The overridden QuestionEventListener methods send analytics and fill the result
 * card, while onRetry sends a chosen option and handleAnswerResult passes the server's verdict to
 * the flow. challengeType, challengeId and surveyMode are set only in applyParams, so it must run
 * before the other steps.
 */
package app.card2;

import app.analytics2.AnalyticsEvents;
import app.auth2.GraphqlService;
import te.ComponentFactory;
import app.button.ImageSource;
import app.button.Outcome;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.CodeMatcher;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.PlaybackState;
import app.codec.UrlDecoder;
import app.events2.ValidatedPairEventHandler;
import app.graph.DailyQuizChallengeData;
import app.graph.Participation;
import app.graph.PromoType;
import app.model.ActionCard;
import app.model.CardType;
import app.model.ChoiceQuestionItem;
import app.model.ErrorQuestionViewModel;
import app.model.HasBackButton;
import app.model.PollCard;
import app.model.PollCardContent;
import app.model.QuestionEventListener;
import app.model.QuizAnimationState;
import app.model.QuizFlow;
import app.model.QuizQuestion;
import app.model.detail.SimpleDialog;
import app.model.state.TextModel;
import app.operation.DefaultResultApi;
import app.route.Route;
import app.tracking3.AnalyticsTracker;
import challenge.response.AnswerPunctualHolder;
import challenge.response.ParticipatePunctualHolder;
import color.Color2;
import analytics.AnalyticsEventTrigger;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import items.BindableItem;
import scheduling.Scheduler.SchedulerFactory;
import time.Clock;
import ref.WeakRef;

import java.text.NumberFormat;
import java.util.Collections;

import static app.constants.LocalizedStringKey.*;
import static app.graph.PromoType.RENDEZ_VOUS_CLUB1909;
import static app.model.CardType.INFO;
import static app.model.CardType.LOADING;
import static id.ImageResource.*;

public class PunctualQuizPresenter extends BaseScreenContent implements QuestionEventListener, BindableItem {
    private final QuizFlow flow;
    private final GraphqlService challengeApi;
    private final LocalizedStringSource stringResolver;
    /**
     * Despite its name, this is the NotificationViewModel that loadChallenge passes to observeOn,
     * so participate results are delivered through it.
     */
    private final NotificationViewModel scheduler;
    private final AnalyticsTracker tracker;
    private final NumberFormat numberFormat;
    private PromoType challengeType;
    private String challengeId;
    private boolean surveyMode;
    /**
     * Starts empty. Every method that needs the view reads it through get() and returns early on
     * null until setView or attachView supplies one.
     */
    private WeakRef viewRef = new WeakRef();

    PunctualQuizPresenter(LocalizedStringSource stringResolver, SchedulerFactory schedulerFactory, Clock timer, GraphqlService challengeApi, AnalyticsTracker tracker, NotificationViewModel notificationQueue) {
        this.stringResolver = stringResolver;
        this.challengeApi = challengeApi;
        this.tracker = tracker;
        // The locale comes from the string resolver, so pool totals are grouped the same way as
        // the translated text around them.
        this.numberFormat = NumberFormat.getNumberInstance(LocaleUtils.getLocale(stringResolver));
        this.scheduler = notificationQueue;
        // Each question gets 15 seconds. The presenter is passed twice to QuizFlow, once for each
        // listener parameter of its constructor.
        int questionTimeInSeconds = 15;
        this.flow = new QuizFlow(timer, schedulerFactory, questionTimeInSeconds, this, this);
    }

    /**
     * Every value is stored as a string, and applyParams parses the pool figures back with
     * Integer.parseInt. Non-numeric text therefore fails only when the screen is built, not here.
     */
    public static Route createRendezVousRoute(String challengeId, int basePoolPoints, int totalPoolPoints, int points) {
        Route route = new Route();
        route.addParam("basePoolPoints", String.valueOf(basePoolPoints));
        // The key "toalPoolPoints" is read back with the same spelling in applyParams. Renaming it
        // on one side only leaves the total null, and parseInt then throws NumberFormatException.
        route.addParam("toalPoolPoints", String.valueOf(totalPoolPoints));
        route.addParam("points", String.valueOf(points));
        route.addParam("punctualChallengeType", PromoType.RENDEZ_VOUS_CLUB1909.name());
        route.addParam("challengeId", challengeId);
        return route;
    }

    public static Route createSurpriseRoute(String challengeId, int points, String avatarUrl, boolean survey) {
        Route route = new Route();
        route.addParam("points", String.valueOf(points));
        route.addParam("punctualChallengeType", PromoType.SURPRISE.name());
        route.addParam("challengeId", challengeId);
        // The avatar URL is encoded only when present; applyParams decodes it back. Leaving it out
        // gives the surprise screen no sponsor label or image.
        if (avatarUrl != null) {
            route.addParam("url", UrlDecoder.encode(avatarUrl));
        }
        // Only surprise routes carry "survey". Rendez-vous routes omit it, and
        // Boolean.parseBoolean of the missing value yields false.
        route.addParam("survey", String.valueOf(survey));
        return route;
    }

    /**
     * Builds the answer-error dialog, whose close button goes through createCloseAction to
     * exitQuiz.
     */
    private HasBackButton buildAnswerErrorDialog() {
        return ErrorQuestionViewModel.builder()
                .image(ComponentFactory.createResourceImageFromIcon(ICN_COMMON_ALERT))
                .message(ComponentFactory.createTextStyle(stringResolver.resolve(PUNCTUAL_QUIZ_ANSWER_ERROR_MESSAGE).toUpperCase()))
                .backButton(ComponentFactory.createNamedButtonAction(stringResolver.resolve(PUNCTUAL_QUIZ_CLOSE).toUpperCase(), createCloseAction()))
                .retryButton(ComponentFactory.createFilledButtonStyle())
                .build();
    }

    /**
     * A placeholder question card with no choices and a stopped timer at 0 ms. It fills the
     * question slot until QuizFlow shows a real question.
     */
    private ChoiceQuestionItem buildEmptyContent() {
        return PollCard.builder()
                .withTitle(ComponentFactory.createDefaultTextStyleFlat())
                .withCategoryIcon(ComponentFactory.createResourceImageDefault())
                .withChoices(Collections.emptyList())
                .withTimeRemaining(ComponentFactory.createRegularStyle())
                .withTimeRemainingLoading(ComponentFactory.createNegatedState(false))
                .withTimeRemainingAnimationState(QuizAnimationState.builder()
                        .setState(PlaybackState.STOPPED)
                        .setElapsedTimeInMs(0L)
                        .build())
                .build();
    }

    /**
     * This and the next three helpers pick assets by challenge type. Any type other than
     * RENDEZ_VOUS_CLUB1909 gets the surprise assets, and the rendez-vous header title is the
     * literal "19:09".
     */
    private TextModel getTitleText(PromoType challengeType) {
        return challengeType == RENDEZ_VOUS_CLUB1909 ? ComponentFactory.createTextStyle("19:09") : ComponentFactory.createDefaultTextStyle();
    }

    private ImageSource getBackgroundImage(PromoType challengeType) {
        return challengeType == RENDEZ_VOUS_CLUB1909 ? ComponentFactory.createResourceImageDefault() : ComponentFactory.createResourceImageFromIcon(SURPRISE_QUIZ_BACKGROUND);
    }

    private ImageSource getNeonImage(PromoType challengeType) {
        return challengeType == RENDEZ_VOUS_CLUB1909 ? ComponentFactory.createResourceImageDefault() : ComponentFactory.createResourceImageFromIcon(SURPRISE_QUIZ_NEON);
    }

    private Color2 getBackgroundColor(PromoType challengeType) {
        return challengeType == RENDEZ_VOUS_CLUB1909 ? ThemeColors.nearBlack : ThemeColors.black;
    }

    /**
     * Without an attached view the error is dropped; the state changes made by callers still
     * stand.
     */
    private void showError(String title, String message) {
        ScreenActionHandler view = (ScreenActionHandler) viewRef.get();
        if (view == null) {
            return;
        }
        view.showMessage(Outcome.ERROR, title, message);
    }

    private ScreenData buildSurpriseChallenge(String availablePoints, String avatarUrl) {
        // surveyMode only changes the description wording. The rest of the surprise card is the
        // same either way.
        String description = surveyMode ?
                stringResolver.resolve(CHALLENGES_PUNCTUAL_SURPRISE_QUIZ_DESCRIPTION_SURVEY) :
                stringResolver.resolve(CHALLENGES_PUNCTUAL_SURPRISE_QUIZ_DESCRIPTION);

        // availablePoints is shown as given, without the numberFormat grouping used on the
        // rendez-vous card.
        SponsorCardModel viewModel = SponsorCardModel.builder()
                .setClub1909Points(ComponentFactory.createBalanceRow(stringResolver, availablePoints))
                .setInfo(ComponentFactory.createIconButtonStyle(ICN_CHALLENGE_INFO, createInfoAction()))
                .setTitleLogo(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(stringResolver) ? SURPRISE_QUIZ_TITLE_FR : SURPRISE_QUIZ_TITLE_EN))
                .setSponsorLabel(avatarUrl != null ? ComponentFactory.createTextStyle(stringResolver.resolve(POWERED_BY)) : ComponentFactory.createDefaultTextStyle())
                .setSponsorImage(avatarUrl != null ? ComponentFactory.createRemoteImageNamed(avatarUrl, null) : ComponentFactory.createRemoteImage())
                .setDescription(ComponentFactory.createTextStyle(description))
                .setStartButton(ComponentFactory.createCard(stringResolver.resolve(PUNCTUAL_QUIZ_START_BUTTON).toUpperCase(), ThemeColors.darkBackground, createStartAction()))
                .build();

        return DefaultScreenData.newBuilder()
                .withType(ScreenType.SURPRISE)
                .withSurprise(viewModel)
                .build();
    }

    /**
     * CallbackAction is given this presenter and passes it back to call(). The static helpers
     * below then reach the private methods, and createInfoAction and createCloseAction follow the
     * same pattern.
     */
    private Action createStartAction() {
        return new CallbackAction(this) {
            @Override
            protected void call(Object presenter) {
                callWith((PunctualQuizPresenter) presenter);
            }

            protected void callWith(PunctualQuizPresenter presenter) {
                // Start always routes to loadChallenge, which ignores taps made while the screen
                // is not in INFO.
                retryLoad(presenter);
            }
        };
    }

    private Action createInfoAction() {
        return new CallbackAction(this) {
            @Override
            protected void call(Object presenter) {
                callWith((PunctualQuizPresenter) presenter);
            }

            protected void callWith(PunctualQuizPresenter presenter) {
                onRulesClicked(presenter);
            }
        };
    }

    private Action createCloseAction() {
        return new CallbackAction(this) {
            @Override
            protected void call(Object presenter) {
                callWith((PunctualQuizPresenter) presenter);
            }

            protected void callWith(PunctualQuizPresenter presenter) {
                dismissQuiz(presenter);
            }
        };
    }

    private ScreenData buildRendezvousChallenge(String basePoolPoints, String totalPoolPoints, String points) {
        PoolCardModel viewModel = PoolCardModel.builder()
                .setPoolPoints(ComponentFactory.createBalanceRow(stringResolver, numberFormat.format(Integer.parseInt(totalPoolPoints))))
                .setSubTitlePart1(ComponentFactory.createTextStyle(stringResolver.resolve(PUNCTUAL_QUIZ_RENDEZVOUS_POOL_START)))
                .setSubTitlePart2(ComponentFactory.createTextStyle(stringResolver.resolve(PUNCTUAL_QUIZ_RENDEZVOUS_POINTS, numberFormat.format(Integer.parseInt(basePoolPoints)))))
                .setInfo(ComponentFactory.createIconButtonStyle(ICN_CHALLENGE_INFO, createInfoAction()))
                .setTitleFirstPart(ComponentFactory.createTextStyle(stringResolver.resolve(CHALLENGES_RENDEZVOUS_TITLE_PART1).toUpperCase()))
                .setTitleSecondPart(ComponentFactory.createTextStyle(stringResolver.resolve(CHALLENGES_RENDEZVOUS_TITLE_PART2).toUpperCase()))
                .setPointsCost(ComponentFactory.createBalanceRow(stringResolver, "-" + points))
                .setDescriptionPart1(ComponentFactory.createTextStyle(stringResolver.resolve(CHALLENGES_PUNCTUAL_RENDEZVOUS_QUIZ_DESCRIPTION_PART1, points)))
                .setDescriptionPart2(ComponentFactory.createTextStyle(stringResolver.resolve(CHALLENGES_PUNCTUAL_RENDEZVOUS_QUIZ_DESCRIPTION_PART2)))
                .setExtraDescription(ComponentFactory.createTextStyle(stringResolver.resolve(CHALLENGES_PUNCTUAL_RENDEZVOUS_QUIZ_DESCRIPTION_SECOND_PARAGRAPH)))
                .setStartButton(ComponentFactory.createCard(stringResolver.resolve(PUNCTUAL_QUIZ_START_BUTTON).toUpperCase(), ThemeColors.blue, createStartAction()))
                .build();

        return DefaultScreenData.newBuilder()
                .withType(ScreenType.RENDEZVOUS)
                .withRendezvous(viewModel)
                .build();
    }

    static void retryLoad(PunctualQuizPresenter presenter) {
        presenter.loadChallenge();
    }

    static void dismissQuiz(PunctualQuizPresenter presenter) {
        presenter.exitQuiz();
    }

    static void onRulesClicked(PunctualQuizPresenter presenter) {
        presenter.showRulesDialog();
    }

    /**
     * Fills the shared result card for wrong or timed-out answers. Its button closes the quiz, the
     * same close used by the correct and survey results.
     */
    private void showIncorrectResult(String title, String description) {
        ComponentFactory.setImageIcon(this.getResult().getIcon(), ICN_CHALLENGE_INCORRECT);
        ComponentFactory.setTextValue(this.getResult().getTitle(), title);
        ComponentFactory.setTextValue(this.getResult().getDescription(), description);
        ComponentFactory.configureLabelAndAction(this.getResult().getButtonState(), stringResolver.resolve(PUNCTUAL_QUIZ_CLOSE).toUpperCase(), createCloseAction());
        // Sets the same getIcon2 flag that onChoiceChanged and onSurveyAnswered set.
        ComponentFactory.setImageFlag(this.getIcon2(), true);
    }

    @Override
    public void onChoiceSelected(QuizQuestion question, String selection) {
        // Only records a "Cancelled" outcome with no selection. The result card is left unchanged.
        tracker.track(AnalyticsEvents.gameQuestionAnswered(this.challengeId, question, this.challengeType, "Cancelled", null));
    }

    @Override
    public void onParamsChanged(Route params) {
    }

    /**
     * Does nothing at all, not even a flow reset, when no view is attached.
     */
    private void exitQuiz() {
        ScreenActionHandler view = (ScreenActionHandler) viewRef.get();
        if (view == null) {
            return;
        }

        // The flow is reset before the trigger is passed to the view, so the quiz state is cleared
        // before the screen is left.
        flow.reset();
        view.handle(AnalyticsEventTrigger.create());
    }

    @Override
    public void onChoiceChanged(QuizQuestion question, String selection) {
        // Records a "Correct" outcome with the selection, then fills the result card with the
        // correct icon and a description chosen by challenge type.
        tracker.track(AnalyticsEvents.gameQuestionAnswered(this.challengeId, question, this.challengeType, "Correct", selection));
        String description = this.challengeType == RENDEZ_VOUS_CLUB1909 ?
                stringResolver.resolve(PUNCTUAL_QUIZ_RENDEZVOUS_CORRECT_DESCRIPTION) :
                stringResolver.resolve(PUNCTUAL_QUIZ_SURPRISE_CORRECT_DESCRIPTION);
        ComponentFactory.setImageIcon(this.getResult().getIcon(), ICN_CHALLENGE_CORRECT);
        ComponentFactory.setTextValue(this.getResult().getTitle(), stringResolver.resolve(PUNCTUAL_QUIZ_CORRECT_TITLE));
        ComponentFactory.setTextValue(this.getResult().getDescription(), description);

        ComponentFactory.configureLabelAndAction(this.getResult().getButtonState(), stringResolver.resolve(PUNCTUAL_QUIZ_CLOSE).toUpperCase(), createCloseAction());
        ComponentFactory.setImageFlag(this.getIcon2(), true);
    }

    @Override
    public void onSurveyAnswered(QuizQuestion question, String selection) {
        // Uses survey icon and texts whatever the challenge type is, while tracking the same
        // "Correct" outcome as onChoiceChanged.
        tracker.track(AnalyticsEvents.gameQuestionAnswered(this.challengeId, question, this.challengeType, "Correct", selection));
        ComponentFactory.setImageIcon(this.getResult().getIcon(), SURVEY_CORRECT);
        ComponentFactory.setTextValue(this.getResult().getTitle(), stringResolver.resolve(PUNCTUAL_QUIZ_CORRECT_TITLE_SURVEY));
        ComponentFactory.setTextValue(this.getResult().getDescription(), stringResolver.resolve(PUNCTUAL_QUIZ_SURPRISE_CORRECT_DESCRIPTION_SURVEY));
        ComponentFactory.configureLabelAndAction(this.getResult().getButtonState(), stringResolver.resolve(PUNCTUAL_QUIZ_CLOSE).toUpperCase(), createCloseAction());
        ComponentFactory.setImageFlag(this.getIcon2(), true);
    }

    @Override
    public void onCreate(Object params) {
        applyParams((Route) params);
    }

    public void applyParams(Route params) {
        // PromoType.valueOf throws when the parameter is missing or names no constant, so a bad
        // route fails here.
        this.challengeType = PromoType.valueOf(params.getParam("punctualChallengeType"));
        this.challengeId = params.getParam("challengeId");
        // An absent "survey" parameter parses as false, which is the case for every rendez-vous
        // route.
        this.surveyMode = Boolean.parseBoolean(params.getParam("survey"));

        ScreenData screenData;

        switch (challengeType) {
            case RENDEZ_VOUS_CLUB1909:
                String basePoolPoints = params.getParam("basePoolPoints");
                String totalPoolPoints = params.getParam("toalPoolPoints");
                String playerPoints = params.getParam("points");
                screenData = buildRendezvousChallenge(basePoolPoints, totalPoolPoints, playerPoints);
                break;
            case SURPRISE:
                String secondArgument = params.getParam("points");
                String url = params.getParam("url");
                String challengeQuizAvatarURL = url != null ? UrlDecoder.decode(url) : null;
                screenData = buildSurpriseChallenge(secondArgument, challengeQuizAvatarURL);
                break;
            default:
                // Any PromoType other than the two handled kinds is rejected before the screen is
                // built.
                throw new RuntimeException("Invalid challenge type");
        }

        // Assembles the full screen content starting in INFO: the type-specific intro, an error
        // dialog, the empty question and an empty result card that the answer callbacks fill in
        // later.
        newBuilder().withHeaderBackgroundColor(this.getBackgroundColor(challengeType))
                .withHeaderIcon(this.getNeonImage(challengeType))
                .withHeaderTitle(this.getTitleText(challengeType))
                .withHeaderBackgroundImage(this.getBackgroundImage(challengeType))
                .withInfo(screenData)
                .withError(this.buildAnswerErrorDialog())
                .withPhoto(ComponentFactory.createRemoteImage())
                .withBackButton(ComponentFactory.createIconButtonStyle(ICN_CLOSE, createCloseAction()))
                .withQuestion(this.buildEmptyContent())
                .withResult(this.buildTimingConfig())
                .withState(INFO)
                .build();
    }

    /**
     * An empty result card whose icon, texts and primary button are later set by
     * showIncorrectResult, onChoiceChanged or onSurveyAnswered.
     */
    private PollCardContent buildTimingConfig() {
        return ActionCard.builder()
                .setIcon(ComponentFactory.createResourceImageDefault())
                .setTitle(ComponentFactory.createDefaultTextStyleFlat())
                .setDescription(ComponentFactory.createDefaultTextStyleFlat())
                .setPrimaryActionButton(ComponentFactory.createDefaultRow())
                .setSecondaryActionButton(ComponentFactory.createFilledButtonStyle())
                .build();
    }

    @Override
    public boolean isBackHandled() {
        // Resets the quiz flow, then returns false so the presenter never claims the back press
        // itself.
        flow.reset();

        return false;
    }

    @Override
    public void onSubmit(QuizQuestion question) {
        // Records a "Timeout" outcome with no selection.
        tracker.track(AnalyticsEvents.gameQuestionAnswered(this.challengeId, question, this.challengeType, "Timeout", null));
        // The title depends only on surveyMode. For the description, rendez-vous always gets its
        // incorrect text, and surprise gets the survey or plain variant: a surprise survey timeout
        // shows the survey timeout title with the survey incorrect description.
        this.showIncorrectResult(surveyMode ? stringResolver.resolve(PUNCTUAL_QUIZ_TIMEOUT_TITLE_SURVEY) : stringResolver.resolve(PUNCTUAL_QUIZ_TIMEOUT_TITLE),
                this.challengeType == RENDEZ_VOUS_CLUB1909 ?
                        stringResolver.resolve(PUNCTUAL_QUIZ_RENDEZVOUS_INCORRECT_DESCRIPTION) :
                        surveyMode ? stringResolver.resolve(PUNCTUAL_QUIZ_SURPRISE_INCORRECT_DESCRIPTION_SURVEY) : stringResolver.resolve(PUNCTUAL_QUIZ_SURPRISE_INCORRECT_DESCRIPTION)
        );
    }

    @Override
    public void onLoaded(CardType state) {
        // Lets the caller set the screen's CardType directly; loadChallenge depends on this state
        // being INFO.
        this.setState(state);
    }

    @Override
    public void onHintRequested(QuizQuestion questionInfo, String selection) {
        // Records an "Incorrect" outcome with the selection. Unlike onSubmit, it has no survey
        // variant for the title or description.
        tracker.track(AnalyticsEvents.gameQuestionAnswered(this.challengeId, questionInfo, this.challengeType, "Incorrect", selection));
        String description = this.challengeType == RENDEZ_VOUS_CLUB1909 ?
                stringResolver.resolve(PUNCTUAL_QUIZ_RENDEZVOUS_INCORRECT_DESCRIPTION) :
                stringResolver.resolve(PUNCTUAL_QUIZ_SURPRISE_INCORRECT_DESCRIPTION);

        this.showIncorrectResult(stringResolver.resolve(PUNCTUAL_QUIZ_INCORRECT_TITLE), description);
    }

    @Override
    public void onShown() {
        tracker.track(AnalyticsEvents.screenViewed(this.challengeType == RENDEZ_VOUS_CLUB1909 ? "Rendez-Vous Quiz" : "Surprise Quiz"));
        // The screen view is tracked under a name picked by type before the flow starts.
        flow.start();
    }

    @Override
    public void dismiss() {
        // Pauses rather than resets, so the flow is kept on dismissal, unlike exitQuiz and
        // isBackHandled.
        flow.pause();
    }

    @Override
    public void onAttached() {

    }

    public void setView(ScreenActionHandler view) {
        // Replaces the reference on each call. A later view takes over from an earlier one.
        viewRef = new WeakRef(view);
    }

    @Override
    public void attachView(ResultHandler view) {
        this.setView((ScreenActionHandler) view);
    }

    @Override
    public void onRetry(QuizQuestion question, String option) {
        // Without a challenge id, set only by applyParams, no answer is sent.
        String challengeId = this.challengeId;
        if (challengeId == null) {
            return;
        }

        // first() takes a single emission of the answer request, and handleAnswerResult turns it
        // into a flow decision.
        challengeApi.fetchRecordDetail(challengeId, option)
                .first()
                .subscribe(new ValidatedPairEventHandler(getChangeEvent(), this) {
                    @Override
                    protected void handleValidated(Object result, Object presenter) {
                        dispatchAnswer((DefaultResultApi) result, (PunctualQuizPresenter) presenter);
                    }

                    protected void dispatchAnswer(DefaultResultApi value, PunctualQuizPresenter presenter) {
                        PunctualQuizPresenter.forwardAnswerResult(presenter, question, value);
                    }
                });
    }

    private void loadChallenge() {
        // Runs only from INFO, so repeated start taps while LOADING or showing a question send no
        // second participate request.
        if (this.getState() != INFO) {
            return;
        }

        // LOADING is set before the request and stays until handleParticipateResult shows a
        // question or returns to INFO.
        this.setState(LOADING);
        challengeApi.fetchByCode(this.challengeId)
                .observeOn(scheduler)
                .subscribe(new ValidatedPairEventHandler(getChangeEvent(), this) {
                    @Override
                    protected void handleValidated(Object result, Object presenter) {
                        dispatchResult((DefaultResultApi) result, (PunctualQuizPresenter) presenter);
                    }

                    protected void dispatchResult(DefaultResultApi value, PunctualQuizPresenter presenter) {
                        PunctualQuizPresenter.dispatchParticipateResult(presenter, value);
                    }
                });
    }

    private void showRulesDialog() {
        ScreenActionHandler view = (ScreenActionHandler) this.viewRef.get();
        if (view == null) {
            return;
        }

        // The title is always GENERIC_RULES; only the body changes with the challenge type.
        LocalizedStringKey title = GENERIC_RULES;
        LocalizedStringKey body = challengeType == RENDEZ_VOUS_CLUB1909 ?
                PUNCTUAL_QUIZ_RENDEZVOUS_INFO_DIALOG_CONTENT :
                PUNCTUAL_QUIZ_SURPRISE_INFO_DIALOG_CONTENT;

        view.handle(SimpleDialog.createParams(title, body));
    }

    static void dispatchParticipateResult(final PunctualQuizPresenter presenter, DefaultResultApi response) {
        presenter.handleParticipateResult(response);
    }

    private void handleParticipateResult(DefaultResultApi response) {
        // Each nested part of the response may be missing; any gap falls through to the error message
        ParticipatePunctualHolder value = (ParticipatePunctualHolder) response.getValue();

        // Default error message
        LocalizedStringKey errorMessage = PUNCTUAL_QUIZ_PARTICIPATE_GENERIC_ERROR_MESSAGE;

        // A question is shown only when isPending() is true and the holder, the challenge data,
        // its successful flag and its result are all present.
        if (response.isPending() && value != null) {
            DailyQuizChallengeData challengeData = value.getChallenge();
            if (challengeData != null) {

                if (challengeData.getSuccessful()) {

                    Participation result = challengeData.getResult();
                    if (challengeData.getSuccessful() && result != null) {
                        // The question is built from the participation result and reported as seen
                        // before QuizFlow shows it.
                        QuizQuestion question = QuizQuestion.from(result.getQuestion());

                        // Track the question and hand it to the quiz flow
                        tracker.track(AnalyticsEvents.gameQuestionSeen(question, this.challengeType));
                        flow.showQuestion(question);
                        // Returning here skips the INFO reset and the error message below.
                        return;
                    }
                } else if (CodeMatcher.containsCode(challengeData.getMessages(), "not_enough_points_to_participate")) {

                    // Set a specific error message
                    errorMessage = PUNCTUAL_QUIZ_PARTICIPATE_NOT_ENOUGH_POINTS_ERROR;
                }
            }
        }

        // Going back to INFO re-enables the start button, because loadChallenge checks for that
        // state.
        setState(INFO);
        showError(stringResolver.resolve(PUNCTUAL_QUIZ_PARTICIPATE_ERROR_TITLE), stringResolver.resolve(errorMessage));
    }

    private void handleAnswerResult(QuizQuestion question, DefaultResultApi result) {
        // Each nested part of the response may be missing; any gap is treated as no answer
        AnswerPunctualHolder answerHolder = (AnswerPunctualHolder) result.getValue();
        // isPending() false or a missing holder ends the attempt the same way as the deeper
        // missing parts below.
        if (!result.isPending() || answerHolder == null) {
            flow.handleNoAnswer();
            return;
        }

        DailyQuizChallengeData response = answerHolder.getChallenge();
        if (response == null) {
            flow.handleNoAnswer();
            return;
        }

        Participation participation = response.getResult();
        if (participation == null) {
            flow.handleNoAnswer();
            return;
        }

        Boolean isCorrect = participation.getAnswerIsCorrect();
        if (isCorrect == null) {
            flow.handleNoAnswer();
            return;
        }

        // Handle answer based on correctness
        String selectedOption = null;
        // The answer label is optional, so the flow may receive a null selection alongside a known
        // verdict.
        if (participation.getAnswer() != null) {
            selectedOption = participation.getAnswer().getLabel();
        }

        // surveyMode is forwarded so the flow can tell a survey reply from a scored answer.
        flow.handleAnswer(question, isCorrect, selectedOption, surveyMode);
    }

    static void forwardAnswerResult(final PunctualQuizPresenter presenter, QuizQuestion question, DefaultResultApi result) {
        presenter.handleAnswerResult(question, result);
    }
}
