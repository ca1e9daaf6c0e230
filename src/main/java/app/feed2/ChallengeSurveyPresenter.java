/*
 * Drives a feed card that shows a survey question with its answer options and, once the user has
 * answered, each option's share of the participations. refreshFeed commits a fresh SURVEY feed
 * state built by createSurveyScreen, and bindChallenge fills that screen from a ChallengeEntry.
 * Before the user answers, the options show letters and are clickable; after, they show
 * percentages. Clicking an option runs an action that calls submitAnswer, which opens the share
 * widget, marks the option loading and sends the answer. handleSubmitResponse then either rebuilds
 * the options from the returned participation or asks the view to go back. Every screen access
 * goes through getSurvey, and the casts to QuizStateImpl require it to be that class.
 */
package app.feed2;

import action.Action;
import action.CallbackAction;

import app.analytics2.AnalyticsEvents;

import te.ComponentFactory;

import app.challenges.ChallengeListener;

import app.constants.LocalizedStringKey;

import app.deeplink2.HtmlUtils;

import app.events2.ValidatedPairEventHandler;

import app.graph.ChallengeEntry;
import app.graph.PollAnswer;
import app.graph.Participation;
import app.graph.Quiz;
import app.graph.Reward;

import app.operation.DefaultResultApi;

import app.auth2.GraphqlService;

import app.remote.RemoteService;

import app.tracking3.AnalyticsTracker;

import challenge.response.AnswerSurveyHolder;

import id.ImageResource;

import localization.LocalizedStringSource;

import time.Clock;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

/**
 * Presenter for challenges of type survey. Surveys use the Quiz data structure.
 */
public class ChallengeSurveyPresenter extends FeedController {

    /**
     * The same object is passed to the superclass and kept here to send survey answers through
     * fetchRecordList.
     */
    private final GraphqlService repository;
    /**
     * Receives the survey-answered event. It is a separate object from the inherited analytics
     * field that submitAnswer uses.
     */
    private final AnalyticsTracker tracker;

    ChallengeSurveyPresenter(LocalizedStringSource dictionary, GraphqlService repository, RemoteService remoteService, Clock clock, AnalyticsTracker analytics) {
        super(dictionary, repository, remoteService, clock);
        this.repository = repository;
        this.tracker = analytics;
    }

    /**
     * Submits the answer and opens the share widget
     */
    private void submitAnswer(final AnswerViewModel repositoryQuestionToAnswer, final Reward choosenReward, final PollAnswer answer) {

        // displays the share widget without waiting for the API call to complete
        ChallengeListener viewObject = (ChallengeListener) this.presenter.get();
        // The view is held by a reference that may be empty, so each use checks for null. The
        // share widget gets the chosen reward id and the current survey screen before any request
        // is made.
        if (viewObject != null) {
            viewObject.onShareRequested(getHeaderText(), getEmptyText(), getTrackingId(), choosenReward.getId(), getSurvey());
        }

        // Without a view or a logged-in user the answer is not sent. The presenter is handed to
        // analytics.save, and the view, if any, is closed.
        if (viewObject == null || !this.loggedIn) {

            // not logged in or no view object
            analytics.save(this);
            if (viewObject != null) {
                viewObject.onClose2();
            }
            return;
        }

        // Marks the clicked option as loading and clears every selection before the request, so
        // the response handler has to reset these flags.
        setAnswerLoading(repositoryQuestionToAnswer);
        repository.fetchRecordList(choosenReward.getId(), answer.getId())

                .first()
                .subscribe(new ValidatedPairEventHandler<DefaultResultApi<AnswerSurveyHolder>, ChallengeSurveyPresenter>(this.getEventBus(), this) {
                    // The handler receives the result together with this presenter, and the
                    // override routes both into handleResponse.
                    @Override
                    protected void handleValidated(DefaultResultApi<AnswerSurveyHolder> defaultResultApi, ChallengeSurveyPresenter challengeSurveyPresenter) {
                        handleResponse(defaultResultApi, challengeSurveyPresenter);

                    }

                    protected void handleResponse(DefaultResultApi<AnswerSurveyHolder> defaultResultApi, ChallengeSurveyPresenter challengeSurveyPresenter) {

                        // Undoes the two flags that setAnswerLoading set on the clicked option,
                        // before the options are rebuilt or the view goes back.
                        ComponentFactory.setNegatedFlag(repositoryQuestionToAnswer.getLoadingState(), false);
                        ComponentFactory.setTextFlag(repositoryQuestionToAnswer.getLabel(), false);
                        challengeSurveyPresenter.handleSubmitResponse(defaultResultApi);
                    }

                });

    }

    /**
     * Passes true for the loading state and the label flag of one option, then sets selected to
     * false on every option of the screen, that one included.
     */
    private void setAnswerLoading(final AnswerViewModel viewModel) {
        ComponentFactory.setNegatedFlag(viewModel.getLoadingState(), true);
        ComponentFactory.setTextFlag(viewModel.getLabel(), true);

        final QuizState screen = getSurvey();

        // deselect all answers
        Stream.of(screen.getAnswers()).forEach(item -> deselect((AnswerViewModel) item));
    }

    /**
     * Every answer item is an AnswerViewModel; any other type throws ClassCastException here.
     */
    private static void deselect(AnswerViewModel item) {
        item.setSelected(Boolean.FALSE);
    }

    /**
     * The rebuild path runs only when hasResults is false, isPending is true, and the value, its
     * challenge and that challenge's result are all non-null. Any other response, including a
     * partly filled one, asks the view to go back.
     */
    private void handleSubmitResponse(DefaultResultApi<AnswerSurveyHolder> resultApi) {
        if (!resultApi.hasResults() && resultApi.isPending() && resultApi.getValue() != null && resultApi.getValue().getChallenge() != null && resultApi.getValue().getChallenge().getResult() != null) {
            final Participation participation = resultApi.getValue().getChallenge().getResult();
            tracker.track(AnalyticsEvents.gamesSurveyQuestionAnswered(participation));
            final QuizState screen = getSurvey();
            // The participant count is read from the returned participation's question, so the
            // label shows the count that came back with this answer.
            final String formattedParticipantsNb = HtmlUtils.formatIndexed(session, LocalizedStringKey.FEED_CHALLENGE_SURVEY_TOTAL_PARTICIPANTS, participation.getQuestion().getParticipationsCount());

            ComponentFactory.setTextValue(screen.getParticipantsLabel(), formattedParticipantsNb);

            // rebuild the answer options with the results
            ((QuizStateImpl) screen).setAnswers(buildAnswerOptions(participation.getChallenge(), participation.getQuestion(), participation.getAnswer()));
        } else {
            final ChallengeListener viewObject = (ChallengeListener) this.presenter.get();
            if (viewObject != null) {
                viewObject.onBackPressed();
            }
        }
    }

    /**
     * One answer option per answer of the question, built from the answer and its index. The raw
     * List holds AnswerViewModel items.
     */
    private List buildAnswerOptions(final Reward discoveryChallenge, final Quiz question, final PollAnswer myAnswer) {
        // Indexes start at zero and follow the order of question.getAnswers(). For three
        // unanswered options, the prefixes are A, B and C.
        return Stream.of(question.getAnswers())
                .mapIndexed((index, answer) -> createAnswerOption(question, myAnswer, discoveryChallenge, index, answer))
                .toList();
    }

    /**
     * CallbackAction hands the presenter given to its constructor back to onCallback, and the
     * submit goes through that parameter. The view model, reward and answer are fixed when the
     * option is built.
     */
    private Action createAnswerAction(final AnswerViewModel viewModel, final Reward choosenReward, final PollAnswer answer) {
        return new CallbackAction<ChallengeSurveyPresenter>(this) {
            @Override
            protected void onCallback(ChallengeSurveyPresenter contextualEntity) {
                run(contextualEntity);
            }

            protected void run(ChallengeSurveyPresenter challengeSurveyPresenter) {
                challengeSurveyPresenter.submitAnswer(viewModel, choosenReward, answer);
            }
        };
    }

    /**
     * Leaves the placeholder, passes false for the loading state and sets the error row's flag to
     * true. The error row's retry button runs the start action given in createSurveyScreen.
     */
    private void showError() {
        ((QuizStateImpl) getSurvey()).setPlaceholder(false);
        ComponentFactory.setNegatedFlag(getSurvey().getLoadingState(), false);
        ComponentFactory.setFlagOfT(getSurvey().getError(), true);
    }

    /**
     * Before answering (myAnswer null), the label is a capital letter from the index: char 65 is
     * 'A', so index 2 gives "C". After answering, it is HtmlUtils.percentage of this answer's
     * total over the question's participation count, for example 30 of 120.
     */
    private String formatAnswerLabel(Quiz question, PollAnswer myAnswer, PollAnswer answer, int index) {
        final String label;

        if (myAnswer == null) {
            label = Character.toString((char) (65 + index));
        } else {
            final int total = answer.getAnsweredTotal();
            final int max = question.getParticipationsCount();
            label = HtmlUtils.percentage(total, max);
        }

        return label;
    }

    /**
     * For an answered poll, options are not clickable, have no click action and are selected only
     * where the id equals myAnswer's id. For an unanswered poll, options are clickable, unselected
     * and each submits itself. When myAnswer is given, its id must be non-null because equals is
     * called on it.
     */
    private AnswerViewModel createAnswerOption(Quiz question, PollAnswer myAnswer, Reward choosenReward, int index, PollAnswer answer) {
        final String label;
        // New options never start loading; setAnswerLoading turns this on later for the clicked
        // one.
        final boolean isLoading = false;
        final boolean isPollAnswered = myAnswer != null;
        // the label is a letter or a percentage
        label = formatAnswerLabel(question, myAnswer, answer, index);

        final AnswerViewModel answerViewModel = new AnswerViewModel(answer.getId());

        // set view model states
        answerViewModel.edit()
                .setPrefix(ComponentFactory.createTextStyle(label))
                .setLabel(ComponentFactory.createTextStyle(answer.getLabel()))
                .setSelected(isPollAnswered && myAnswer.getId().equals(answer.getId()))
                .setClickable(!isPollAnswered)
                .setIcon(null)
                .setLoadingState(ComponentFactory.createNegatedState(isLoading))
                .apply();

        // set click handler
        answerViewModel.setClickAction(!isPollAnswered ? createAnswerAction(answerViewModel, choosenReward, answer) : null);

        return answerViewModel;
    }

    /**
     * Builds the initial screen: no answers, placeholder on, loading state created from true and
     * empty text styles for question and participants. Its error row holds a retry button bound to
     * createStartAction.
     */
    private QuizState createSurveyScreen() {
        // toUpperCase() without an argument uses the default locale.
        final String title = this.session.getString(LocalizedStringKey.FEED_CHALLANGE_SURVEY_TITLE).toUpperCase();

        return QuizStateImpl.builder().setTitle(ComponentFactory.createTextStyle(title))
                .setAnswers(Collections.emptyList())
                .setPoints(ComponentFactory.createBalancePlaceholder(session, true))
                .setQuestion(ComponentFactory.createDefaultTextStyle())
                .setParticipantsLabel(ComponentFactory.createDefaultTextStyle())
                .setPresentedBy(ComponentFactory.createStatHeader())
                .setPlaceholder(true)
                .setLoadingState(ComponentFactory.createNegatedState(true))
                .setError(ComponentFactory.createImageTextRowWithSubtitle(
                        this.session.getString(LocalizedStringKey.FEED_CHALLENGE_SURVEY_ERROR_MESSAGE),
                        ImageResource.ICN_COMMON_ALERT, true,
                        this.session.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(),
                        this.createStartAction()
                ))
                .build();
    }

    /**
     * Calls showError first, so the screen leaves its placeholder and loading look even when entry
     * is null. A non-null entry must carry a challenge with a question, because both are read
     * without checks.
     */
    @Override
    protected void bindChallenge(ChallengeEntry entry) {
        // bind data
        showError();
        final QuizState screen = getSurvey();

        if (entry != null) {
            final PollAnswer currentAnswer;

            // No participation means the user has not answered, so the options are built as
            // clickable letters.
            if (entry.getParticipation() == null) {
                currentAnswer = null;
            } else {
                currentAnswer = entry.getParticipation().getAnswer();
            }

            final String formattedParticipantsNb = HtmlUtils.formatIndexed(session, LocalizedStringKey.FEED_CHALLENGE_SURVEY_TOTAL_PARTICIPANTS, entry.getChallenge().getQuestion().getParticipationsCount());

            ComponentFactory.setTextAndFlag(screen.getParticipantsLabel(), formattedParticipantsNb, false);
            ComponentFactory.setTextAndFlag(screen.getQuestion(), entry.getChallenge().getQuestion().getTitle(), false);

            // rebuild the answer options
            final List answersViewModelList =
                    buildAnswerOptions(entry.getChallenge(), entry.getChallenge().getQuestion(), currentAnswer);

            ((QuizStateImpl) screen).setAnswers(answersViewModelList);
            final String subtitle = session.getString(LocalizedStringKey.PRESENTED_BY);
            ComponentFactory.setTitleAndSubtitle(screen.getPresentedBy(), subtitle, entry.getChallenge().getPresentedByImageUrl());

            // Points are written only when a one-time reward exists; otherwise the balance
            // placeholder from createSurveyScreen stays.
            if (entry.getChallenge().getOneTimeReward() != null) {
                ComponentFactory.setTitleAndFlag(screen.getPoints(), entry.getChallenge().getOneTimeReward().getLoyaltyPoints().toString(), false);
            }
        }
    }

    /**
     * Returns to the placeholder, with false passed for both the loading state and the error flag.
     */
    @Override
    protected void showEmptyState() {
        ComponentFactory.setNegatedFlag(getSurvey().getLoadingState(), false);
        ComponentFactory.setFlagOfT(getSurvey().getError(), false);
        ((QuizStateImpl) getSurvey()).setPlaceholder(true);
    }

    /**
     * Sets the placeholder on, the error flag true and the loading state true.
     */
    @Override
    protected void showLoading() {
        ComponentFactory.setFlagOfT(getSurvey().getError(), true);
        ComponentFactory.setNegatedFlag(getSurvey().getLoadingState(), true);
        ((QuizStateImpl) getSurvey()).setPlaceholder(true);
    }

    /**
     * Each call replaces the survey with a new screen from createSurveyScreen. Any answers and
     * labels set by bindChallenge or by a response are dropped.
     */
    @Override
    protected void refreshFeed() {
        // build the survey feed state
        newBuilder()
                .setType(FeedKind.SURVEY)
                .setSurvey(createSurveyScreen())
                .commit();
    }

}
