/*
 * Builds and drives a screen of eight challenge cards in a fixed order, with a header and close
 * button, and chooses the first visible card from a route's destination parameter. Each card
 * section is created through the injector with this presenter set as its listener or view, so
 * section callbacks return here and become navigation or message calls on the weakly held view.
 * Cards that report back through bindChallenge are kept, one per type, and are started and paused
 * with the screen's onStart and onStop, using the visible flag to decide whether a newly bound
 * card starts at once. Every view call is skipped when the view reference is empty.
 */
package app.challenges;

import com.annimon.stream.Stream;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.Outcome;
import app.button.ResultHandler;
import action.CallbackAction;
import app.card2.PunctualQuizPresenter;
import app.config2.AppConfig;
import app.constants.LocalizedStringKey;
import app.deeplink2.ActionHandler;
import app.deeplink2.ArticleListener;
import app.deeplink2.LaunchSource;
import app.deeplink2.LocaleUtils;
import app.deeplink2.RouteHandler;
import app.feed.challenge.BadgeUiState;
import app.feed2.Feed;
import app.feed2.FeedArguments;
import app.feed2.FeedController;
import app.feed2.QuizState;
import app.feed2.RendezvousPresenter;
import app.feed2.SurprisePresenter;
import app.graph.PromoType;
import id.ImageResource;
import app.indicator.ButtonViewModel;
import localization.LocalizedStringSource;
import app.model.CardContent;
import app.model.DialogFactory;
import app.model.detail.SimpleDialog;
import app.model.quiz.BlurViewModel;
import app.model.quiz.ChallengeSize;
import app.model.quiz.ChallengeSummary;
import app.model.quiz.MonthlyProgressSummary;
import analytics.AnalyticsEventTrigger;
import app.operation.ErrorInfo;
import app.postgame.PostGameQuizFragment;
import app.postgame2.PostGameSubmissionPresenter;
import items.BindableItem;
import te.ComponentFactory;
import ref.WeakRef;
import app.route.Route;
import app.tracking3.AnalyticsTracker;
import app.ui.scoring.PredictorQuestionsPresenter;
import util.ListUtils;
import app.webview.WebViewModel;
import feed.gamecard.GameFeedItem;
import feed.gamecard.GameFeedItemModel;
import feed.gamecard.GameFeedType;
import feed.gamecard.OnTheFlyGameItem;
import feed.gamecard.OnTheFlyListener;
import feed.predictor.PredictorFeedCard;
import gamedetails.GameDetailsPresenter;
import gamedetails.GameDetailsTab;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import predictor.PredictorItem;

public class ChallengesPresenter extends CardListModel implements ChallengeListener, OnTheFlyListener, BindableItem {
  /**
   * Set by attachView and may be empty before attachment or once the view is collected, which is
   * why every method below checks get() for null before touching the view.
   */
  private WeakRef<ChallengeActions> viewRef = new WeakRef<>();
  /**
   * Cards registered through bindChallenge, at most one per ChallengeType; nothing here removes
   * them, so each onStart restarts and each onStop pauses the same set.
   */
  private final Set<Challenge> pendingCards = new HashSet<>();

  private final LocalizedStringSource resources;
  private final AnalyticsTracker analytics;
  private final AppConfig accountStore;
  private final ComponentFactory injector;
  private final ActionHandler deepLinkHandler;
  /**
   * True between onStart and onStop; decides whether bindChallenge starts a new card immediately
   * or leaves it for the next onStart.
   */
  private boolean visible = false;

  /**
   * AppConfig is read only for the registration URL in handleRoute, ActionHandler only in
   * onDismiss, and the analytics tracker only in onStart; the injector builds every card section
   * and both ad banners.
   */
  ChallengesPresenter(LocalizedStringSource LocalizedStringSource,
                      AnalyticsTracker analytics,
                      AppConfig appConfig,
                      ComponentFactory injector,
                      ActionHandler actionHandler) {
    this.resources = LocalizedStringSource;
    this.analytics = analytics;
    this.accountStore = appConfig;
    this.injector = injector;
    this.deepLinkHandler = actionHandler;
  }

  public void attachView(ChallengeActions view) {
    viewRef = new WeakRef<>(view);
  }

  @Override
  public void bindView(ResultHandler resultHandler) {
    // The cast requires the bound ResultHandler to be a ChallengeActions; any other handler throws
    // ClassCastException.
    attachView((ChallengeActions) resultHandler);
  }

  @Override
  public void bind(Object o) {
    // Same rule: the bound object must be a Route, or the cast throws.
    Route route = (Route) o;
    applyArguments(route);
  }

  public void applyArguments(Route route) {
    // Each call builds a fresh card list, so every section component is created anew and registers
    // this presenter again.
    final List<Challenge> challenges = buildCards();
    Header2 header = buildHeader();
    // Example: a destination of PREDICTOR resolves to index 2, because buildCards orders
    // DAILY_QUIZ, AD, PREDICTOR; a missing destination gives 0.
    int initialCard = indexOfDestination(challenges, route.getParam(KEY_DESTINATION));

    newBuilder()
        .withHeader(header)
        .withCards(challenges)
        .withInitialCardIndex(initialCard)
        .apply();
  }

  /**
   * Route parameter key written by destinationParams and read back in applyArguments.
   */
  public static final String KEY_DESTINATION = "destination";

  /**
   * Stores the enum constant's name(). matchesDestination compares it with name(), so renaming
   * a ChallengeType constant breaks destinations that were already built.
   */
  public static Route destinationParams(ChallengeType type) {
    return Route.builder().param(KEY_DESTINATION, type.name()).build();
  }

  private int indexOfDestination(List<Challenge> cards, String destination) {
    if (destination == null) {
      return 0;
    }

    // Takes the first match, so AD resolves to 1 even though a second AD card sits at 4; a
    // destination that matches no card also falls back to 0.
    return Stream.of(cards).findIndexed((index, card) -> matchesDestination(destination, index, card)).map(pair -> pair.getFirst()).orElse(0);
  }

  private static boolean matchesDestination(String destination, int index, Challenge card) {
    // A string that names no ChallengeType constant matches no card.
    return card.getType().name().equals(destination);
  }

  private Header2 buildHeader() {
    // The title is upper-cased before styling, while the subtitle keeps the case of its localized
    // string.
    return HeaderModel.builder()
        .withTitle(ComponentFactory.createTextStyle(
            resources.getString(LocalizedStringKey.CHALLENGES_HEADER_TITLE).toUpperCase()))
        .withSubtitle(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.CHALLENGES_HEADER_SUBTITLE)))
        .withSponsorTitle(ComponentFactory.createTextStyleFlag(resources.getString(LocalizedStringKey.CHALLENGES_HEADER__M_B_N_A_TITLE), true))
        .withSponsorSubtitle(ComponentFactory.createTextStyleFlag(
            resources.getString(LocalizedStringKey.CHALLENGES_HEADER__M_B_N_A_SUBTITLE), true))
        .withSponsorLogo(ComponentFactory.createResourceImageFlag(ImageResource.CHALLENGES_HEADER_LOGO, true))
        .withBackButton(createCloseButton())
        .build();
  }

  private ButtonViewModel createCloseButton() {
    // Pressing the close icon runs the CallbackAction, which goes through closeView and resetView
    // to finish the screen.
    return ComponentFactory.createIconButtonStyle(
        ImageResource.ICN_CLOSE, new CallbackAction(this) {
          @Override
          protected void run(Object presenter) {
            // The cast assumes run receives this presenter, the object handed to the
            // CallbackAction constructor.
            execute((ChallengesPresenter) presenter);
          }

          protected void execute(ChallengesPresenter callbackObject) {
            closeView(callbackObject);
          }
        });
  }

  static void closeView(ChallengesPresenter presenter) {
    presenter.resetView();
  }

  private void resetView() {
    ChallengeActions view = viewRef.get();
    if (view == null) return;
    // Finishes with an empty analytics trigger; when the view is already gone the close press does
    // nothing.
    view.finishWithRoute(AnalyticsEventTrigger.empty());
  }

  private List<Challenge> buildCards() {
    // Order matters because indexOfDestination returns positions in this list, so moving a card
    // changes where a destination opens; both AD cards use the same ad unit key.
    List<Challenge> challenges = new ArrayList<>();

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.DAILY_QUIZ)
        .withDailyQuiz(createDailyQuizSection())
        .build());

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.AD)
        .withAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_CHALLENGES, resources, injector))
        .build());

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.PREDICTOR)
        .withPredictor(createPredictorSection())
        .build());

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.POST_GAME_QUIZ)
        .withPostGame(createPostGameQuizSection())
        .build());

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.AD)
        .withAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_CHALLENGES, resources, injector))
        .build());

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.RENDEZ_VOUS)
        .withRendezVousQuiz(createRendezVousSection())
        .build());

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.SURPRISE)
        .withSurpriseQuiz(createSurpriseSection())
        .build());

    challenges.add(ChallengeModel.builder()
        .withType(ChallengeType.ON_THE_FLY)
        .withOnTheFlyChallenge(createChallengesSection())
        .build());

    return challenges;
  }

  @Override
  public void handleRoute(Route route) {
    ChallengeActions view = viewRef.get();
    if (view == null) return;
    // Only the two known result values act; any other or missing value leaves the screen
    // unchanged.
    String dialogResult = route.getParam("club1909LoginDialogResult");
    if ("club1909LoginDialogResultLogin".equals(dialogResult)) {
      view.popToRoute(route);
      return;
    }
    if ("club1909LoginDialogResultRegister".equals(dialogResult)) {
      // The French-region flag selects which registration URL AppConfig returns, and the page
      // opens in a web view titled with the register string.
      boolean isFrench = LocaleUtils.isFrenchRegion(resources);
      view.openWebView(WebViewModel.buildParams(accountStore.getRegisterUrl(isFrench), resources.getString(LocalizedStringKey.CLUB1909_REGISTER), false));
      return;
    }
  }

  @Override
  public void onStop() {
    // Cleared before pausing, so a card bound from now on is stored but not started until the next
    // onStart.
    visible = false;

    Stream<Challenge> cards = Stream.of(ListUtils.toList(pendingCards));

    cards.forEach(ChallengesPresenter::resetCard);
  }

  @Override
  public void onStart() {
    visible = true;

    // Starts every registered card and then logs a screen view, which happens on each start and
    // not only the first.
    Stream<Challenge> cards = Stream.of(ListUtils.toList(pendingCards));
    cards.forEach(this::onCardReady);
    analytics.track(AnalyticsEvents.screenViewed("Challenges"));
  }

  private void onCardReady(Challenge card) {
    startCard(card);
  }

  private void startCard(Challenge card) {
    // Only five types have a lifecycle: AD and ON_THE_FLY fall to the default branch and are never
    // started or paused, and DAILY_QUIZ is driven by onResume while the others use onStart.
    switch (card.getType()) {
      case DAILY_QUIZ:
        card.getDailyQuiz().onResume();
        break;
      case PREDICTOR:
        card.getPredictor().onStart();
        break;
      case POST_GAME_QUIZ:
        card.getPostGame().onStart();
        break;
      case RENDEZ_VOUS:
        card.getRendezVousQuiz().onStart();
        break;
      case SURPRISE:
        card.getSurpriseQuiz().onStart();
        break;

      default:
    }
  }

  private static void resetCard(Challenge card) {
    // Mirrors startCard case by case, so DAILY_QUIZ is paused with onPause and the other four with
    // onStop.
    switch (card.getType()) {
      case DAILY_QUIZ:
        card.getDailyQuiz().onPause();
        break;
      case PREDICTOR:
        card.getPredictor().onStop();
        break;
      case POST_GAME_QUIZ:
        card.getPostGame().onStop();
        break;
      case RENDEZ_VOUS:
        card.getRendezVousQuiz().onStop();
        break;
      case SURPRISE:
        card.getSurpriseQuiz().onStop();
        break;

      default:
    }
  }

  @Override
  public void onAnswerSubmitted(String id, String question, String answer, String answers, BadgeUiState badgeUiState) {

  }

  @Override
  public void onScoreUpdated(String quizId, int score, int questions, int ranking) {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    // Score, question count and ranking go unchanged into the rendez-vous route that the view
    // opens as details.
    actions.openDetails(PunctualQuizPresenter.createRendezVousRoute(quizId, score, questions, ranking));
  }

  @Override
  public void onVoteCast(String voteId, int ref, String optionId, boolean favourite) {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    // The vote id, reference, option and favourite flag go unchanged into the surprise route
    // opened as details.
    actions.openDetails(PunctualQuizPresenter.createSurpriseRoute(voteId, ref, optionId, favourite));
  }

  @Override
  public void bindChallenge(Challenge card) {
    // Duplicate types are dropped: a second card of an already registered type is neither stored
    // nor started, even if it is a different object.
    if (hasCardOfType(card)) {
      return;
    }
    pendingCards.add(card);
    // When hidden, the card waits in pendingCards until onStart starts it.
    if (visible){
      startCard(card);
    }
  }

  // A card type is only registered once
  private boolean hasCardOfType(Challenge card) {
    // Linear scan comparing types with ==, which is exact for enum constants.
    return Stream.of(ListUtils.toList(pendingCards)).filter(other -> sameType(card, other)).findFirst().isPresent();
  }

  private static boolean sameType(Challenge card, Challenge challenge) {
    return card.getType() == challenge.getType();
  }

  @Override
  public void onResultReceived(MonthlyProgressSummary summary) {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    actions.showSummary(summary);
  }

  @Override
  public void onPlayerAction(ChallengeSummary challenge) {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    actions.showResult(challenge);
  }

  @Override
  public void onRetry() {
  }

  @Override
  public void onBackPressed() {
    ResultHandler actions = viewRef.get();
    if (actions == null) return;
    actions.showMessage(Outcome.ERROR, resources.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), resources.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE_DESCRIPTION));
  }

  @Override
  public void onChallengeOpened(String challengeId, String title, String detail, String teams, Integer level, PredictorItem item, FeedSection section) {
    // Only the challenge id and section are passed on; the other arguments are not read.
    onSectionChanged(challengeId, section);
  }

  @Override
  public void onChallengeShared(String cacheKey, String title, String trackingId, Integer questionId, PredictorItem predictorItem, FeedSection feedSection) {

  }

  @Override
  public void onSectionChanged(String challengeId, FeedSection section) {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    // Opens the predictor questions screen for that challenge and section through the view's
    // openShare.
    actions.openShare(PredictorQuestionsPresenter.createRoute(challengeId, section));
  }

  @Override
  public void onFeedRefresh(String postGameId, FeedSection section) {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    // Navigates to the post-game submission screen built from the given id and section.
    actions.navigateTo(PostGameSubmissionPresenter.buildSubmitParams(postGameId, section));
  }

  @Override
  public void onClose2() {
    RouteHandler actions = viewRef.get();
    if (actions == null) return;
    actions.presentRoute(DialogFactory.create(LocalizedStringKey.CHALLENGES_CLUB1909_DIALOG_CONTENT));
  }

  @Override
  public void onLearnMore() {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    actions.openProfile(SimpleDialog.createParams(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_TITLE, LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_CONTENT));
  }

  @Override
  public void onParticipate(String gameId) {
    ArticleListener actions = viewRef.get();
    if (actions == null) return;
    // Opens the game's details on the play-by-play tab.
    actions.onHide(GameDetailsPresenter.createGameParamsForTab(gameId, null, GameDetailsTab.PLAY_BY_PLAY));
  }

  @Override
  public void onPairSelected(LocalizedStringKey teamId, LocalizedStringKey userId) {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    actions.openProfile(SimpleDialog.createParams(teamId, userId));
  }

  @Override
  public void onTextChanged(String message, String description) {
    ResultHandler actions = viewRef.get();
    if (actions == null) return;
    // Shows the caller's text, always with the ERROR outcome.
    actions.showMessage(Outcome.ERROR, message, description);
  }

  @Override
  public void onItemClicked(String feedItemId, ChallengesListener listener) {
  }

  @Override
  public void onDismiss() {
    ChallengeActions actions = viewRef.get();
    if (actions == null) return;
    // Resolves a deep link from a localized string and hands it to ActionHandler with the view and
    // event bus; the cast requires getEventBus() to return that SubscriptionGroup type.
    deepLinkHandler.handleAction(resources.getString(LocalizedStringKey.DEEPLINK_SCOTIA_BANK_OPTIN), actions, (com.dralanor.scratch.core.event.SubscriptionGroup) getEventBus(), LaunchSource.DEEP_LINK);
  }

  public boolean isModal() {
    return false;
  }

  @Override
  public void onShareRequested(String cacheKey, String title, String trackingId, String id, QuizState quizState) {
  }

  @Override
  public void onError(ErrorInfo errorInfo) {
    ResultHandler actions = viewRef.get();
    if (actions == null) return;
    // The ErrorInfo content is not read; the message is always the generic title with the
    // authenticated-URL fetch error text.
    actions.showMessage(Outcome.ERROR, resources.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), resources.getString(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
  }

  // Feed
  private BlurViewModel createDailyQuizSection() {
    // A LARGE daily quiz model whose quiz listener is this presenter.
    BlurViewModel DailyQuizViewModel = injector.create(BlurViewModel.class, ChallengeSize.LARGE);
    DailyQuizViewModel.setQuizListener(this);
    return DailyQuizViewModel;
  }

  private GameFeedItemModel createChallengesSection() {
    // The cast requires the injector to return an OnTheFlyGameItem for this class, otherwise it
    // throws ClassCastException.
    GameFeedItemModel ontheFly = injector.create(GameFeedItemModel.class, new GameFeedItem (null, GameFeedType.CHALLENGES));
    ((OnTheFlyGameItem) ontheFly).setListener(this);
    return ontheFly;
  }

  private CardContent createPredictorSection() {
    PredictorFeedCard cardController = injector.create(PredictorFeedCard.class);
    cardController.setView(this);
    return cardController;
  }

  private Feed createRendezVousSection() {
    // Rendez-vous and surprise feeds are both created for CHALLENGE_SECTION with their own promo
    // type, and setFeedView routes their callbacks to this presenter.
    FeedController feedController = injector.create(RendezvousPresenter.class, new FeedArguments(PromoType.RENDEZ_VOUS_CLUB1909, FeedSection.CHALLENGE_SECTION));
    feedController.setFeedView(this);
    return feedController;
  }

  private Feed createSurpriseSection() {
    FeedController feedController = injector.create(SurprisePresenter.class, new FeedArguments(PromoType.SURPRISE, FeedSection.CHALLENGE_SECTION));
    feedController.setFeedView(this);
    return feedController;
  }

  private CardContent createPostGameQuizSection() {
    // Created for CHALLENGE_SECTION, with setView making this presenter receive its callbacks.
    PostGameQuizFragment controller = injector.create(PostGameQuizFragment.class, FeedSection.CHALLENGE_SECTION);
    controller.setView(this);
    return controller;
  }
}
