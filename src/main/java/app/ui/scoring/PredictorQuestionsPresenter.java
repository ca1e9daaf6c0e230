/*
 * Drives a paged predictor quiz for one game. It reads an account id and a feed section from its
 * route, waits for predictor data and a player roster from the data store, and turns them into an
 * ordered list of question pages that ends with a submission page. User edits arrive through
 * picker, choice-list and locked-question callbacks, and each of these recomputes the submission
 * page from counts of required and answered pages. Submitting reads every page back into a request
 * body and sends it through the prediction repository. On success the result goes to the data
 * store and every page is disabled; on failure the view is sent to the page named in the error, or
 * a generic error is shown. The question fields, the home-first flag and the submitted flag are
 * set while the pages are built and are read later by submission, error mapping and the callbacks,
 * so data must load before any of those run.
 */
package app.ui.scoring;

import static app.constants.LocalizedStringKey.*;

import com.annimon.stream.Stream;
import com.annimon.stream.IntPair;

import app.model.detail.SimpleDialog;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.challenges.FeedSection;

import app.model.BaseChoiceQuestion;
import app.model.ChoiceListModel;
import app.model.ChoiceQuestion;
import app.model.ClubCard;
import app.model.ClubCardImpl;
import app.model.Dismissable;
import app.model.LockedQuestionContext;
import app.model.LockedQuestionListener;
import app.model.LockedQuestionPresenter;
import app.model.MatchCard;
import app.model.MatchCardImpl;
import app.model.QuestionViewModel;
import app.model.PromoCardImpl;

import app.repository.ResourceFactory;

import id.ImageResource;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsEventTrigger;

import app.auth2.PostGameRepository;

import app.operation.DefaultResultApi;
import app.operation.ErrorInfo;

import action.Action;
import action.CallbackAction;

import app.indicator.ButtonViewModel;
import app.indicator.ButtonViewModelImpl;

import localization.LocalizedStringSource;

import app.route.Route;

import app.analytics2.AnalyticsEvents;

import app.predictor.LockedQuestion;
import app.predictor.LockedQuestionChoice;
import app.predictor.PlayerData;
import app.predictor.PlayerDataImpl;
import app.predictor.PlayerInfo;
import app.predictor.PredictorBanner;
import app.predictor.PredictorBase;
import app.predictor.PredictorRequestBody;
import app.predictor.PredictorRequestBodyImpl;
import app.predictor.PredictorResponses;
import app.predictor.PredictorResponsesBase;

import util.ListUtils;
import util.StringUtils;

import app.tracking3.AnalyticsTracker;

import app.recycler.TeamHelper;

import te.ComponentFactory;
import app.graph.ImageSize;
import app.button.IconSize;
import app.button.ImageSource;
import app.button.Outcome;
import app.button.ResultHandler;

import ref.WeakRef;

import tabs.SelectableTabs;
import tabs.SelectionListener;
import tabs.TabsView;

import app.stats2.Player2;
import app.stats2.PlayerRoster;

import time.DateFormatter;

import app.events2.PairCombineObservable;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;

import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;

/**
 *  Presenter that controls the predictor views
 * */
public class PredictorQuestionsPresenter extends AbstractPage implements Dismissable,
                                                                         ScorerHelper.Listener,
                                                                         SelectionListener,
                                                                         LockedQuestionListener
{
    /**
     * Localized string lookup used for every label, title and error text this presenter builds.
     */
    private final LocalizedStringSource resources;
    private final AnalyticsTracker eventBus;
    /**
     * Supplies the keyed predictor data and the roster, and receives the submit result so that
     * later readers see the saved answers.
     */
    private final ResourceFactory dataStore;
    private final app.deeplink2.DateFormatter dateFormatter;
    /**
     * Receives the built request body on submit; its response is observed on the scheduler below.
     */
    private final PostGameRepository predictionService;
    private final NotificationViewModel scheduler;
    /**
     * Builds the locked question view model from a context in createLockedQuestion.
     */
    private final ComponentFactory injector;

    /**
     * Held weakly and read again on every use; each view call is skipped when the reference is
     * empty, so callbacks that arrive after the view is gone do nothing.
     */
    private WeakRef<QuizView> viewRef = new WeakRef<>();

    /**
     * Kept beside the page list so that submission and error mapping can reach pages directly.
     * Each field stays null when its page was not built, and buildSubmission then leaves the
     * matching field unset.
     */
    private Question lockedQuestion;
    private Question outcomeQuestion;
    private Question savesQuestion;
    /**
     * The five custom pages in title order; resolveFieldIndex slots 5 to 9 map onto these and slot
     * 10 onto lockedQuestion.
     */
    private Question questionOne;
    private Question questionTwo;
    private Question questionThree;
    private Question questionFour;
    private Question questionFive;

    /**
     * Keys the updatable data source, both when loading and when storing the submit result.
     */
    private String accountId;
    private FeedSection source;
    /**
     * Game id from the loaded data, sent as the submission id and in analytics events; it stays 0
     * until data loads.
     */
    private int eventId;

    /**
     * Decides which side shows which logo and how the two score pickers map onto the request's two
     * score fields.
     */
    private boolean homeFirst;
    /**
     * Copied from the loaded predictor's open-and-unanswered state; before submission the Submit
     * button can only be flagged on while this is true.
     */
    private boolean canSubmit = false;
    private boolean hasLockedAnswer; // User has answered the locked question (if any)
    private boolean submitted; // Answers were submitted (stored or just sent)

    /**
     * Initializes the presenter with the minimum required elements
     *
     * @param resources   Localized strings source
     * @param eventBus     Event bus
     * @param dataStore  Data-Store
     * @param dateFormatter Date formatter
     * @param predictionService Repository to load and save predictors data
     * @param scheduler Scheduler for the view model
     * @param injector Dependencies injector
     * */
    PredictorQuestionsPresenter(LocalizedStringSource resources,
                                AnalyticsTracker eventBus,
                                ResourceFactory dataStore,
                                app.deeplink2.DateFormatter dateFormatter,
                                PostGameRepository predictionService,
                                NotificationViewModel scheduler,
                                ComponentFactory injector)
    {
        // Only stores collaborators; nothing loads until onBind supplies a route.
        this.resources = resources;
        this.eventBus = eventBus;
        this.dataStore = dataStore;
        this.dateFormatter = dateFormatter;
        this.predictionService = predictionService;
        this.scheduler = scheduler;
        this.injector = injector;
    }

    /**
     * Builds the route parameters for the predictor
     *
     * @param accountId Account id
     * @param source    Source section
     * @return Route
     * */
    public static Route createRoute(String accountId, FeedSection source)
    {
        // The two keys and the enum name written here are exactly what initFromParams reads back,
        // so both sides must change together.
        final Route route = new Route();
        route.addParam("ticketmasterAccountId", accountId);
        route.addParam("source", source.name());
        return route;
    }

    private PagesHolder buildEmptyState()
    {
        // Gives the container an empty page list, so that getContainer() is a PagesModel before
        // data arrives; buildQuestions later casts it and replaces its pages.
        return PagesModel.newBuilder().setPages(Collections.emptyList()).build();
    }

    @Override
    public void bindView(ResultHandler view)
    {
        // The cast requires every bound view to be a QuizView; any other ResultHandler throws
        // ClassCastException.
        setViewRef((QuizView) view);
    }

    @Override
    public boolean isBackHandled()
    {
        // Back presses are left to the caller.
        return false;
    }

    @Override
    public void onDetach()
    {
    }

    @Override
    public void onRouteChanged(Route route)
    {
    }

    @Override
    public void onDismiss()
    {
        // Dismissing a dialog advances to the next page, then refreshes the submit page, keeping
        // its submitted state.
        final QuizView view = viewRef.get();
        if (view != null)
        {
            view.dismiss();
        }
        // Passing the sticky submitted flag keeps the submitted texts and the Close button after a
        // dialog closes following a submit; passing false would bring back the Submit labels,
        // because those texts follow the argument.
        updateSubmitPage(submitted);
    }

    @Override
    public void onLoadingChanged(boolean isLoading)
    {
        // Each of the three unlock callbacks does nothing when no locked page was built.
        if (lockedQuestion == null)
        {
            return;
        }

        // The event records the flag either way; only a true flag unlocks the page.
        eventBus.track(AnalyticsEvents.predictorPrerollCompleted(String.valueOf(eventId), isLoading));

        if (isLoading)
        {
            // Unlock the question and show its choices
            ((PromoCardImpl) lockedQuestion.getLockedQuestion().getUnlockQuestion()).setAnswered(true);
            ((BaseChoiceQuestion) lockedQuestion.getLockedQuestion().getQuestion()).setHidden(false);
            // From here countRequired counts the locked page, so the form stays incomplete until a
            // locked choice is also picked; for example, 7 of 7 answered becomes 7 of 8.
            hasLockedAnswer = true;
            // False here leaves the submitted field as it was, because that field only ever ORs in
            // new values.
            updateSubmitPage(false);
        }
    }

    @Override
    public void onClose()
    {
        if (lockedQuestion == null)
        {
            return;
        }

        // Clears the flag that onPrimaryAction set on the unlock button.
        ComponentFactory.setDelegateFlag(lockedQuestion.getLockedQuestion().getUnlockQuestion().getSubmitButton(), false);
        eventBus.track(AnalyticsEvents.predictorPrerollStarted(String.valueOf(eventId)));
    }

    @Override
    public void onMessage(String message)
    {
        if (lockedQuestion == null)
        {
            return;
        }

        // Clears the unlock button flag before reporting the error, as onClose does.
        ComponentFactory.setDelegateFlag(lockedQuestion.getLockedQuestion().getUnlockQuestion().getSubmitButton(), false);

        showError(resources.getString(PREDICTOR_LOCKED_QUESTION_PARTICIPATE_ERROR_TITLE),
                  resources.getString(PREDICTOR_LOCKED_QUESTION_ERROR_NO_AD_AVAILABLE));

        // The callback's message goes only to analytics; the user sees the fixed localized texts
        // above.
        eventBus.track(AnalyticsEvents.predictorPrerollError(String.valueOf(eventId), message));
    }

    public void setViewRef(QuizView view)
    {
        // Each bind wraps the new view in a fresh weak reference; the previously bound view is no
        // longer reachable from this presenter.
        viewRef = new WeakRef<QuizView>(view);
    }

    @Override
    public void onBind(Object params)
    {
        // The cast means bind params must be a Route built the way createRoute builds it.
        initFromParams((Route) params);
    }

    public void initFromParams(Route params)
    {
        accountId = params.getParam("ticketmasterAccountId");
        // Enum.valueOf throws IllegalArgumentException for a name it does not know, and
        // NullPointerException when the source parameter is absent.
        source = FeedSection.valueOf(params.getParam("source"));

        // The empty container, title, close button and presented-by row are applied first, so the
        // page shows this frame while data loads and buildQuestions finds a PagesModel to fill.
        newBuilder().setContainer(buildEmptyState())
                           .setTitle(ComponentFactory.createTextStyle(resources.getString(CHALLENGES_PREDICTOR_TITLE).toUpperCase()))
                           .setBackButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE, createCloseDialogAction()))
                           .setPresentedBy(ComponentFactory.createChallengesPredictorRow(resources, ImageResource.MISEOJEU_FR, ImageResource.MISEOJEU_EN))
                           .apply();

        // Comes after the container is set up, because buildQuestions writes into that container
        // when data arrives.
        subscribeToData();
    }

    /**
     * Subscribes to the data sources
     * */
    private void subscribeToData()
    {
        // Pairs the account's predictor source with a second source. handleDataLoaded reads the
        // first value as predictor data and the second as the roster, so the argument order
        // matters.
        new PairCombineObservable(dataStore.createUpdatableKeyedSource(accountId).data(),
                                  dataStore.createEmptySource().data())
                .subscribe(new ValidatedPairEventHandler<PairCombineObservable.PairValue, PredictorQuestionsPresenter>(getCancellableQueue(),
                                                                                                                        this)
                {
                    @Override
                    protected void handleValidated(PairCombineObservable.PairValue data,
                                           PredictorQuestionsPresenter receiver)
                    {
                        // The handler's subscription token is passed on so that the data callback
                        // can stop listening once it has used a complete pair.
                        receiver.handleDataLoaded(data, getSubscription2());
                    }
                });
    }

    /**
     * Callback when the data is available to trigger the questions views
     *
     * @param data  Pair of player roster + contest data
     * @param token Token
     * */
    private void handleDataLoaded(final PairCombineObservable.PairValue data,
                                  final SCRATCHObservable.CancellableToken token)
    {
        // Both casts assume that each side wraps its payload in a ResultState; either payload may
        // still be null while loading.
        final PredictorBase predictorData = (PredictorBase) ((ResultState) data.first())
                                                .getData();
        final PlayerRoster roster = (PlayerRoster) ((ResultState) data.second())
                                        .getData();

        // Nothing is built until both halves are present; the token is left alone, so a later
        // emission can try again.
        if ((predictorData != null) && (roster != null))
        {
            // These three fields must be set before buildQuestions runs, because it reads
            // homeFirst for logo placement and score mapping and canSubmit for the footer button.
            eventId = predictorData.getGame().id();
            homeFirst = predictorData.getGame().isHomeFirst();
            canSubmit = predictorData.isOpenUnanswered();

            buildQuestions(predictorData, roster);

            eventBus.track(AnalyticsEvents.predictorOpened(predictorData, source));

            // Cancelled only after a complete pair has been built, so an incomplete pair never
            // ends the listening.
            token.cancel();
        }
    }

    /**
     * Populates all the questions views with data
     *
     * @param predictorData Predictor data
     * @param roster        Players roster
     * */
    private void buildQuestions(final PredictorBase predictorData, final PlayerRoster roster)
    {
        // Null when nothing has been answered yet; each page builder below then starts with no
        // selection.
        final PredictorResponsesBase predictorResponses = predictorData.getResponses();
        final List<Question> pages = new ArrayList<>();

        // Header question
        pages.add(new QuestionImpl(createHeaderCard(predictorData)));

        // Score will always be created
        pages.add(new QuestionImpl(createScoreQuestion(predictorData)));
        // This order fixes the positions that resolveFieldIndex returns for the first fields:
        // header at 0, score at 1, outcome at 2, saves at 3, scorer at 4. Reordering these lines
        // breaks the scroll to the page named in an error.
        pages.add(outcomeQuestion = new QuestionImpl(createOutcomeQuestion(predictorData)));
        pages.add(savesQuestion = new QuestionImpl(createSavesQuestion(predictorData)));
        pages.add(new QuestionImpl(createScorerQuestion(predictorData, roster)));

        // Reused by each optional page below and assigned on every branch before it is read.
        Integer prediction;
        // Custom questions
        String botQuestions = predictorData.getGame().getQuestion1Title();
        // Each custom page is built only when its title is present; a missing title leaves its
        // field null and moves every later page up one position.
        if (botQuestions != null)
        {
            // Stored yes/no answers are turned into a choice index here; formatYesNo turns the
            // index back when submitting.
            prediction = predictorResponses != null ? PredictorResponsesBase.parseYesNo(predictorResponses.getQuestion1()) : null;
            pages.add(questionOne = new QuestionImpl(createYesNoQuestion(botQuestions, predictorData.isOpenUnanswered(), prediction)));
        }

        botQuestions = predictorData.getGame().getQuestion2Title();
        if (botQuestions != null)
        {
            prediction = predictorResponses != null ? PredictorResponsesBase.parseYesNo(predictorResponses.getQuestion2()) : null;
            pages.add(questionTwo = new QuestionImpl(createYesNoQuestion(botQuestions, predictorData.isOpenUnanswered(), prediction)));
        }

        botQuestions = predictorData.getGame().getQuestion3Title();
        if (botQuestions != null)
        {
            prediction = predictorResponses != null ? PredictorResponsesBase.parseYesNo(predictorResponses.getQuestion3()) : null;
            pages.add(questionThree = new QuestionImpl(createYesNoQuestion(botQuestions, predictorData.isOpenUnanswered(), prediction)));
        }

        botQuestions = predictorData.getGame().getQuestion4Title();
        if (botQuestions != null)
        {
            // Numeric answers are stored as the choice index itself, so no conversion is needed in
            // either direction.
            prediction = predictorResponses != null ? predictorResponses.getQuestion4() : null;
            pages.add(questionFour = new QuestionImpl(createNumericQuestion(botQuestions, predictorData.isOpenUnanswered(), prediction)));
        }

        botQuestions = predictorData.getGame().getQuestion5Title();
        if (botQuestions != null)
        {
            prediction = predictorResponses != null ? predictorResponses.getQuestion5() : null;
            pages.add(questionFive = new QuestionImpl(createNumericQuestion(botQuestions, predictorData.isOpenUnanswered(), prediction)));
        }

        final LockedQuestion lockedQuestionData = predictorData.getGame().getLockedQuestionData();
        // The locked page needs both locked data and a title; otherwise lockedQuestion stays null
        // and the unlock callbacks do nothing.
        if (lockedQuestionData != null)
        {
            final String questionName = lockedQuestionData.getTitle();

            if (questionName != null)
            {
                final Integer selection = predictorResponses != null ? predictorResponses.getQuestion6() : null;
                // A stored answer means the page was unlocked before, so it counts as required
                // from the start.
                hasLockedAnswer = selection != null;

                pages.add(lockedQuestion = new QuestionImpl(createLockedQuestion(questionName,
                                                                                 getFirstScorerChoices(lockedQuestionData),
                                                                                 predictorData.isOpenUnanswered(),
                                                                                 selection)));
            }
        }

        // The footer is appended last, after the optional pages, so its position changes with how
        // many custom pages exist.
        pages.add(new QuestionImpl(createFooterCard(predictorData)));

        ((PagesModel) getContainer()).setPages(pages);
        // Any stored responses mark the form as already submitted.
        updateSubmitPage(predictorData.getResponses() != null);
    }

    /**
     * Set the submit page state
     *
     * @param isSubmitted   Flag (True: answers were submitted)
     * */
    private void updateSubmitPage(final boolean isSubmitted)
    {
        // Null when no page has type SUBMISSION; the submitted field below is updated anyway.
        final Question submitQuestion = findQuestion(QuestionType.SUBMISSION);
        // Sticky: once any caller passes true, the field stays true. The texts below follow the
        // argument, not the field.
        submitted |= isSubmitted;

        if (submitQuestion != null)
        {
            // Example: a score page, a scorer page and four multi-choice pages require 2+1+4 = 7.
            // With no scorer chosen only 6 are answered, so completed is false.
            final boolean completed = (countAnswered() == countRequired());
            // The team logos and the vs label get the inverse of completed while the error icon
            // gets completed, so the two groups always hold opposite flags.
            ComponentFactory.setImageFlag(submitQuestion.getSubmissionPage().getAwayTeamLogo(), !completed);
            ComponentFactory.setTextFlag(submitQuestion.getSubmissionPage().getVsLabel(), !completed);
            ComponentFactory.setImageFlag(submitQuestion.getSubmissionPage().getHomeTeamLogo(), !completed);

            ComponentFactory.setImageFlag(submitQuestion.getSubmissionPage().getErrorIcon(), completed);
            // Description priority: the submitted text first, then the ready text when complete,
            // else the error text.
            ComponentFactory.setTextValue(submitQuestion.getSubmissionPage().getDescription(), resources.getString(isSubmitted ? PREDICTOR_SUBMIT_PAGE_DESCRIPTION_SUBMITTED :
                                                                                                         completed ? PREDICTOR_SUBMIT_PAGE_DESCRIPTION :
                                                                                                                   PREDICTOR_SUBMIT_PAGE_DESCRIPTION_ERROR));
            ComponentFactory.setTextValue(submitQuestion.getSubmissionPage().getTitle(), resources.getString(isSubmitted ? CHALLENGES_PREDICTOR_LAST_STEP_SUBMITTED :
                                                                                                             CHALLENGES_PREDICTOR_LAST_STEP).toUpperCase());

            // Clears any pending flag that setSubmitEnabled set before the button is reconfigured.
            ComponentFactory.setDelegateFlag(submitQuestion.getSubmissionPage().getSubmitButton(), false);

            // After submission the same button becomes a Close button that is always flagged on.
            // Before it, Submit is flagged on only when every required answer is present and the
            // predictor still accepts answers.
            if (isSubmitted)
            {
                ComponentFactory.setLabelOnly(submitQuestion.getSubmissionPage().getSubmitButton(), resources.getString(GENERIC_CLOSE).toUpperCase());
                ComponentFactory.setHandler(submitQuestion.getSubmissionPage().getSubmitButton(), createClosePageAction());
                ComponentFactory.setFlagOnly(submitQuestion.getSubmissionPage().getSubmitButton(), true);
            }
            else
            {
                ComponentFactory.setLabelOnly(submitQuestion.getSubmissionPage().getSubmitButton(), resources.getString(PREDICTOR_SUBMIT_BUTTON).toUpperCase());
                ComponentFactory.setHandler(submitQuestion.getSubmissionPage().getSubmitButton(), createSubmitAction());
                ComponentFactory.setFlagOnly(submitQuestion.getSubmissionPage().getSubmitButton(), (completed && canSubmit));
            }
        }
    }

    // --------------------------------------------------- HELPERS ---------------------------------------------------

    /**
     * @return Count of questions required
     * */
    private int countRequired()
    {
        // The score question holds two pickers

        return ((List<Question>) getContainer().getPages())
                             .stream()
                             .mapToInt(page -> {
                                 // The weights must match countAnswered case by case, because
                                 // completion compares the two sums for equality. The cast assumes
                                 // that every page is a Question.
                                 switch (page.getType())
                                 {
                                     case SCORE:
                                         return 2;
                                     case FIRST_SCORER:
                                     case GENERIC_MULTI_CHOICES:
                                         return 1;
                                     case LOCKED:
                                         // A locked page needs an answer only once it is unlocked,
                                         // either in this session or through a stored answer.
                                         return hasLockedAnswer ? 1 : 0;
                                     default:
                                         // Header, submission and any other page types add
                                         // nothing.
                                         return 0;
                                 }
                             }).sum();
    }

    /**
     * @return Count of answered questions
     * */
    private int countAnswered()
    {
        // Score pickers always hold a value

        return ((List<Question>) getContainer().getPages())
                             .stream()
                             .mapToInt(page -> {
                                 final Question question = page;
                                 switch (page.getType())
                                 {
                                     case SCORE:
                                         // Pickers always hold an index, starting at 0 when
                                         // nothing was stored, so the score page always counts as
                                         // fully answered.
                                         return 2;
                                     case FIRST_SCORER:
                                         // A null scorer id counts as unanswered; any chosen row
                                         // counts.
                                         return ((ScorerHelper) question.getScorerPage()).getScorerId() != null ? 1 : 0;
                                     case GENERIC_MULTI_CHOICES:
                                         return question.getMultiChoices()
                                                        .getSelectedIndex() != null ? 1 : 0;
                                     case LOCKED:
                                         // The locked page counts once its inner question holds a
                                         // selection.
                                         return question.getLockedQuestion()
                                                        .getQuestion()
                                                        .getSelectedIndex() != null ? 1 : 0;
                                     default:
                                         return 0;
                                 }
                             }).sum();
    }

    /**
     * Sends the predictor data to the back-end service
     * */
    private void submitAnswers()
    {
        // Flag the submit button while the submission is pending
        setSubmitEnabled(true);

        // The response is delivered on the scheduler and passed to onSubmitResponse through a
        // handler tied to the presenter's cancellable queue.
        predictionService.fetchQuizForPredictor(buildSubmission())
                         .observeOn(scheduler)
                         .subscribe(new ValidatedPairEventHandler<DefaultResultApi, PredictorQuestionsPresenter>(getCancellableQueue(),
                                                                                                                 this)
                         {
                             @Override
                             protected void handleValidated(DefaultResultApi data,
                                                    PredictorQuestionsPresenter receiver)
                             {
                                 receiver.onSubmitResponse(data);
                             }
                         });
    }

    /**
     * Reads the predictor responses and builds the submission create & update body
     *
     * @return Request body
     * */
    private PredictorRequestBody buildSubmission()
    {
        // Starts with the game id. Every other field is set only when its page exists and holds a
        // value, so an unanswered optional page is left out of the body rather than sent as null.
        final PredictorResponses.PredictorResponsesBuilder builder = PredictorResponses.builder()
                                                                                       .setId(eventId);

        Question question = findQuestion(QuestionType.SCORE);
        if (question != null)
        {
            // The picker index equals the goal count, because the tabs are labelled 0 to 10 in
            // order. Example: with homeFirst false, home picker 3 and away picker 1 give scoreMtl
            // 1 and scoreOpp 3; createScoreQuestion applies the inverse mapping when data is
            // reloaded.
            final int homeScore = question.getScorePage().getHomeTeamScorePicker().getSelectedIndex();
            final int awayScore = question.getScorePage().getAwayTeamScorePicker().getSelectedIndex();

            // API score fields are swapped according to which team is home
            builder.setScoreMtl(homeFirst ? homeScore : awayScore)
                   .setScoreOpp(homeFirst ? awayScore : homeScore);
        }

        question = findQuestion(QuestionType.FIRST_SCORER);
        if (question != null)
        {
            // Sends the backend value of the chosen row.
            builder.setFirstGoal(((ScorerHelper) question.getScorerPage()).getScorerId());
        }

        if ((outcomeQuestion != null) && (outcomeQuestion.getMultiChoices().getSelectedIndex() != null))
        {
            // Outcome and saves answers are sent as the raw choice index, so picking the third
            // outcome sends 2.
            builder.setGameEnd(outcomeQuestion.getMultiChoices().getSelectedIndex());
        }

        if ((savesQuestion != null) && (savesQuestion.getMultiChoices().getSelectedIndex() != null))
        {
            builder.setGoalieStop(savesQuestion.getMultiChoices().getSelectedIndex());
        }

        if ((questionOne != null) && (questionOne.getMultiChoices().getSelectedIndex() != null))
        {
            // Yes/no pages send formatYesNo of the index rather than the index itself.
            builder.setQuestion1(PredictorResponsesBase.formatYesNo(questionOne.getMultiChoices().getSelectedIndex()));
        }

        if ((questionTwo != null) && (questionTwo.getMultiChoices().getSelectedIndex() != null))
        {
            builder.setQuestion2(PredictorResponsesBase.formatYesNo(questionTwo.getMultiChoices().getSelectedIndex()));
        }

        if ((questionThree != null) && (questionThree.getMultiChoices().getSelectedIndex() != null))
        {
            builder.setQuestion3(PredictorResponsesBase.formatYesNo(questionThree.getMultiChoices().getSelectedIndex()));
        }

        if ((questionFour != null) && (questionFour.getMultiChoices().getSelectedIndex() != null))
        {
            // Numeric pages send the index, so picking the last label sends 4.
            builder.setQuestion4(questionFour.getMultiChoices().getSelectedIndex());
        }

        if ((questionFive != null) && (questionFive.getMultiChoices().getSelectedIndex() != null))
        {
            builder.setQuestion5(questionFive.getMultiChoices().getSelectedIndex());
        }

        if ((lockedQuestion != null) && (lockedQuestion.getLockedQuestion().getQuestion().getSelectedIndex() != null))
        {
            // Sent whenever the inner question holds a selection, whether or not the page was
            // unlocked in this session.
            builder.setQuestion6(lockedQuestion.getLockedQuestion().getQuestion().getSelectedIndex());
        }

        return PredictorRequestBodyImpl.builder()
                                       .withResponses(builder.build())
                                       .build();
    }

    /**
     * Handles the submission and refreshes all the questions
     *
     * @param response Data response returned by the back-end
     * */
    private void onSubmitResponse(DefaultResultApi response)
    {
        // A non-null value means success; a null value means the response carries errors instead.
        final PredictorBase result = (PredictorBase) response.getValue();

        if (result != null)
        {
            // Update the data-store
            dataStore.createUpdatableKeyedSource(accountId).updateData(result);

            // Refresh the whole view to disable the states
            refreshAll();

            // Tracked after the refresh, using the data the server returned rather than the local
            // answers.
            eventBus.track(AnalyticsEvents.predictorAnswered(result));
        }
        else
        {
            // Reset the submit button flag
            setSubmitEnabled(false);

            // Show error
            handleError(response.getResults());
        }
    }

    /**
     * Handles errors returned by the back-end (response)
     *
     * @param errors    List of errors received from the back-end (response)
     * */
    private void handleError(List<ErrorInfo> errors)
    {
        // Only the first error is inspected; a null or empty list goes straight to the generic
        // message.
        if (ListUtils.isNotEmpty(errors))
        {
            final ErrorInfo errorInfo = errors.get(0);

            // Only this code is checked for a field to point at; any other code falls through to
            // the generic message.
            if (errorInfo.getCode() == -2003)
            {
                final Map<Object, Object> userData = errorInfo.getUserData();
                if ((userData != null) && (userData.get("INVALID_FIELD") != null))
                {
                    // The cast assumes that the field name is a String; any other value type
                    // throws ClassCastException.
                    final String invalidField = (String) userData.get("INVALID_FIELD");
                    // Null when the field is unknown or its optional page was not built.
                    final Integer position = resolvePageIndex(invalidField);

                    final QuizView view = viewRef.get();

                    // If either the page or the view is missing, control falls through to the
                    // generic message below.
                    if ((position != null) && (view != null))
                    {
                        // Show the question holding the invalid field
                        view.showScore(position);

                        // Show error message accordingly
                        view.showMessage(Outcome.ERROR, resources.getString(GENERIC_ERROR_MESSAGE), errorMessageFor(invalidField));

                        // Returning here keeps the generic message from replacing the
                        // field-specific one.
                        return;
                    }
                }
            }
        }

        // Generic error
        final QuizView view = viewRef.get();

        if (view == null)
        {
            return;
        }

        // Shown for every case not handled above, as long as a view is still bound.
        view.showMessage(Outcome.ERROR, resources.getString(GENERIC_ERROR_MESSAGE), resources.getString(GENERIC_ERROR_MESSAGE_DESCRIPTION));
    }

    /**
     * Shows an error message
     *
     * @param title     Title
     * @param message   Message
     * */
    private void showError(String title, String message)
    {
        final QuizView view = viewRef.get();
        if (view == null)
        {
            return;
        }

        // Used by the locked-question error path; nothing is shown when the view is gone.
        view.showMessage(Outcome.ERROR, title, message);
    }

    /**
     * Resolves the question index from the invalid field
     *
     * @param invalidField  Invalid field name
     * @return              Index (null if unknown)
     * */
    private static Integer resolveFieldIndex(String invalidField)
    {
        // invalidField must not be null, since a switch on a null String throws
        // NullPointerException; handleError checks for that first. Both score fields map to the
        // single score page. Values 1 to 4 are fixed page positions from buildQuestions, while 5
        // to 10 are slots in resolvePageIndex's custom array, not positions.
        switch (invalidField)
        {
            case "score_mtl":
            case "score_opp":
                return 1;
            case "game_end":
                return 2;
            case "goalie_stop":
                return 3;
            case "first_goal":
                return 4;
            case "q1":
                return 5;
            case "q2":
                return 6;
            case "q3":
                return 7;
            case "q4":
                return 8;
            case "q5":
                return 9;
            case "q6":
                return 10;
            default:
                // Unknown field
                return null;
        }
    }

    private Integer resolvePageIndex(String invalidField)
    {
        // Example: q3 gives 7, which is slot 2, questionThree. If question one was not built,
        // questionThree sits at position 6 rather than 7, and indexOf finds that.
        final Integer index = resolveFieldIndex(invalidField);
        // Pages before the custom ones keep their build positions, so for them the index already
        // is the page position.
        if ((index == null) || (index < 5))
        {
            return index;
        }
        final Question[] custom = {questionOne, questionTwo, questionThree, questionFour, questionFive, lockedQuestion};
        // A slot holding null finds nothing, because the page list never contains null, so an
        // absent page yields null rather than -1.
        final int position = ((List<Question>) getContainer().getPages()).indexOf(custom[index - 5]);
        return position >= 0 ? position : null;
    }

    /**
     * @param invalidField  Invalid field name
     * @return              Message error relative to the invalid field
     * */
    private String errorMessageFor(String invalidField)
    {
        final  String inputErrorMessage;

        // Only the outcome and first-scorer fields get their own texts; every other field,
        // including the score fields, gets the generic description. Like resolveFieldIndex, this
        // needs a non-null field.
        switch (invalidField)
        {
            case "game_end":
                inputErrorMessage = resources.getString(PREDICTOR_ERROR_INVALID_END_GAME);
                break;
            case "first_goal":
                inputErrorMessage = resources.getString(PREDICTOR_ERROR_INVALID_FIRST_PLAYER);
                break;
            default:
                inputErrorMessage = resources.getString(GENERIC_ERROR_MESSAGE_DESCRIPTION);
        }

        return inputErrorMessage;
    }

    /**
     * Refreshes all the questions to their submitted state
     * */
    private void refreshAll()
    {
        // Refresh all questions with consistent states
        Stream.of(ListUtils.safeList(getContainer().getPages())).forEach(question -> resetQuestion((Question) question));
        // Runs only after the returned data is stored; true switches the submission page to its
        // Close button and submitted texts.
        updateSubmitPage(true);
    }

    /**
     * Updates the question state
     *
     * @param question      Question to refresh
     * */
    private static void resetQuestion(Question question)
    {
        // Disables each page's own controls: score pickers, scorer rows and choice buttons. The
        // locked page rebinds its unlock buttons instead, and other page types are left unchanged.
        switch (question.getType())
        {
            case SCORE:
                ((SelectableTabs) question.getScorePage().getHomeTeamScorePicker()).setEnabled(false);
                ((SelectableTabs) question.getScorePage().getAwayTeamScorePicker()).setEnabled(false);
                break;
            case FIRST_SCORER:
                Stream.of(question.getScorerPage()
                                        .getPlayers())
                            .forEach(player -> disableQuestion((SelectableRow) player));
                break;
            case GENERIC_MULTI_CHOICES:
                Stream.of(question.getMultiChoices()
                                        .getChoices())
                            .forEach(choice -> setFalseFor((ButtonViewModel) choice));
                break;
            case LOCKED:
                ((LockedQuestionPresenter) question.getLockedQuestion()).bindUnlockButtons();
            default:
        }
    }

    /**
     * Sets the submit button's delegate flag
     *
     * @param enabled   Flag (True: a submission is pending)
     * */
    private void setSubmitEnabled(boolean enabled)
    {
        // Does nothing when no submission page exists.
        final Question question = findQuestion(QuestionType.SUBMISSION);
        if (question != null)
        {
            ComponentFactory.setDelegateFlag(question.getSubmissionPage().getSubmitButton(), enabled);
        }
    }

    /**
     * Find a question by its type
     *
     * @param questionType   Question type (ex.: FIRST_SCORER)
     * @return  Question (null if not found)
     * */
    private Question findQuestion(final QuestionType questionType)
    {
        // Returns the first match in page order. With several pages of one type, such as
        // GENERIC_MULTI_CHOICES, only the earliest is found, so callers use it for types that
        // appear once.
        return (Question) Stream.of(ListUtils.safeList(getContainer().getPages()))
                                      .filter(question -> isQuestionType(questionType, (Question) question))
                                      .findFirst()
                                      .orElse(null);
    }

    // --------------------------------------------------- QUESTIONS, CARDS & ACTIONS ---------------------------------------------------

    /**
     * @param predictorData Predictor data
     * @return Header card
     * */
    private ClubCard createHeaderCard(final PredictorBase predictorData)
    {
        // Builds a formatter from the localized long date pattern; a missing start date leaves an
        // empty title.
        final DateFormatter dateFormatter = this.dateFormatter.createDefaultFormatter(resources.getString(DATE_FORMAT_LONG_NO_DAY));
        final String eventDate = predictorData.getGame().getStartDate() != null ? dateFormatter.format(predictorData.getGame()
                                                                                                         .getStartDate()) : "";
        final PredictorBanner predictorBanner = predictorData.getBanner();
        // Fallback description used when the banner is missing or its text is empty.
        final String naText = resources.getString(PREDICTOR_INTRO_TEXT, "20");

        // Stored responses switch the start button from the start label to the see label.
        final boolean filledOut = (predictorData.getResponses() != null);

        // Both logo sources use the same locale and size; homeFirst decides which side shows
        // which.
        final ImageSource unknownLogo = ComponentFactory.createNamedTeamLogo(TeamHelper.getDefaultLogoName(),
                                                                        LocaleUtils.isFrenchRegion(resources),
                                                                        false,
                                                                        IconSize.DEFAULT);
        final ImageSource remoteLogo = ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(predictorData.getTeamName()),
                                                                       LocaleUtils.isFrenchRegion(resources),
                                                                       false,
                                                                       IconSize.DEFAULT);

        // homeFirst must already be set by handleDataLoaded here. A banner without an image URL
        // gets an empty remote image instead of the placeholder-backed one.
        return ClubCardImpl.builder()
                           .setClub1909Points(ComponentFactory.createBalanceRow(resources, "20"))
                           .setInfoButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_CHALLENGE_INFO,
                                                                              createInfoDialogAction()))
                           .setTitle(ComponentFactory.createTextStyle(eventDate.toUpperCase()))
                           .setHomeTeamLogo(homeFirst ? unknownLogo : remoteLogo)
                           .setVsLabel(ComponentFactory.createTextStyle(resources.getString(VERSUS)))
                           .setAwayTeamLogo(homeFirst ? remoteLogo : unknownLogo)
                           .setDescription(ComponentFactory.createTextStyle(predictorBanner != null && StringUtils.isNotEmpty(predictorBanner.getText()) ?
                                   predictorBanner.getText() :
                                   naText))
                           .setStartButton(ComponentFactory.createNamedButtonAction(resources.getString(filledOut ?
                                                                                           CHALLENGES_PREDICTOR_ACTION_SEE :
                                                                                           PREDICTOR_START_BUTTON).toUpperCase(),
                                                                       createInfoAction()))
                           .setBannerImage(predictorBanner != null && StringUtils.isNotEmpty(predictorBanner.getImageUrl()) ?
                                   ComponentFactory.createRemoteImageNamed(
                                       predictorBanner.getImageUrl(),
                                       ImageResource.PLACEHOLDER_ARTICLE_SMALL) :
                                   ComponentFactory.createRemoteImage())
                           .setButtonDark(false)
                           .build();
    }

    /**
     * @param predictorData Predictor data
     * @param roster        Players roster
     * @return The first goal scorer question card
     * */
    private PlayersView createScorerQuestion(final PredictorBase predictorData,
                                                final PlayerRoster roster)
    {
        final PredictorResponsesBase predictorResponses = predictorData.getResponses();
        // Null when nothing was stored, and then no choice matches.
        final String responseFirstGoal = predictorResponses != null ? predictorResponses.getFirstGoal() : null;

        // Example: with choices A, B and the no-goal row, a stored value equal to B's backend
        // value gives index 1; the first match wins.
        final IntPair<PlayerData> selectedIndexItem = Stream.of(buildChoices(predictorData, roster))
                                                                      .findIndexed((position, player) -> matchesChoice(responseFirstGoal, position, player))
                                                                      .orElse(null);

        final PlayersView question;
        // The index was found on a separate list built from the same inputs; both calls map
        // players in input order, so the positions line up. This presenter is passed as the scorer
        // page's listener.
        question = new ScorerHelper(resources.getString(PREDICTOR_FIRST_SCORER_QUESTION),
                                         buildChoices(predictorData, roster),
                                         selectedIndexItem != null ? selectedIndexItem.getFirst() : null,
                                         predictorData.isOpenUnanswered(),
                                         this);

        return question;
    }

    private List<PlayerData> buildChoices(PredictorBase predictorData, PlayerRoster roster)
    {
        // A null player list becomes empty, which leaves only the no-goal row.
        final List<PlayerInfo> input = ListUtils.orEmpty(predictorData.getGame().getPlayerInfos());

        // Players the roster does not know map to null and are dropped, so the list can be shorter
        // than the input.
        final List<PlayerData> playersFiltered = Stream.of(input)
                                                             .map(playerChoice -> toChoice(roster, playerChoice))
                                                             .withoutNulls()
                                                             .toList();

        // One extra slot for the no-goal row, which is always last.
        final List<PlayerData> choices = new ArrayList<>(playersFiltered.size() + 1);
        choices.addAll(playersFiltered);

        // Last choice = None
        choices.add(PlayerDataImpl.builder()
                                   .withNumber("none")
                                   .withName(resources.getString(PREDICTOR_NO_GOAL))
                                   .withBackendValue("")
                                   .withImageUrl(null)
                                   .withPlayer(false)
                                   .build());
        return choices;
    }

    private static PlayerData toChoice(PlayerRoster roster, PlayerInfo playerChoice)
    {
        // The roster lookup uses the player id as text.
        final Player2 player = roster.findPlayerByTrackingId(String.valueOf(playerChoice.id()));

        // The row's number field takes the PlayerInfo name, the name field the roster last name,
        // and the backend value, which submission sends, the roster number as text. An empty
        // headshot URL becomes null.
        return player != null ? PlayerDataImpl.builder()
                                               .withNumber(playerChoice.name())
                                               .withName(player.getLastName())
                                               .withBackendValue(player.getNumberInString())
                                               .withImageUrl(StringUtils.emptyToNull(player.getHeadShotCutImageUrl()))
                                               .withPlayer(true)
                                               .build() : null;
    }

    private static boolean matchesChoice(String responseFirstGoal, int index, PlayerData choice)
    {
        // Ignores the index. Because equals is called on the choice's value, a null stored
        // response matches nothing.
        return choice.getBackendValue().equals(responseFirstGoal);
    }

    /**
     * @param predictorData Predictor data
     * @return The game outcome question card
     * */
    private ChoiceQuestion createOutcomeQuestion(final PredictorBase predictorData)
    {
        final PredictorResponsesBase predictorResponses = predictorData.getResponses();
        // The stored value is used directly as the choice index, the same index that
        // buildSubmission sends back.
        final Integer selectedIndex = predictorResponses != null ? predictorResponses.getGameEnd() : null;
        final List<String> choices = new ArrayList<>();

        choices.add(resources.getString(PREDICTOR_GAME_OUTCOME_CHOICE1));
        choices.add(resources.getString(PREDICTOR_GAME_OUTCOME_CHOICE2));
        // Three choices, indexes 0 to 2.
        choices.add(resources.getString(PREDICTOR_GAME_OUTCOME_CHOICE3));

        final ChoiceListModel question = new ChoiceListModel(resources.getString(PREDICTOR_GAME_OUTCOME_QUESTION),
                                                              choices,
                                                              selectedIndex,
                                                              predictorData.isOpenUnanswered());

        // Every choice list built here and below is attached to this presenter.
        question.attachView(this);

        return question;
    }

    /**
     * @param predictorData Predictor data
     * @return The saves question card
     * */
    private ChoiceQuestion createSavesQuestion(final PredictorBase predictorData)
    {
        final PredictorResponsesBase predictorResponses = predictorData.getResponses();
        final Integer selectedIndex = predictorResponses != null ? predictorResponses.getGoalieStop() : null;
        final List<String> choices = new ArrayList<>();

        // Seven ranges with indexes 0 to 6; the index, not the label, is stored and sent.
        choices.add("0-19");
        choices.add("20-24");
        choices.add("25-29");
        choices.add("30-34");
        choices.add("35-39");
        choices.add("40-44");
        choices.add("45+");

        final ChoiceListModel question = new ChoiceListModel(resources.getString(PREDICTOR_NUMBER_OF_SAVES_QUESTION),
                                                              choices,
                                                              selectedIndex,
                                                              predictorData.isOpenUnanswered());

        question.attachView(this);

        return question;
    }

    /**
     * @param title         Question title
     * @param canEdit       Flag (True: is editable)
     * @param selectedIndex Initial selected choice (Null if nothing)
     * @return A yes/no question card
     * */
    private ChoiceQuestion createYesNoQuestion(final String title,
                                               final boolean canEdit,
                                               final Integer selectedIndex)
    {
        final List<String> choices = new ArrayList<>();

        // Index 0 is the yes label and 1 is the no label; parseYesNo and formatYesNo convert
        // between the stored answers and these indexes.
        choices.add(resources.getString(GENERIC_YES));
        choices.add(resources.getString(GENERIC_NO));

        final ChoiceListModel question = new ChoiceListModel(title,
                                                              choices,
                                                              selectedIndex,
                                                              canEdit);

        question.attachView(this);

        return question;
    }

    /**
     * @param title         Question title
     * @param canEdit       Flag (True: is editable)
     * @param selectedIndex Initial selected choice (Null if nothing)
     * @return A numeric question card
     * */
    private ChoiceQuestion createNumericQuestion(final String title,
                                                 final boolean canEdit,
                                                 final Integer selectedIndex)
    {
        final List<String> choices = new ArrayList<>();

        // Five choices with indexes 0 to 4; the last one is a localized label, not a number.
        choices.add("0");
        choices.add("1");
        choices.add("2");
        choices.add("3");
        choices.add(resources.getString(PREDICTOR_NUMERIC_LAST_CHOICE));

        final ChoiceListModel question = new ChoiceListModel(title,
                                                              choices,
                                                              selectedIndex,
                                                              canEdit);

        question.attachView(this);

        return question;
    }

    /**
     * @param predictorData Predictor data
     * @return The score prediction question
     * */
    private TeamScorePage createScoreQuestion(final PredictorBase predictorData)
    {
        final PredictorResponsesBase predictorResponses = predictorData.getResponses();
        final ImageSource unknownLogo = ComponentFactory.createNamedTeamLogo(TeamHelper.getDefaultLogoName(),
                                                                        LocaleUtils.isFrenchRegion(resources),
                                                                        false,
                                                                        IconSize.DEFAULT);
        final ImageSource remoteLogo = ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(predictorData.getTeamName()),
                                                                       LocaleUtils.isFrenchRegion(resources),
                                                                       false,
                                                                       IconSize.DEFAULT);
        final int homeScore;
        final int awayScore;

        if (predictorResponses != null)
        {
            // Inverse of buildSubmission's swap: with homeFirst true the home picker shows the
            // scoreMtl value, otherwise the scoreOpp value.
            homeScore = homeFirst ? predictorResponses.getScoreMtl() : predictorResponses.getScoreOpp();
            awayScore = homeFirst ? predictorResponses.getScoreOpp() : predictorResponses.getScoreMtl();
        }
        else
        {
            // With no stored answers both pickers start at 0, which countAnswered already treats
            // as answered.
            awayScore = homeScore = 0;
        }

        // Only the home picker gets the listener that calls notifyChanged; the away picker has
        // none.
        return TeamScorePageModel.newBuilder()
                                 .setTitle(ComponentFactory.createTextStyle(resources.getString(PREDICTOR_SCORE_QUESTION).toUpperCase()))
                                 .setHomeTeamLogo(homeFirst ? unknownLogo : remoteLogo)
                                 .setAwayTeamLogo(homeFirst ? remoteLogo : unknownLogo)
                                 .setHomeTeamScorePicker(createScoreSelector(true, predictorData.isOpenUnanswered(), homeScore))
                                 .setAwayTeamScorePicker(createScoreSelector(false, predictorData.isOpenUnanswered(), awayScore))
                                 .build();
    }

    private TabsView createScoreSelector(final boolean triggersRefresh,
                                         final boolean canEdit,
                                         final int selectedIndex)
    {
        // The starting index is the score itself; the tabs cover 0 to 10, so an index matches a
        // score only in that range.
        final SelectableTabs tabView = new SelectableTabs(selectedIndex);
        final List<String> choices = new ArrayList<>();

        // Eleven tabs, labelled 0 through 10.
        for (int tab = 0; tab <= 10; ++tab)
        {
            choices.add(String.valueOf(tab));
        }

        if (triggersRefresh)
        {
            tabView.setListener(this);
        }

        tabView.updateButtons(choices);
        // Disabled when the predictor no longer accepts answers.
        tabView.setEnabled(canEdit);

        return tabView;
    }

    /**
     * @return The footer card
     * */
    private MatchCard createFooterCard(final PredictorBase predictorData)
    {
        final ImageSource unknownLogo = ComponentFactory.createNamedTeamLogo(TeamHelper.getDefaultLogoName(),
                                                                        LocaleUtils.isFrenchRegion(resources),
                                                                        false,
                                                                        IconSize.DEFAULT);
        final ImageSource remoteLogo = ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(predictorData.getTeamName()),
                                                                       LocaleUtils.isFrenchRegion(resources),
                                                                       false,
                                                                       IconSize.DEFAULT);

        // Reads home-first from the game instead of the homeFirst field; both hold the same value
        // after handleDataLoaded. The counts passed to the submit button run before buildQuestions
        // installs the new pages, so they see the previous list, and updateSubmitPage, called
        // right after, resets the button from the real pages.
        return MatchCardImpl.builder()
                            .setHomeTeamLogo(predictorData.getGame().isHomeFirst() ? unknownLogo : remoteLogo)
                            .setVsLabel(ComponentFactory.createTextStyle(resources.getString(VERSUS)))
                            .setAwayTeamLogo(predictorData.getGame().isHomeFirst() ? remoteLogo : unknownLogo)
                            .setErrorIcon(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_COMMON_ALERT))
                            .setTitle(ComponentFactory.createTextStyle(resources.getString(CHALLENGES_PREDICTOR_LAST_STEP).toUpperCase()))
                            .setDescription(ComponentFactory.createTextStyle(resources.getString(PREDICTOR_SUBMIT_PAGE_DESCRIPTION_ERROR)))
                            .setSubmitButton(ComponentFactory.createRowFull(resources.getString(PREDICTOR_SUBMIT_BUTTON).toUpperCase(),
                                                              false,
                                                              canSubmit && countAnswered() == countRequired(),
                                                              createSubmitAction()))
                            .setButtonDark(false)
                            .setScore(ComponentFactory.createDefaultTextStyle())
                            .build();
    }

    @Override
    public void notifyChanged(TabsView tab)
    {
        // Called by the home score picker: dismisses whatever the view shows, then refreshes the
        // submission page without marking it submitted.
        final QuizView view = viewRef.get();
        if (view != null)
        {
            view.dismiss();
        }
        updateSubmitPage(false);
    }

    @Override
    public void onShown()
    {
    }

    @Override
    public void onPrimaryAction()
    {
        final QuizView view = viewRef.get();

        // Needs both a bound view and a locked page.
        if ((view != null) && (lockedQuestion != null))
        {
            // Asks the view to show the string looked up for the locked-question ad unit key, then
            // flags the unlock button until onClose or onMessage clears it.
            view.showText(resources.getString(AD_UNIT_ID_PREDICTOR_LOCKED_QUESTION));

            ComponentFactory.setDelegateFlag(lockedQuestion.getLockedQuestion().getUnlockQuestion().getSubmitButton(),
                                             true);
        }
    }

    @Override
    public void onSecondaryAction()
    {
        final QuizView view = viewRef.get();

        if (view == null)
        {
            return;
        }

        // Only dismisses; no page state changes.
        view.dismiss();
    }

    /**
     * @return Action that closes the dialog
     * */
    private Action createCloseDialogAction()
    {
        // The action holds this presenter as its receiver and forwards to closeDialog, which ends
        // the page the same way closePage does.
        return new CallbackAction<PredictorQuestionsPresenter>(this)
        {
            @Override
            protected void perform(PredictorQuestionsPresenter receiver)
            {
                receiver.closeDialog();
            }
        };
    }

    /**
     * @return Action that opens the info description dialog
     * */
    private Action createInfoDialogAction()
    {
        return new CallbackAction<PredictorQuestionsPresenter>(this)
        {
            @Override
            protected void perform(PredictorQuestionsPresenter receiver)
            {
                // Reads the view through the receiver when the action runs, so whichever view is
                // bound at that moment is used.
                final QuizView view = receiver.viewRef.get();
                if (view != null)
                {
                    view.showPlayer(SimpleDialog.createParams(GENERIC_RULES, PREDICTOR_INFO_DIALOG_CONTENT));
                }
            }
        };
    }

    /**
     * @return Action that closes the view
     * */
    private Action createClosePageAction()
    {
        // updateSubmitPage installs this on the submission button only once the form counts as
        // submitted.
        return new CallbackAction<PredictorQuestionsPresenter>(this)
        {
            @Override
            protected void perform(PredictorQuestionsPresenter receiver)
            {
                receiver.closePage();
            }
        };
    }

    /**
     * @return Action that starts the predictor
     * */
    private Action createInfoAction()
    {
        // The header's start button only calls view.dismiss, which is also the first step of
        // onDismiss and notifyChanged.
        return new CallbackAction<PredictorQuestionsPresenter>(this)
        {
            @Override
            protected void perform(PredictorQuestionsPresenter receiver)
            {
                final QuizView view = receiver.viewRef.get();
                if (view != null)
                {
                    view.dismiss();
                }
            }
        };
    }

    /**
     * Closes the page
     * */
    private void closePage()
    {
        final QuizView view = viewRef.get();
        if (view == null)
        {
            return;
        }

        // Finishes with a dismiss trigger; does nothing once the view is gone.
        view.finishWithRoute(AnalyticsEventTrigger.dismiss());
    }

    /**
     * Closes the dialog
     * */
    private void closeDialog()
    {
        final QuizView view = viewRef.get();
        if (view == null)
        {
            return;
        }

        // Same ending as closePage, reached from the title bar's close button.
        view.finishWithRoute(AnalyticsEventTrigger.dismiss());
    }

    /**
     * @return Action that submits the predictor prediction
     * */
    private Action createSubmitAction()
    {
        // Installed on the footer at build time and again by updateSubmitPage; each press runs
        // submitAnswers, which flags the button while the request is pending.
        return new CallbackAction<PredictorQuestionsPresenter>(this)
        {
            @Override
            protected void perform(PredictorQuestionsPresenter receiver)
            {
                receiver.submitAnswers();
            }
        };
    }

    /**
     * Builds the input choices for the locked question
     *
     * @param lockedQuestionInfo    Locked question data
     * @return  List of choices
     * */
    private List<String> getFirstScorerChoices(LockedQuestion lockedQuestionInfo)
    {
        // Returns the titles of the locked question's choices in their given order, so an index
        // into this list matches the index stored and sent as question 6.
        return Stream.of(lockedQuestionInfo.getChoices())
                           .map(choice -> ((LockedQuestionChoice) choice).getTitle())
                           .toList();
    }

    /**
     * Builds the locked question model
     *
     * @param title    Title
     * @param items    Array of possible choices
     * @param canEdit   Flag (True: is editable)
     * @param initialChoice Initial selected choice (Null if nothing)
     * */
    private QuestionViewModel createLockedQuestion(String title,
                                                   List<String> items,
                                                   boolean canEdit,
                                                   Integer initialChoice)
    {
        final LockedQuestionContext context = LockedQuestionContext.builder()
                                                                   .question(title)
                                                                   .choices(items)
                                                                   .enabled(canEdit)
                                                                   .selectedIndex(initialChoice)
                                                                   .build();

        // The injector builds the view model from the context; the cast requires the created
        // object to be a LockedQuestionPresenter.
        final LockedQuestionPresenter question = (LockedQuestionPresenter) injector.create(QuestionViewModel.class,
                                                                                            context);

        // Registers this presenter as the locked question's listener.
        question.setListener(this);

        return question;
    }

    /**
     * @param questionType  Type of question being searched for
     * @param question      Question
     * @return True: Question is of the given type
     * */
    private static boolean isQuestionType(final QuestionType questionType, final Question question)
    {
        return question.getType() == questionType;
    }

    /**
     * Casts to the model class to reach setEnabled; any other SelectableRow implementation throws
     * ClassCastException.
     */
    private static void disableQuestion(final SelectableRow question)
    {
        ((SelectableRowModel) question).setEnabled(false);
    }

    /**
     * Casts to the implementation class to reach setEnabled; any other ButtonViewModel
     * implementation throws ClassCastException.
     */
    private static void setFalseFor(ButtonViewModel button)
    {
        ((ButtonViewModelImpl) button).setEnabled(false);
    }
}
