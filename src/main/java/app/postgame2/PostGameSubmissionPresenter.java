/*
 * Runs a post-game quiz dialog. Once bound from a route that carries an account id and a feed
 * section, it waits for the first post-game data from that account's source. It then builds the
 * rows in this order: an info card, one choice row per question sorted by rank (a locked, ad-gated
 * row for rank 6), and a submit card. The submit card's state follows how many countable rows have
 * a selection. Submitting turns the selections into a request with 1-based answers, sends it, and
 * pushes the returned data back into the source before the card switches to a score and a close
 * button. The dialog is held through a weak reference, so each action does nothing once it is
 * gone.
 */
package app.postgame2;

import app.model.ChoiceListModel;
import app.model.ChoiceQuestion;
import app.model.ClubCard;
import app.model.ClubCardImpl;
import app.model.MatchCard;
import app.model.MatchCardImpl;
import app.model.LockedQuestionContext;
import app.model.LockedQuestionListener;
import app.model.QuestionViewModel;
import app.model.LockedQuestionPresenter;
import app.model.Dismissable;
import app.model.BaseChoiceQuestion;
import app.model.PromoCardImpl;
import app.model.detail.SimpleDialog;
import app.challenges.FeedSection;
import app.constants.LocalizedStringKey;
import app.analytics2.AnalyticsEvents;
import app.tracking3.AnalyticsTracker;
import app.repository.ResourceFactory;
import app.auth2.PostGameRepository;
import app.deeplink2.DateFormatter;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.LocaleUtils;
import app.postgame3.PostGameBase;
import app.postgame3.BannerData;
import app.postgame3.PostGameQuestions;
import app.postgame3.PostGameResponses;
import app.postgame3.PostGameRequest;
import app.postgame3.RequestModel;
import app.postgame3.ResponsesModel;
import app.route.Route;
import app.indicator.ButtonViewModel;
import app.indicator.ButtonViewModelImpl;
import app.operation.DefaultResultApi;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import te.ComponentFactory;
import app.button.IconSize;
import app.button.ImageSource;
import app.button.Outcome;
import app.button.ResultHandler;
import app.recycler.TeamHelper;
import id.ImageResource;

import analytics.AnalyticsEventTrigger;
import action.Action;
import action.CallbackAction;
import util.ListUtils;
import util.StringUtils;
import com.annimon.stream.Stream;
import tabs.SelectionListener;
import tabs.TabsView;
import ref.WeakRef;
import localization.LocalizedStringSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostGameSubmissionPresenter extends BaseDialogViewModel implements Dismissable, SelectionListener, LockedQuestionListener {

    /**
     * Copied from isOpenForResponses when data is shown; the submit button is enabled only while
     * this is true and every countable row has a selection.
     */
    private boolean isSubmitEnabled = false;

    private String ticketmasterAccountId;
    /**
     * Set from the questions' id when data is shown; sent as the response id and reported in the
     * ad analytics events.
     */
    private int questionId;
    //Active challenge dialog in the stack.
    private WeakRef dialogRef = new WeakRef();

    /**
     * Taken from the questions' isHome flag; it decides which logo goes on which side of both the
     * info card and the submit card.
     */
    private boolean isLeftSide;

    /**
     * Parsed from the route in initFromParams and reported when the quiz is opened.
     */
    private FeedSection source;

    /**
     * The rank-6 presenter created in createItemRow; it stays null until data is shown, so the ad
     * callbacks and onPrimaryAction return early before then.
     */
    private QuestionViewModel lockedQuestion;

    /**
     * True when the stored responses hold a nonzero sixth answer or once an ad finishes its
     * minimum view time; only then does the locked row count toward getTotalCount.
     */
    private boolean hasAnswers;

    private final LocalizedStringSource strings;
    private final AnalyticsTracker analytics;
    private final ResourceFactory challengeRepository;
    private final PostGameRepository submissionService;
    private final DateFormatter dateFormatter;
    private final ComponentFactory componentFactory;

    /**
     * Given to observeOn in loadResults, so the submission result is handled on this scheduler.
     */
    private final NotificationViewModel scheduler;
    /**
     * Package-private and built by SubmissionPresenterProvider; it only stores the dependencies,
     * and no work starts until onBind.
     */
    PostGameSubmissionPresenter(LocalizedStringSource strings,
                                AnalyticsTracker analytics,
                                ResourceFactory challengeRepository,
                                PostGameRepository submissionService,
                                DateFormatter dateFormatter,
                                ComponentFactory componentFactory,
                                NotificationViewModel scheduler) {

        this.strings = strings;
        this.analytics = analytics;
        this.challengeRepository = challengeRepository;
        this.submissionService = submissionService;
        this.dateFormatter = dateFormatter;
        this.componentFactory = componentFactory;
        this.scheduler = scheduler;
    }

    @Override
    public void onAdError(final String adID) {
        if (lockedQuestion == null) return; // cannot track without the question
        // Clears the flag that onPrimaryAction set on the unlock button before the error message
        // is shown.
        ComponentFactory.setDelegateFlag(lockedQuestion.getUnlockQuestion().getSubmitButton(), false);
        showError(strings.getString(LocalizedStringKey.POST_GAME_LOCKED_QUESTION_PARTICIPATE_ERROR_TITLE), strings.getString(LocalizedStringKey.POST_GAME_LOCKED_QUESTION_ERROR_NO_AD_AVAILABLE));
        analytics.track(AnalyticsEvents.postGamePrerollError(String.valueOf(questionId), adID));
    }

    @Override
    public void onAdCompleted(boolean hasCompletedMinimumViewTime) {
        if (lockedQuestion == null) return; // cannot track without the question
        analytics.track(AnalyticsEvents.postGamePrerollCompleted(String.valueOf(questionId), hasCompletedMinimumViewTime));
        // Only a view that reaches the minimum time unlocks the question: the prompt is marked
        // answered, the question is unhidden, and hasAnswers makes the locked row count.
        // refreshButtons(null) then recounts with the button in submit mode.
        if (hasCompletedMinimumViewTime) {
            ((PromoCardImpl) lockedQuestion.getUnlockQuestion()).setAnswered(Boolean.TRUE);
            ((BaseChoiceQuestion) lockedQuestion.getQuestion()).setHidden(Boolean.FALSE);
            hasAnswers = true;
            refreshButtons(null);
        }
    }

    @Override
    public void onAdStarted() {
        if (lockedQuestion == null) return; // cannot track without the question
        // Clears the flag that onPrimaryAction set on the unlock button once playback begins.
        ComponentFactory.setDelegateFlag(lockedQuestion.getUnlockQuestion().getSubmitButton(), false);
        analytics.track(AnalyticsEvents.postGamePrerollStarted(String.valueOf(questionId)));
    }

    @Override
    public void onAdCancelled() {
    }

    @Override
    public void onAdHidden() {
    }

    @Override
    public void onParamsUpdated(Route params) {
    }

    @Override
    public boolean consumesBackPress() {
        // Back presses are never consumed, so the host handles them.
        return false;
    }

    /**
     * Opens the rules dialog on the attached dialog; it does nothing if the dialog has been
     * collected.
     */
    private Action createInfoAction(){
        return new CallbackAction<PostGameSubmissionPresenter>(this) {
            @Override
            protected void invoke(PostGameSubmissionPresenter viewModel) {
                SubmissionDialog dialog = (SubmissionDialog) viewModel.dialogRef.get();
                if(dialog != null){
                    dialog.showDialog(SimpleDialog.createParams(LocalizedStringKey.GENERIC_RULES, LocalizedStringKey.POST_GAME_INFO_DIALOG_CONTENT));
                }
            }
        };
    }

    /**
     * Writes the same two keys that initFromParams reads, so the names must match. The source is
     * stored by enum name and must be non-null.
     */
    public static Route buildSubmitParams(String ticketmasterAccountId, FeedSection source) {
        Route params = new Route();
        params.addParam("ticketmasterAccountId", ticketmasterAccountId);
        params.addParam("source", source.name());
        return params;
    }

    public void initFromParams(Route params) {
        ticketmasterAccountId = params.getParam("ticketmasterAccountId");
        // valueOf throws if the stored name is missing or is not a FeedSection constant.
        source = FeedSection.valueOf(params.getParam("source"));
        // Installs an empty container first, so item lookups find nothing until the data arrives.
        // It then sets the uppercased title, the close button and the background.
        updateProperties()
            .container(buildDialogStyle())
            .title(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGES_POST_GAME_TITLE_SINGLE_LINE).toUpperCase()))
            .backButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE, createCloseAction()))
            .background(ComponentFactory.createResourceImageFromIcon(ImageResource.CHALLENGES_POST_GAME_BACKGROUND_BIG))
            .apply();
        // Must follow the container setup, because showPostGameData casts the container to
        // DialogStyleImpl and replaces its items.
        observeChallengeData();
    }

    /**
     * An empty item list makes findSubmissionItem return null, so refreshButtons and
     * setLoadingState do nothing until the rows are built.
     */
    private DialogStyle buildDialogStyle() {
        return DialogStyleImpl.builder()
            .items(Collections.<VideoSettings>emptyList())
            .build();
    }

    @Override
    public void onBind(Object properties) {
        // The bound properties are expected to be a Route, such as one made by buildSubmitParams;
        // anything else fails the cast.
        initFromParams((Route) properties);
    }

    public void attachDialog(SubmissionDialog dialog) {
        // Each attach replaces the weak reference, so only the most recently attached dialog
        // receives messages.
        this.dialogRef = new WeakRef(dialog);
    }

    private VideoSettings findSubmissionItem() {
        // Returns the first SUBMISSION row, or null; nullSafe covers a container whose item list
        // is null.
        return Stream.of(ListUtils.nullSafe(getContainer().getItems()))
                .filter(PostGameSubmissionPresenter::isSubmissionItem)
                .findFirst()
                .orElse(null);
    }

    private Action createCloseAction() {
        return new CallbackAction<PostGameSubmissionPresenter>(this) {
            @Override
            protected void invoke(PostGameSubmissionPresenter viewModel) {
                viewModel.dismissDialog();
            }
        };
    }

    @Override
    public void onSecondaryAction() {
        // Dismisses the attached dialog, if any.
        SubmissionDialog dialog = (SubmissionDialog) dialogRef.get();
        if(dialog == null) return;
        dialog.dismiss();
    }

    @Override
    public void onPrimaryAction() {
        SubmissionDialog dialog = (SubmissionDialog) dialogRef.get();
        // Both the dialog and the locked question are needed. The ad is shown with a localized ad
        // unit id, and the unlock button is flagged until an ad callback clears the flag.
        if (dialog != null && lockedQuestion != null) {
            dialog.showAd(strings.getString(LocalizedStringKey.AD_UNIT_ID_POST_GAME_LOCKED_QUESTION));
            ComponentFactory.setDelegateFlag(lockedQuestion.getUnlockQuestion().getSubmitButton(), true);
        }
    }

    @Override
    public void onDismiss() {
        SubmissionDialog dialog = (SubmissionDialog) dialogRef.get();
        if(dialog != null){
            dialog.dismiss();
        }
        // After the dialog is dismissed, the submit card is recomputed in submit mode.
        refreshButtons(null);
    }

    @Override
    public void notifyChanged(TabsView view) {
        // Any selection change recounts the answered rows, so the submit button becomes enabled as
        // soon as every countable row is answered.
        refreshButtons(null);
    }


    private static boolean isSubmissionItem(VideoSettings item) {
        return item.getType() == ItemType.SUBMISSION;
    }

    /**
     * Toggles the submit button's delegate flag, which loadResults raises and refreshButtons
     * lowers; it does nothing without a submission row.
     */
    private void setLoadingState(boolean value) {
        VideoSettings item = findSubmissionItem();
        if(item != null){
            ComponentFactory.setDelegateFlag(item.getSubmission().getSubmitButton(), value);
        }
    }

    /**
     * Switches the submit card to its result display. The score reads the response total over the
     * countable rows, for example "4/6" with a total of 4 and six countable rows. It is skipped
     * when there is no submission row or no responses.
     */
    private void showScoreState(PostGameBase result) {
        final VideoSettings item = findSubmissionItem();
        final PostGameResponses responses = result.getResponses();
        if(item != null && responses != null){
            ComponentFactory.setTextFlag(item.getSubmission().getScore(), false);
            ComponentFactory.setImageFlag(item.getSubmission().getErrorIcon(), true);
            ComponentFactory.setImageFlag(item.getSubmission().getHomeTeamLogo(), true);
            ComponentFactory.setTextFlag(item.getSubmission().getVsLabel(), true);
            ComponentFactory.setImageFlag(item.getSubmission().getAwayTeamLogo(), true);
            ComponentFactory.setTextValue(item.getSubmission().getScore(), responses.getTotal() + "/" + getTotalCount());
            ComponentFactory.setTextValue(item.getSubmission().getTitle(), strings.getString(LocalizedStringKey.POST_GAME_SCORE_TITLE));
            ComponentFactory.setTextValue(item.getSubmission().getDescription(), strings.getString(LocalizedStringKey.POST_GAME_SCORE_DESCRIPTION));
        }
    }

    /**
     * Has two modes. A result with responses gives a close button plus the score; any other
     * result, including null, gives the submit button, which is enabled only when submission is
     * open and complete.
     */
    private void refreshButtons(PostGameBase result) {
        VideoSettings item = findSubmissionItem();
        if(item == null) return;

        final long total = getSelectedTotal();
        final long count = getTotalCount();
        // Example: five choice rows all answered and the locked row still locked gives 5 == 5, so
        // it is complete. After an unlock with no locked selection it gives 5 against 6, so it is
        // incomplete.
        boolean isComplete = total == count;
        // The logo and label flags follow !isComplete and the error icon follows isComplete, so
        // the two sets always switch together.
        ComponentFactory.setImageFlag(item.getSubmission().getHomeTeamLogo(), !isComplete);
        ComponentFactory.setTextFlag(item.getSubmission().getVsLabel(), !isComplete);
        ComponentFactory.setImageFlag(item.getSubmission().getAwayTeamLogo(), !isComplete);
        ComponentFactory.setImageFlag(item.getSubmission().getErrorIcon(), isComplete);

        ComponentFactory.setTextValue(item.getSubmission().getDescription(), strings.getString(isComplete ?
                LocalizedStringKey.POST_GAME_SUBMIT_PAGE_DESCRIPTION : LocalizedStringKey.POST_GAME_SUBMIT_PAGE_DESCRIPTION_ERROR));
        // Lowers the loading flag raised by loadResults before the button is rewired.
        ComponentFactory.setDelegateFlag(item.getSubmission().getSubmitButton(), false);


        // Close mode: the button is relabelled, its handler becomes a dismissal, and it is enabled
        // unconditionally.
        if(result != null && result.getResponses() != null) {
            ComponentFactory.setLabelOnly(item.getSubmission().getSubmitButton(), strings.getString(LocalizedStringKey.GENERIC_CLOSE).toUpperCase());
            ComponentFactory.setHandler(item.getSubmission().getSubmitButton(), createDismissAction());
            ComponentFactory.setFlagOnly(item.getSubmission().getSubmitButton(), true);
            showScoreState(result);
        }
        else {
            // Submit mode: the handler is replaced on every refresh, so a button that was in close
            // mode returns to submitting.
            ComponentFactory.setHandler(item.getSubmission().getSubmitButton(), createSubmitAction());
            ComponentFactory.setLabelOnly(item.getSubmission().getSubmitButton(), strings.getString(LocalizedStringKey.POST_GAME_SUBMIT_BUTTON).toUpperCase());
            ComponentFactory.setFlagOnly(item.getSubmission().getSubmitButton(), isSubmitEnabled && isComplete);
        }
    }

    private Action createDismissAction() {
        return new CallbackAction<PostGameSubmissionPresenter>(this) {
            @Override
            protected void invoke(PostGameSubmissionPresenter viewModel) {
                viewModel.dismissDialogQuietly();
            }
        };
    }

    private Action createSubmitAction() {
        return new CallbackAction<PostGameSubmissionPresenter>(this) {
            @Override
            protected void invoke(PostGameSubmissionPresenter viewModel) {
                viewModel.loadResults();
            }
        };
    }

    /**
     * Raises the loading flag, then sends the current selections. The handler is tied to the
     * presenter's lifecycle and routes the result to handleLoadResult on the scheduler.
     */
    private void loadResults() {
        setLoadingState(true);
        submissionService.fetchQuizForGame(buildLoadRequest())
            .observeOn(scheduler)
            .subscribe(new ValidatedPairEventHandler<DefaultResultApi, PostGameSubmissionPresenter>(getLifecycle(), this) {
                @Override
                protected void handleValidated(DefaultResultApi first, PostGameSubmissionPresenter second) {
                    handleEvent(first, second);
                }

                private void handleEvent(DefaultResultApi result, PostGameSubmissionPresenter eventSource) {
                    eventSource.handleLoadResult(result);
                }
            });
    }


    /**
     * Stored answers are 1-based and rows are 0-based; for example, position 1 with question2
     * equal to 3 selects index 2. Positions above 5, or no stored responses, leave no selection.
     */
    private ChoiceQuestion buildChoiceRow(PostGameQuestions.Question question,
                                          int position,
                                          PostGameBase result) {
        final PostGameResponses currentResponse = result.getResponses();
        Integer selectedIndex = null;
        if (currentResponse != null) {
            if (position == 0) {
                selectedIndex = currentResponse.getQuestion1() - 1;
            } else if (position == 1) {
                selectedIndex = currentResponse.getQuestion2() - 1;
            } else if (position == 2) {
                selectedIndex = currentResponse.getQuestion3() - 1;
            } else if (position == 3) {
                selectedIndex = currentResponse.getQuestion4() - 1;
            } else if (position == 4) {
                selectedIndex = currentResponse.getQuestion5() - 1;
            } else if (position == 5) {
                selectedIndex = currentResponse.getQuestion6() - 1;
            }

        }
        // The row accepts input only while the quiz is open for responses.
        ChoiceListModel row = new ChoiceListModel(
                question.getTitle(),
                collectOptionIds(question),
                selectedIndex,
                result.isOpenForResponses());

        // Registers this presenter on the row so that selection changes reach notifyChanged.
        row.attachView(this);
        return row;
    }


    /**
     * Returns the choice titles in their given order; they become the options of the row.
     */
    private List collectOptionIds(PostGameQuestions.Question question) {
        return Stream.of(question.getChoices())
                .map(PostGameQuestions.Question.Choice::getTitle)
                .toList();
    }

    @Override
    public void onViewAttached(final ResultHandler dialog) {
        // The attached handler is expected to be a SubmissionDialog; any other type fails the
        // cast.
        this.attachDialog((SubmissionDialog) dialog);
    }

    /**
     * Non-null data is pushed into the account's source. Because observeChallengeData has already
     * cancelled its subscription, this does not rebuild the rows. The returned data then locks the
     * inputs and drives the score display. Null data lowers the loading flag and shows a generic
     * error.
     */
    private void handleLoadResult(DefaultResultApi result) {
        PostGameBase data = (PostGameBase) result.getValue();
        if (data != null) {
            //show score on the view
            challengeRepository.createUpdatableSource(this.ticketmasterAccountId).updateData(data);

            updateSubmitItems(data);
            analytics.track(AnalyticsEvents.gamesPostGameQuizAnswered(data));
        }
        else {
            setLoadingState(false);
            ResultHandler dialog = (SubmissionDialog) dialogRef.get();
            if(dialog != null){
                dialog.showMessage(Outcome.ERROR,
                    strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                    strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE_DESCRIPTION));
            }
        }
    }

    /**
     * The fields must be set before the rows are built, because buildInfoItem and buildSubmitItem
     * read isLeftSide and isSubmitEnabled, and createItemRow sets lockedQuestion.
     */
    private void showPostGameData(PostGameBase result) {
        isSubmitEnabled = result.isOpenForResponses();
        questionId = result.getQuestions().id();
        isLeftSide = result.getQuestions().isHome();

        analytics.track(AnalyticsEvents.gamesPostGameQuizOpened(result, source));
        PostGameResponses responses = result.getResponses();
        // A nonzero stored sixth answer means the locked question was unlocked earlier, so it
        // counts again without another ad.
        if (responses != null && responses.getQuestion6() != 0) {
            hasAnswers = true;
        }

        List<VideoSettings> items = new ArrayList<VideoSettings>();
        // The row order (info card, questions by rank, submit card) fixes the positions that
        // buildLoadRequest maps to question numbers.
        items.add(new RowItem(buildInfoItem(result)));
        items.addAll(Stream.of(result.getQuestions().getQuestions())
                .sortBy(PostGameQuestions.Question::getRank)
                .mapIndexed((pos, item) -> {
                    return createItemRow(result, pos, item);
                })
                .toList());

        items.add(new RowItem(buildSubmitItem(result)));
        ((DialogStyleImpl) this.getContainer()).setItems(items);

        // This runs after the items are replaced, so the counts see the new rows. Stored responses
        // open the card directly in close mode with the score.
        refreshButtons(result);
    }

    /**
     * After a submission, disables every option of each choice row and rebinds the locked row's
     * unlock buttons. It then refreshes with the returned data, which switches to close mode when
     * that data has responses.
     */
    private void updateSubmitItems(PostGameBase result) {
        Stream.of(getContainer().getItems())
                .forEach(item -> handleItemAction(item));
        refreshButtons(result);
    }

    private static void handleItemAction(VideoSettings item) {
        switch (item.getType()) {
            case GENERIC_MULTI_CHOICES:
                Stream.of((item.getChoiceQuestion().getChoices()))
                    .forEach((choice) -> {
                    disableButton((ButtonViewModel) choice);
                });
                break;
            case LOCKED:
                ((LockedQuestionPresenter) item.getLockedQuestion()).bindUnlockButtons();
                break;
            default:
                break;
        }
    }

    private VideoSettings createItemRow(
        final PostGameBase result,
        final int position,
        final PostGameQuestions.Question question) {

        // handle locked question (rank 6)
        if (question.getRank() == 6) {
            // Converts the stored 1-based sixth answer to a 0-based index; there is no selection
            // when no responses are stored.
            PostGameResponses postResponses = result.getResponses();
            Integer selectedIndex = postResponses != null ? postResponses.getQuestion6() - 1 : null;
            // Overwritten for each rank-6 question, so the ad callbacks and counts track the most
            // recently built locked row.
            lockedQuestion = createQuestion(
                question.getTitle(),
                collectOptionIds(question),
                result.isOpenForResponses(),
                selectedIndex);

            return new RowItem(lockedQuestion);
        }

        return new RowItem(buildChoiceRow(question, position, result));
    }

    /**
     * The factory's result is cast to LockedQuestionPresenter, and this presenter is registered as
     * its LockedQuestionListener so the ad events come back here.
     */
    private QuestionViewModel createQuestion(final String title,
                                             final List options,
                                             final boolean isOpenForResponses,
                                             final Integer selection) {

        LockedQuestionContext context = LockedQuestionContext.builder()
            .question(title)
            .choices(options)
            .enabled(isOpenForResponses)
            .selectedIndex(selection)
            .build();

        LockedQuestionPresenter presenter = (LockedQuestionPresenter)componentFactory.create(QuestionViewModel.class, context);
        presenter.setListener(this);
        return presenter;
    }

    /**
     * The title is the questions' end time in the long no-day format, or empty when there is no
     * end time. Banner text and a non-empty banner image URL replace the default body and the
     * plain remote image.
     */
    private ClubCard buildInfoItem(PostGameBase result) {
        final time.DateFormatter formatter = dateFormatter.createDefaultFormatter(strings.getString(LocalizedStringKey.DATE_FORMAT_LONG_NO_DAY));
        BannerData banner = result.getBanner();
        String date = result.getQuestions().getEndTime() != null ?
                formatter.format(result.getQuestions().getEndTime()) : "";
        String body = strings.getString(LocalizedStringKey.POST_GAME_INFO_TEXT, "15");
        // One logo is the default team logo and the other comes from the result's team code;
        // isLeftSide decides which side each takes.
        String homeLogo = TeamHelper.getDefaultLogoName();

        ImageSource logoHome = ComponentFactory.createNamedTeamLogo(homeLogo, LocaleUtils.isFrenchRegion(strings), false, IconSize.DEFAULT);
        ImageSource logoAway = ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(result.getTeamName()), LocaleUtils.isFrenchRegion(strings), false, IconSize.DEFAULT);
        // Any stored responses switch the start button's label from start to see.
        boolean hasSelections = result.getResponses() != null;
        ImageSource image = banner != null && StringUtils.isNotEmpty(banner.getImageUrl()) ?
            ComponentFactory.createRemoteImageNamed(banner.getImageUrl(), ImageResource.PLACEHOLDER_ARTICLE_SMALL) : ComponentFactory.createRemoteImage();
        ClubCard summary = ClubCardImpl.builder()
            .setClub1909Points(ComponentFactory.createBalanceRow(strings, "15"))
            .setInfoButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_CHALLENGE_INFO, createInfoAction()))
            .setTitle(ComponentFactory.createTextStyle(date.toUpperCase()))
            .setHomeTeamLogo(isLeftSide ? logoHome : logoAway)
            .setVsLabel(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.VERSUS)))
            .setAwayTeamLogo(isLeftSide ? logoAway : logoHome)
            .setDescription(ComponentFactory.createTextStyle(banner != null && StringUtils.isNotEmpty(banner.getText()) ? banner.getText() : body))
            .setStartButton(ComponentFactory.createNamedButtonAction(strings.getString(hasSelections ? LocalizedStringKey.CHALLENGES_POST_GAME_ACTION_SEE : LocalizedStringKey.POST_GAME_START_BUTTON)
                    .toUpperCase(),
                createInfoButtonAction()))
            .setBannerImage(image)
            .setButtonDark(true)
            .build();

        return summary;
    }

    /**
     * The start button simply dismisses the attached dialog, if it is still alive.
     */
    private Action createInfoButtonAction(){
        return new CallbackAction<PostGameSubmissionPresenter>(this) {
            @Override
            protected void invoke(PostGameSubmissionPresenter viewModel) {
                SubmissionDialog dialog = (SubmissionDialog) viewModel.dialogRef.get();
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        };
    }

    /**
     * The position counts only choice and locked rows. The locked row always fills answer 6, as
     * the 0-based selection plus 1, or 0 when nothing is selected.
     */
    private void applyItemSelection(ResponsesModel.ResponsesBuilder builder,
                                    int position,
                                    VideoSettings item) {
        switch (item.getType()) {
            case GENERIC_MULTI_CHOICES:
                applyOptionSelection(builder, position, item);
                break;
            case LOCKED:
                final Integer selected = item.getLockedQuestion().getQuestion().getSelectedIndex();
                builder.withQuestion6(selected != null ? selected + 1: 0);
                break;
            default:
                break;
        }
    }

    /**
     * Only the first five positions map to answers 1 to 5; others are ignored. For example,
     * position 2 with index 1 selected sends withQuestion3(2).
     */
    private void applyOptionSelection(ResponsesModel.ResponsesBuilder builder, int itemIndex, VideoSettings item) {
        switch (itemIndex) {
            case 0:
                builder.withQuestion1(getSelectedIndexPlusOne(item));
                break;
            case 1:
                builder.withQuestion2(getSelectedIndexPlusOne(item));
                break;
            case 2:
                builder.withQuestion3(getSelectedIndexPlusOne(item));
                break;
            case 3:
                builder.withQuestion4(getSelectedIndexPlusOne(item));
                break;
            case 4:
                builder.withQuestion5(getSelectedIndexPlusOne(item));
                break;
        }
    }

    /**
     * Builds a single response set tagged with questionId from the rows' current selections.
     */
    private RequestModel buildLoadRequest() {

        ResponsesModel.ResponsesBuilder responsesBuilder = ResponsesModel.builder()
            .withId(questionId);

        Stream.of((getContainer().getItems()))
            .filter(PostGameSubmissionPresenter::isMultiChoiceOrLocked)
            .forEachIndexed((pos, item) -> {
                applyItemSelection(responsesBuilder, pos, item);
            });

        return RequestModel.builder()
            .withResponses(responsesBuilder.build())
            .build();
    }

    // check choice item or preroll item
    private static boolean isMultiChoiceOrLocked(VideoSettings item) {
        return item.getType() == ItemType.GENERIC_MULTI_CHOICES || item.getType() == ItemType.LOCKED;
    }

    /**
     * The logo placement matches buildInfoItem. The submit button starts in submit mode, and
     * refreshButtons later sets its final state.
     */
    private MatchCard buildSubmitItem(PostGameBase result) {
        String homeLogo = TeamHelper.getDefaultLogoName();
        ImageSource homeTeam = ComponentFactory.createNamedTeamLogo(homeLogo, LocaleUtils.isFrenchRegion(strings), false, IconSize.DEFAULT);

        String awayLogo = TeamHelper.getLogoNameForCode(result.getTeamName());
        ImageSource awayTeam = ComponentFactory.createNamedTeamLogo(awayLogo, LocaleUtils.isFrenchRegion(strings), false, IconSize.DEFAULT);

        MatchCard submitItem = MatchCardImpl.builder()
            .setHomeTeamLogo(isLeftSide ? homeTeam : awayTeam)
            .setVsLabel(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.VERSUS)))
            .setAwayTeamLogo(isLeftSide ? awayTeam : homeTeam)
            .setErrorIcon(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_COMMON_ALERT))
            .setTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.POST_GAME_LAST_STEP).toUpperCase()))
            .setDescription(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.POST_GAME_SUBMIT_PAGE_DESCRIPTION_ERROR)))
            .setSubmitButton(ComponentFactory.createRowFull(strings.getString(LocalizedStringKey.POST_GAME_SUBMIT_BUTTON).toUpperCase(), false, isSubmitEnabled && (getSelectedTotal() == getTotalCount()), createSubmitAction()))
            .setButtonDark(true)
            .setScore(ComponentFactory.createDefaultTextStyle())
            .build();

        return submitItem;
    }

    private static void disableButton(ButtonViewModel button) {
        ((ButtonViewModelImpl)button).setEnabled(false);
    }

    /**
     * Converts a row's 0-based selection to the 1-based answer format, using 0 for no selection.
     */
    private int getSelectedIndexPlusOne(VideoSettings item) {
        final Integer selectedIndex = item.getChoiceQuestion().getSelectedIndex();
        return selectedIndex != null ? selectedIndex + 1 : 0;
    }

    /**
     * Counts every choice row, plus the locked row only once hasAnswers is true.
     */
    private long getTotalCount() {

        return Stream.of((getContainer().getItems()))
                .filter(this::isSubmittableItem)
                .count();
    }

    /**
     * Counts the choice rows that have a selection, plus the locked row when lockedQuestion has a
     * selection.
     */
    private long getSelectedTotal() {
        return Stream.of((getContainer().getItems()))
                .filter(this::isSubmittable)
                .count();
    }

    private boolean isSubmittableItem(VideoSettings item) {
        return item.getType() == ItemType.GENERIC_MULTI_CHOICES
            || (item.getType() == ItemType.LOCKED && hasAnswers);
    }

    /**
     * Because && binds tighter than ||, this reads as (choice row with a selection) or (locked
     * row, non-null lockedQuestion, with a selection).
     */
    private boolean isSubmittable(VideoSettings item) {
        return item.getType() == ItemType.GENERIC_MULTI_CHOICES && item.getChoiceQuestion().getSelectedIndex() != null
            || item.getType() == ItemType.LOCKED
            && lockedQuestion != null
            && lockedQuestion.getQuestion().getSelectedIndex() != null;
    }

    /**
     * Shows an error message on the attached dialog; it does nothing when the dialog is gone.
     */
    private void showError(String title, String message){
        ResultHandler dialog = (SubmissionDialog) dialogRef.get();
        if (dialog == null) return;
        dialog.showMessage(Outcome.ERROR, title, message);
    }

    /**
     * Finishes the dialog with the default analytics trigger when the dialog is still attached.
     */
    private void dismissDialog(){
        ResultHandler dialog = (SubmissionDialog) dialogRef.get();
        if (dialog == null) return;
        dialog.finishWithRoute(AnalyticsEventTrigger.defaultTrigger());
    }

    private void dismissDialogQuietly(){
        ResultHandler dialog = (SubmissionDialog) dialogRef.get();
        if (dialog == null) return;
        dialog.finishWithRoute(AnalyticsEventTrigger.defaultTrigger());
    }

    // Shows the post game data once it is available, then stops observing.
    private void observeChallengeData(){

        // Subscribes to the account's source data with a lifecycle-bound handler; states that
        // carry no data are ignored.
        challengeRepository.createUpdatableSource(this.ticketmasterAccountId)
                .data()
                .subscribe(new ValidatedPairEventHandler<ResultState, PostGameSubmissionPresenter>(getLifecycle(), this) {
                    @Override
                    protected void handleValidated(ResultState resultState, PostGameSubmissionPresenter eventSource) {
                        handleEvent(resultState, eventSource);
                    }

                    private void handleEvent(ResultState resultState, PostGameSubmissionPresenter eventSource) {
                        final PostGameBase postGame = (PostGameBase) resultState.getData();
                        if (postGame != null) {
                            eventSource.showPostGameData(postGame);
                            // Cancels after the first data, so later updates to the same source do
                            // not rebuild the rows and reset the selections.
                            getSubscription2().cancel();
                        }
                    }
                });
    }
}
