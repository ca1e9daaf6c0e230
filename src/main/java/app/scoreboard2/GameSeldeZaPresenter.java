/*
 * Presents one row of a game's play-by-play list. bindItem stores the GameCardState and uses the
 * item type and event subtype to pick one show method, which sets the card type, builds a single
 * card model through inherited setters and often adds a fast-scroller entry with period, clock and
 * score. The predictor statistics card chains asynchronous work: it subscribes to login status,
 * then to the user's predictor data, and handleResult and refreshPredictorStats then update its
 * button and highlights. Tracking keys, analytics and list callbacks all read currentItem, so
 * bindItem must run first. isSameAs and equals drive list diffing.
 */
package app.scoreboard2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import app.feed.challenge.BadgeUiState;
import app.challenges.ChallengeListener;
import app.challenges.ChallengesListener;
import app.challenges.FeedSection;
import app.model.DialogFactory;
import color.Color2;
import app.deeplink2.EmptyCallback;
import app.deeplink2.LocaleUtils;
import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.DateFormatter;
import app.model.detail.SimpleDialog;
import app.operation.ErrorInfo;
import app.operation.ScratchError;
import app.cards.ListPresenter;
import app.graph.Card;
import app.graph.ChallengeSource;
import app.graph.EventType;
import app.graph.GameEvent;
import app.graph.GoalEvent;
import app.graph.GoalPlayers;
import app.graph.GraphFeedItem;
import app.graph.GraphHit;
import app.graph.GraphPlayer;
import app.graph.Matchup;
import app.graph.PenaltyPlay;
import app.graph.PredictorGame2;
import app.graph.ShootoutAttempt;
import app.graph.ShotAttempt;
import app.graph.ShotResult;
import app.graph.Team;
import id.ImageResource;
import localization.LocalizedStringSource;
import app.remote.RemoteService;
import app.events2.CancelUtils;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import feed.gamecard.GameFeedItem;
import feed.gamecard.GameFeedType;
import feed.gamecard.OnTheFlyGameItem;
import feed.gamecard.OnTheFlyListener;
import seldeza.SeldeZaItem;
import seldeza.SeldeZaType;
import sports.game.PlayerNameFormatter;
import app.postgame2.PostGameSubmissionPresenter;
import app.postgame.PostGameQuizFragment;
import app.predictor.PredictorBase;
import app.predictor.PredictorResponsesBase;
import predictor.PredictorItem;
import feed.predictor.PredictorItemModel;
import feed.predictor.PredictorMath;
import te.ComponentFactory;
import app.button2.QuestionScreen;
import app.feed2.QuizState;
import app.repository.ResourceFactory;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.ui.scoring.SelectableRow;
import app.ui.scoring.SelectableRowModel;
import app.stats2.PlayerRoster;
import app.stats2.PlayingPositionNames;
import app.model.quiz.ChallengeSummary;
import app.model.quiz.MonthlyProgressSummary;
import app.teamcolors.ColorResolver;
import app.recycler.TeamHelper;
import app.model.state.TextModel;
import ticketing2.TicketProvider;
import app.tracking3.AnalyticsTracker;
import app.deeplink2.ObjectUtils;
import util.StringUtils;
import app.button.ButtonState;
import app.button.DiffItem;
import app.button.IconSize;
import app.button.Outcome;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Acts as the ChallengeListener and OnTheFlyListener for the cards it builds. Many of those
 * callbacks have empty bodies. The ones that act fetch the ListPresenter from
 * currentItem.cardViewModel and return quietly when it is null.
 */
public class GameSeldeZaPresenter extends AbstractGameCards implements ChallengeListener, OnTheFlyListener {
    private final LocalizedStringSource strings;
    private final DateFormatter timeFormatter;
    private final ComponentFactory factory;
    private final ColorResolver teamColors;
    private final AnalyticsTracker analytics;
    private final OrdinalSuffixFormatter numberFormatter;
    /**
     * Source of authentication state; subscribeLoginStatus reads it for a single ticket provider
     * and reacts to each distinct state.
     */
    private final RemoteService loginStatus;
    /**
     * Supplies both the per-user predictor data stream (subscribeUserData) and the one-shot source
     * whose data updatePredictorStats casts to a PlayerRoster.
     */
    private final ResourceFactory repository;
    /**
     * User-data subscription; subscribeUserData cancels the previous one before replacing it, so
     * at most one stream feeds handleResult.
     */
    protected SCRATCHObservable.CancellableToken subscription;
    /**
     * Login-status subscription; each bindPredictorStats cancels and replaces it, so rebinding
     * does not stack listeners on the same presenter.
     */
    private SCRATCHObservable.CancellableToken loginSubscription;
    /**
     * Set by bindItem and dereferenced without a null check by nearly every other method, so
     * calling trackCurrentEvent, getText2 or the list callbacks before the first bind throws
     * NullPointerException.
     */
    private GameCardState currentItem;
    /**
     * Team of the last player or event a show method handled, reported in analytics events.
     * bindItem never clears it, so a card type that sets no team keeps the value from the previous
     * binding.
     */
    private Team team;
    /**
     * Account id from the latest authentication state, possibly null or empty; openGameFeed sends
     * the user to the game feed only when it is non-null.
     */
    private String userId;
    /**
     * Last predictor delivered successfully by the user-data stream; refreshPredictorStats does
     * nothing until handleResult has set it.
     */
    private PredictorBase predictor;

    /**
     * Only stores collaborators; no subscription starts until a predictor statistics card is
     * bound.
     */
    GameSeldeZaPresenter(LocalizedStringSource stringSource, ColorResolver teamColors, DateFormatter timeFormatter, AnalyticsTracker analytics, OrdinalSuffixFormatter numberFormatter, ComponentFactory factory, ResourceFactory repository, RemoteService loginStatus) {
        this.strings = stringSource;
        this.teamColors = teamColors;
        this.timeFormatter = timeFormatter;
        this.analytics = analytics;
        this.numberFormatter = numberFormatter;
        this.factory = factory;
        this.repository = repository;
        this.loginStatus = loginStatus;
    }

    /**
     * Replaces the current item, then dispatches. A missing period counts as 1, so a
     * SHOOTOUT_START item with no period calls showPeriodStart(1, true, scoreSource). Event
     * subtypes and item types without a branch return without touching the card, leaving whatever
     * model an earlier binding set.
     */
    public void bindItem(GameCardState item) {
        int period;
        this.currentItem = item;
        if (item.cardData.getPeriod() != null) {
            period = item.cardData.getPeriod();
        } else {
            period = 1;
        }
        switch (item.cardData.getType()) {
            case GAME_EVENT:
                // A game event without a subtype has nothing to render, so the card is left as is.
                if (item.cardData.getGameEvent().getType() == null) {
                    return;
                }
                switch (item.cardData.getGameEvent().getType()) {
                    case GAME_PLAY:
                        showGamePlay(item);
                        return;
                    case POST_GAME_QUIZ:
                        showPostGameQuiz();
                        return;
                    case PULSE_OF_THE_FANS_CARD:
                        showPredictorStats(item);
                        return;
                    case CUSTOM_CARD:
                        showCustomCard(item);
                        return;
                    case ON_THE_FLY:
                        showOnTheFly(item);
                        return;
                    case PREDICTION_CHALLENGE_CARD:
                        showQuestion(item);
                        return;
                    default:
                        return;
                }
            case PERIOD_START:
                showPeriodStart(Integer.valueOf(period), false, item.scoreSource);
                return;
            case SHOOTOUT_START:
                showPeriodStart(Integer.valueOf(period), true, item.scoreSource);
                return;
            case STOPPAGE:
                showStoppage();
                return;
            case AD:
                showAd();
                return;
            case EMPTY_PLAY_BY_PLAY:
                showNoData();
                return;
            default:
                return;
        }
    }

    @Override
    public void bind(Object obj) {
        bindItem((GameCardState) obj);
    }

    @Override
    public void onScoreUpdated(String str, int i, int i2, int i3) {
    }

    /**
     * Reports that the card was seen, using getPredictionTrackingId as the id. Both team and
     * description depend on the show method last run for this item.
     */
    public void trackCurrentEvent() {
        this.analytics.track(AnalyticsEvents.gameCardSeen(this.currentItem.gameData.getId(), this.currentItem.subheadline, getPredictionTrackingId(), getType(), getDescription(), this.team));
    }

    @Override
    public void onBackPressed() {
        ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
        if (itemsPresenter == null) {
            return;
        }
        itemsPresenter.navigateTo(Outcome.ERROR, this.strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), this.strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE_DESCRIPTION));
    }

    /**
     * Takes only the first emission of the source and delivers it on the event queue. The lambda
     * receives the presenter as its second argument and casts it, so it calls updatePredictorStats
     * without capturing this; the statistics card is captured so the update uses the card that was
     * bound.
     */
    public void loadPredictorData(PredictorGame2 predictorStatisticsCard) {
        this.repository.createEmptySource().data().first().subscribe(getEventQueue(), this,
                (result, presenter) -> ((GameSeldeZaPresenter) presenter).updatePredictorStats(predictorStatisticsCard, (ResultState) result));
    }

    @Override
    public void onRetry() {
        this.analytics.track(AnalyticsEvents.gameCardTapped(this.currentItem.gameData.getId(), this.currentItem.subheadline, getEventKey(), getType(), getDescription(), null, this.team));
    }

    @Override
    public String getText2() {
        int period;
        if (this.currentItem.cardData.getPeriod() != null) {
            period = this.currentItem.cardData.getPeriod();
        } else {
            period = 1;
        }
        // A missing time becomes 0, so stoppages without a time in the same period produce the
        // same string.
        int stoppageIndex = this.currentItem.cardData.getTime() != null ? this.currentItem.cardData.getTime().intValue() : 0;
        switch (this.currentItem.cardData.getType()) {
            case GAME_EVENT:
                return this.currentItem.cardData.getGameEvent().getId();
            case PERIOD_START:
                return "PERIOD_START_" + period;
            case SHOOTOUT_START:
                return "SHOOTOUT_START_CELL";
            case STOPPAGE:
                return "GENERIC_STOPPAGE_CELL_" + period + "_" + stoppageIndex;
            case AD:
                return "AD_CELL";
            case EMPTY_PLAY_BY_PLAY:
                return "EMPTY_PLAY_BY_PLAY_CELL";
            default:
                // Any other type falls back to the item's own toString.
                return this.currentItem.cardData.toString();
        }
    }

    @Override
    public void onShareRequested(String str, String str2, String str3, String str4, QuizState quizState) {
    }

    @Override
    public void onParticipate(String str) {
    }

    @Override
    public void onPairSelected(LocalizedStringKey localizedStringKey, LocalizedStringKey localizedStringKey2) {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
    }

    @Override
    public void onResultReceived(MonthlyProgressSummary monthlyProgressSummary) {
    }

    @Override
    public void onAnswerSubmitted(String str, String str2, String str3, String str4, BadgeUiState badgeUiState) {
    }

    @Override
    public void onItemClicked(String str, ChallengesListener challengesListener) {
    }

    @Override
    public void onSectionChanged(String str, FeedSection feedSection) {
    }

    @Override
    public void onPlayerAction(ChallengeSummary challengeSummary) {
    }

    @Override
    public void onVoteCast(String str, int i, String str2, boolean z) {
    }

    @Override
    public void onTextChanged(String str, String str2) {
    }

    @Override
    public void onChallengeShared(String str, String str2, String str3, Integer num, PredictorItem predictorItem, FeedSection feedSection) {
    }

    @Override
    public void onChallengeOpened(String str, String str2, String str3, String str4, Integer num, PredictorItem predictorItem, FeedSection feedSection) {
    }

    @Override
    public void onClose2() {
        ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
        if (itemsPresenter == null) {
            return;
        }
        itemsPresenter.presentRoute(DialogFactory.create(LocalizedStringKey.CHALLENGES_CLUB1909_DIALOG_CONTENT));
    }

    @Override
    public void onLearnMore() {
        ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
        if (itemsPresenter == null) {
            return;
        }
        itemsPresenter.updateCards(SimpleDialog.createParams(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_TITLE, LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_CONTENT));
    }

    @Override
    public void onFeedRefresh(String userKey, FeedSection section) {
        ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
        if (itemsPresenter == null) {
            return;
        }
        itemsPresenter.showCards(PostGameSubmissionPresenter.buildSubmitParams(userKey, section));
    }

    /**
     * Prefers the prediction challenge's own tracking id. When the item is not a game event, or
     * has no prediction challenge card, it falls back to getEventKey.
     */
    public String getPredictionTrackingId() {
        SeldeZaItem seldeZaItem = this.currentItem.cardData;
        if (seldeZaItem.getType() == SeldeZaType.GAME_EVENT) {
            ChallengeSource predictionChallengeCard = seldeZaItem.getGameEvent().getPredictionChallengeCard();
            if (predictionChallengeCard != null) {
                return predictionChallengeCard.getChallenge().getTrackingId();
            }
        }
        return getEventKey();
    }

    /**
     * Runs when the roster load completes. It rewrites the vote count and rebuilds the winner and
     * first-goal models, this time with the roster, then calls refreshPredictorStats so the user's
     * answers are applied again to the new models. The cast needs the PredictionItemImpl that
     * bindPredictorStats stored; without one it returns.
     */
    private void updatePredictorStats(PredictorGame2 predictorStatisticsCard, ResultState response) {
        PredictionItemImpl predictorStats = (PredictionItemImpl) getPredictorStats();
        if (predictorStats == null) {
            return;
        }
        ComponentFactory.setTextValue(predictorStats.getVoteCount(), votes(predictorStatisticsCard.getTotalParticipations()));
        predictorStats.setWinner(SeldeZaCardFactory.buildWinnerStats(this.strings, this.teamColors, predictorStatisticsCard));
        predictorStats.setFirstGoal(SeldeZaCardFactory.buildFirstGoalStats(this.strings, predictorStatisticsCard, (PlayerRoster) response.getData()));
        refreshPredictorStats();
    }

    /**
     * Maps one user-data result onto the predictor button. While pending, it only marks the button
     * and waits. On success with data, it stores the predictor and refreshes. On failure, it
     * clears the winner highlight and picks a label from the first error's code.
     */
    private void handleResult(ResultState result, PredictionItem predictorStatsItemPresenter) {
        ButtonState predictorButton = predictorStatsItemPresenter.getPredictorButton();
        // The flag follows the pending state, so it is set while loading and cleared by the next
        // non-pending result.
        ComponentFactory.setDelegateFlag(predictorButton, result.isPending());
        if (result.isPending()) {
            return;
        }
        if (result.isSuccess() && result.getData() != null) {
            // Both outcomes make the button open the game feed; only the label, flag and
            // highlights differ.
            ComponentFactory.setHandler(predictorButton, createRefreshAction());
            this.predictor = (PredictorBase) result.getData();
            refreshPredictorStats();
        } else {
            ComponentFactory.setHandler(predictorButton, createRefreshAction());
            clearWinnerHighlight(predictorStatsItemPresenter);
            // 700 is the error code used when the user is logged out
            if (result.hasErrors() && ((ErrorInfo) result.getErrors().get(0)).getCode() == 700) {
                showPredictorButton(predictorStatsItemPresenter, LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON);
            } else if (result.hasErrors() && ((ErrorInfo) result.getErrors().get(0)).getCode() != 700) {
                showPredictorUnanswered(predictorStatsItemPresenter);
            }
        }
    }

    /**
     * Adds a fast-scroller entry for a play. The teamCode is non-null only for goals, and nothing
     * is added when the item has no score source.
     */
    private void addEventItem(GameEvent gameEvent, ScoreSource scoreSource, String str) {
        if (scoreSource == null) {
            return;
        }
        setFastScrollerData(GameSeldeZaFastScrollerData.newBuilder().setPeriod(gameEvent.getPeriod()).setTime(this.timeFormatter.formatPeriodTime(gameEvent.getCurrentPeriodTimeInSeconds())).setAwayTeamScore(scoreSource.getAwayScore()).setHomeTeamScore(scoreSource.getHomeScore()).setTeamCode(str).build());
    }

    /**
     * Like addEventItem but for a point in a period given in seconds, with no team code; period
     * starts pass 0 and questions pass their own time.
     */
    private void addPeriodItem(Integer period, ScoreSource scoreSource, int i) {
        if (scoreSource == null) {
            return;
        }
        setFastScrollerData(GameSeldeZaFastScrollerData.newBuilder().setPeriod(period).setTime(this.timeFormatter.formatPeriodTime(i)).setAwayTeamScore(scoreSource.getAwayScore()).setHomeTeamScore(scoreSource.getHomeScore()).setTeamCode(null).build());
    }

    /**
     * Marks a first-goal row as the user's pick with a translucent green stroke and green number
     * and name. The row must be a SelectableRowModel for the cast to succeed.
     */
    private void bindPlayer(SelectableRow selectableRowPresenter) {
        SelectableRowModel selectableRowViewModel = (SelectableRowModel) selectableRowPresenter;
        selectableRowViewModel.setStrokeColor(ThemeColors.translucentGreen);
        TextModel number = selectableRowViewModel.getNumber();
        Color2 green = ThemeColors.green;
        ComponentFactory.setTextStyleColor(number, green);
        ComponentFactory.setTextStyleColor(selectableRowViewModel.getName(), green);
    }

    /**
     * Sets the CUSTOM type before the null check, so a game event without a custom card still gets
     * that type but no card model.
     */
    private void showCustomCard(GameCardState gameCardState) {
        setType(PlayEventType.CUSTOM);
        Card customCard = gameCardState.cardData.getGameEvent().getCustomCard();
        if (customCard == null) {
            return;
        }
        String title = customCard.getTitle();
        String message = customCard.getMessage();
        String imageUrl = customCard.getImageUrl();
        boolean isImagesValid = StringUtils.isNotEmpty(imageUrl);
        boolean isMessageValid = StringUtils.isNotEmpty(message);
        boolean isTitleValid = StringUtils.isNotEmpty(title);
        // Layout flags follow from which parts are present. For example, with a title and a
        // message but no image URL: hasText, showContainer and showBadge are true, padding is
        // false, and the image is built with its hidden flag set.
        boolean hasText = isTitleValid || isMessageValid;
        boolean showContainer = isImagesValid || hasText;
        boolean padding = isImagesValid && hasText;
        boolean showBadge = isTitleValid && isMessageValid;

        // The tap action is null when the card has no action URL.
        setCustomCard(MessageBanner.builder().setHasContent(showContainer).setHasTitleTopMargin(hasText).setHasMessageTopMargin(showBadge).setHasImageHorizontalMargins(padding).setHasVerticalMargins(hasText).setImage(ComponentFactory.createRemoteImageWithFlag(imageUrl, ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER, !isImagesValid)).setMessage(ComponentFactory.createTextStyleFlag(message, !isMessageValid)).setTap(createDeepLinkAction(customCard.getActionUrl())).setTitle(ComponentFactory.createTextStyleFlag(title, !isTitleValid)).build());
    }

    /**
     * Returns null for a null or empty URL, so the banner has no tap handler. Otherwise the
     * callback tracks the tap with the URL, then passes the URL to the list presenter's
     * showMessage.
     */
    private Action createDeepLinkAction(String actionUrl) {
        if (StringUtils.isNullOrEmpty(actionUrl)) {
            return null;
        }
        return new CallbackAction<GameSeldeZaPresenter>(this) {
            @Override
            protected void invoke(GameSeldeZaPresenter gameSeldeZaPresenter) {
                ListPresenter itemsPresenter = (ListPresenter) gameSeldeZaPresenter.currentItem.cardViewModel.get();
                if (itemsPresenter == null) {
                    return;
                }
                gameSeldeZaPresenter.trackEvent(actionUrl);
                itemsPresenter.showMessage(actionUrl);
            }
        };
    }

    /**
     * Applies the user's stored responses. The winner highlight goes to the home team when
     * isPredictionLeading is true, and to the away team otherwise. Among the first three players
     * in the vote stats, the first whose id equals the user's first-goal answer has its row
     * marked.
     */
    private void updatePredictorVotes(PredictorBase predictor, PredictorResponsesBase responses, PredictionItem item, PredictorGame2 stats) {
        boolean homeTeamPicked = PredictorMath.isPredictionLeading(predictor, responses);
        setWinnerHighlight(item, !homeTeamPicked, homeTeamPicked);
        String firstGoal = responses.getFirstGoal();
        String homePlayerResponse = SeldeZaCardFactory.getPlayerId(SeldeZaCardFactory.getPlayerAt(stats.getPlayersVotes(), 0));
        String awayPlayerResponse = SeldeZaCardFactory.getPlayerId(SeldeZaCardFactory.getPlayerAt(stats.getPlayersVotes(), 1));
        String tiePlayerResponse = SeldeZaCardFactory.getPlayerId(SeldeZaCardFactory.getPlayerAt(stats.getPlayersVotes(), 2));

        // Checks run in order home, away, tie, and only the first match is marked. A null answer
        // also matches a slot whose player id is null, so with no answer and an empty first slot,
        // the primary row is marked.
        if ((homePlayerResponse != null && homePlayerResponse.equals(firstGoal)) || (homePlayerResponse == null && firstGoal == null)) {
            bindPlayer(item.getFirstGoal().getPrimaryButton().getPlayer());
        } else if ((awayPlayerResponse != null && awayPlayerResponse.equals(firstGoal)) || (awayPlayerResponse == null && firstGoal == null)) {
            bindPlayer(item.getFirstGoal().getSecondaryButton().getPlayer());
        } else if ((tiePlayerResponse != null && tiePlayerResponse.equals(firstGoal)) || (tiePlayerResponse == null && firstGoal == null)) {
            bindPlayer(item.getFirstGoal().getTertiaryButton().getPlayer());
        }
    }

    /**
     * Both winner sides must be PredictorItemModel instances; each gets its own selected flag, so
     * passing false twice clears the highlight.
     */
    private void setWinnerHighlight(PredictionItem item, boolean awaySelected, boolean homeSelected) {
        ((PredictorItemModel) item.getWinner().getAwayTeam()).setIsSelected(awaySelected);
        ((PredictorItemModel) item.getWinner().getHomeTeam()).setIsSelected(homeSelected);
    }

    /**
     * Builds the EMPTY-type card: the no-play-by-play icon, a fixed localized title, the default
     * team logo for the current region's language, and the given message as subtitle.
     */
    private void showMessageCard(String message) {
        setType(PlayEventType.EMPTY);
        setEmptyCard(TitledImage.newBuilder().setImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_NO_PLAY_BY_PLAY)).setTitle(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GO_HABS_GO)))
                .setHabsLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getDefaultLogoName(), LocaleUtils.isFrenchRegion(this.strings), false, IconSize.DEFAULT)).setSubTitle(ComponentFactory.createTextStyle(message)).build());
    }

    /**
     * Reconciles the stored predictor with the bound statistics card. It returns when the
     * predictor, the statistics item or the card is missing, so it is safe to call before any data
     * has arrived.
     */
    private void refreshPredictorStats() {
        PredictorBase predictor = this.predictor;
        PredictionItem predictorStatsItemPresenter = getPredictorStats();
        PredictorGame2 predictorStatisticsCard = this.currentItem.cardData.getGameEvent().getPredictorStatisticsCard();

        if (predictor == null || predictorStatsItemPresenter == null || predictorStatisticsCard == null) {
            return;
        }
        PredictorResponsesBase responses = predictor.getResponses();
        // A card without a game id, or a predictor for a different game, is treated like a
        // closed, unanswered one.
        if (!predictor.isClosedUnanswered() && predictorStatisticsCard.getPredictorGameId() != null && predictor.getGame().id() == predictorStatisticsCard.getPredictorGameId().intValue()) {
            // An answered predictor (closed or open) with responses gets the answered label and
            // the user's picks. An open, unanswered one is cleared and offered the unanswered
            // label with the flag set. Any other state here leaves the button unchanged.
            if ((!predictor.isClosedAnswered() && !predictor.isOpenAnswered()) || responses == null) {
                if (predictor.isOpenUnanswered()) {
                    clearWinnerHighlight(predictorStatsItemPresenter);
                    showPredictorButton(predictorStatsItemPresenter, LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON);
                }
            } else {
                showPredictorButton(predictorStatsItemPresenter, LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_ANSWERED_PREDICTOR_BUTTON);
                updatePredictorVotes(predictor, responses, predictorStatsItemPresenter, predictorStatisticsCard);
            }
        } else {
            clearWinnerHighlight(predictorStatsItemPresenter);
            showPredictorUnanswered(predictorStatsItemPresenter);
        }
    }

    /**
     * Removes selection from both winner sides.
     */
    private void clearWinnerHighlight(PredictionItem predictorStatsItemPresenter) {
        setWinnerHighlight(predictorStatsItemPresenter, false, false);
    }

    /**
     * Creates a new callback each time; when triggered it runs openGameFeed on the presenter it
     * was built with.
     */
    private Action createRefreshAction() {
        return new CallbackAction<GameSeldeZaPresenter>(this) {
            @Override
            protected void invoke(GameSeldeZaPresenter gameSeldeZaPresenter) {
                gameSeldeZaPresenter.openGameFeed();
            }
        };
    }

    /**
     * Records the tap before checking for a list presenter, so the analytics event is sent even
     * when navigation cannot happen. A known account id opens the game feed section; without one,
     * the dialog route is presented instead.
     */
    private void openGameFeed() {
        trackEvent(null);
        ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
        String accountId = this.userId;
        if (itemsPresenter == null) {
            return;
        }
        if (accountId != null) {
            itemsPresenter.trackEvent(accountId, FeedSection.GAME_FEED);
        } else {
            itemsPresenter.presentRoute(DialogFactory.create(LocalizedStringKey.CHALLENGES_CLUB1909_DIALOG_CONTENT));
        }
    }

    /**
     * Sends a tap event with the current key, type, description and team; deepLinkUrl is null for
     * taps that are not deep links.
     */
    private void trackEvent(String deepLinkUrl) {
        this.analytics.track(AnalyticsEvents.gameCardTapped(this.currentItem.gameData.getId(), this.currentItem.subheadline, getEventKey(), getType(), getDescription(), deepLinkUrl, this.team));
    }

    /**
     * Returns N_A whenever the event, its subtype or the relevant sub-object is missing. Game
     * plays use their description, prediction cards use their question title, and custom cards use
     * their message.
     */
    private String getDescription() {
        GraphFeedItem gameEvent = this.currentItem.cardData.getGameEvent();
        if (gameEvent == null || gameEvent.getType() == null) {
            return N_A;
        }
        switch (gameEvent.getType()) {
            case GAME_PLAY:
                GameEvent gamePlayEvent = gameEvent.getGamePlayEvent();
                if (gamePlayEvent != null) {
                    return gamePlayEvent.getDescription();
                }
                return N_A;
            case PREDICTION_CHALLENGE_CARD:
                ChallengeSource predictionChallengeCard = gameEvent.getPredictionChallengeCard();
                return predictionChallengeCard != null ? predictionChallengeCard.getChallenge().getQuestion().getTitle() : N_A;
            case CUSTOM_CARD:
                Card customCard = gameEvent.getCustomCard();
                if (customCard != null) {
                    String message = customCard.getMessage();
                    return message != null ? message : N_A;
                }
                return N_A;
            default:
                return N_A;
        }
    }

    /**
     * Only reached for GAME_EVENT items through getEventKey, so the game event is assumed
     * non-null. Subtypes without data, and unlisted subtypes, yield the empty string.
     */
    private String buildTrackingId(SeldeZaItem seldeZaItem) {
        GraphFeedItem gameEvent = seldeZaItem.getGameEvent();
        if (gameEvent.getType() != null) {
            switch (gameEvent.getType()) {
                case GAME_PLAY:
                    GameEvent gamePlayEvent = gameEvent.getGamePlayEvent();
                    if (gamePlayEvent != null) {
                        EventType type = gamePlayEvent.getType();
                        ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
                        // Parts are the headline, "p" plus period, the 1-based card position (or
                        // -1 without a list presenter) and the event type name or N/A, joined with
                        // "_". For example, a GOAL in period 2 at list index 3 gives the parts
                        // headline, "p2", 4 and "GOAL".
                        return StringUtils.join(Arrays.asList(new Serializable[]{this.currentItem.headline, "p" + gamePlayEvent.getPeriod(),
                                itemsPresenter != null ? itemsPresenter.indexOfCard(this) + 1 : -1, type == null ? N_A : type.name()}), "_");
                    }
                    break;
                case PREDICTION_CHALLENGE_CARD:
                    ChallengeSource predictionChallengeCard = gameEvent.getPredictionChallengeCard();
                    if (predictionChallengeCard != null) {
                        return predictionChallengeCard.getChallenge().getTrackingId();
                    }
                    break;
                case CUSTOM_CARD:
                    Card customCard = gameEvent.getCustomCard();
                    if (customCard != null) {
                        String trackingId = customCard.getTrackingId();
                        if (trackingId != null) {
                            return trackingId;
                        }
                    }
                    break;
                case PULSE_OF_THE_FANS_CARD:
                    PredictorGame2 predictorStatisticsCard = gameEvent.getPredictorStatisticsCard();
                    if (predictorStatisticsCard != null) {
                        // A card without a predictor game id yields the text "null", because
                        // String.valueOf receives a null Integer.
                        return String.valueOf(predictorStatisticsCard.getPredictorGameId());
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Builds the analytics key for the current row. PERIOD_START in period 2 gives
     * "PERIOD_START_p2", and stoppages add the period and 1-based list position, such as
     * "STOPPAGE_p1_5". Game events go through buildTrackingId, and any other type gives "".
     */
    private String getEventKey() {
        SeldeZaItem seldeZaItem = this.currentItem.cardData;
        switch (seldeZaItem.getType()) {
            case PERIOD_START:
                return SeldeZaType.PERIOD_START.name() + "_p" + seldeZaItem.getPeriod();
            case SHOOTOUT_START:
                return SeldeZaType.SHOOTOUT_START.name();
            case STOPPAGE:
                ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
                String name = SeldeZaType.STOPPAGE.name();
                Integer period = seldeZaItem.getPeriod();
                // The position is read at call time, so the key can change if cards are inserted
                // above this one.
                int indexOfCard = itemsPresenter != null ? itemsPresenter.indexOfCard(this) + 1 : -1;
                return name + "_p" + period + "_" + indexOfCard;
            case GAME_EVENT:
                return buildTrackingId(seldeZaItem);
            default:
                return "";
        }
    }

    /**
     * Builds the banner from the game-detail ad unit key.
     */
    private void showAd() {
        setType(PlayEventType.AD);
        setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_GAME_DETAIL, this.strings, this.factory));
    }

    /**
     * Reuses the message card with the localized no-data text.
     */
    private void showNoData() {
        showMessageCard(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_NO_DATA));
    }

    /**
     * Does nothing when the play or its type is missing. Otherwise it builds the card for the
     * subtype and then records a fast-scroller entry for the play.
     */
    private void showGamePlay(GameCardState gameCardState) {
        GameEvent gameEvent = gameCardState.cardData.getGameEvent().getGamePlayEvent();
        if (gameEvent != null && gameEvent.getType() != null) {
            String teamCode = null;
            switch (gameEvent.getType()) {
                case BLOCKED_SHOT:
                case FACEOFF:
                case HIT:
                case SHOT_ON_GOAL:
                    showAction(gameEvent);
                    break;
                case PENALTY:
                    showPenalty(gameEvent);
                    break;
                case GOAL:
                    GoalEvent goalEvent = gameEvent.getGoal();
                    if (goalEvent != null) {
                        // Only goals pass a team code to the fast scroller. A goal with no goal
                        // data still reaches showGoal, which returns early, and the entry is added
                        // without a team.
                        teamCode = goalEvent.getScorer().getTeam().getCode();
                    }
                    showGoal(gameEvent);
                    break;
                case SHOOTOUT:
                    ShootoutAttempt shootout = gameEvent.getShootout();
                    if (shootout != null) {
                        showShootout(shootout);
                    }
                    break;
                default:
                    break;
            }
            // Runs for every typed play, including unlisted subtypes and shootouts without attempt
            // data, as long as a score source exists.
            addEventItem(gameEvent, gameCardState.scoreSource, teamCode);
        }
    }

    /**
     * Sets the GOAL type and team from the scorer. Colors, the title's "!" suffix and scorer text
     * color depend on whether TeamHelper.isHomeTeam accepts the scorer's team.
     */
    private void showGoal(GameEvent gameEvent) {
        GoalEvent goalEvent = gameEvent.getGoal();
        if (goalEvent == null) {
            return;
        }
        setType(PlayEventType.GOAL);
        this.team = goalEvent.getScorer().getTeam();
        boolean isHabsGoal = TeamHelper.isHomeTeam(this.team);
        Color2 backgroundColor;
        if (isHabsGoal) {
            backgroundColor = ThemeColors.red;
        } else {
            // For other teams, both background and secondary color come from the team-colors
            // lookup by team code.
            backgroundColor = this.teamColors.background(this.team.getCode());
        }
        // The placeholder logo follows the region's language, as the other logo calls do.
        ImageResource logoPlaceholder = LocaleUtils.isFrenchRegion(this.strings) ? ImageResource.PLACEHOLDER_TEAM_LOGO_FR : ImageResource.PLACEHOLDER_TEAM_LOGO_EN;
        setGoalCard(GoalEventItem.newBuilder().setHabsGoal(isHabsGoal).setBackgroundColor(backgroundColor).setSecondaryColor(isHabsGoal ? ThemeColors.blue : this.teamColors.tint(this.team.getCode()))
                .setTeamLogo(ComponentFactory.createNamedImageWithIcon(TeamHelper.getLogoName(this.team), logoPlaceholder))
                .setTitle(ComponentFactory.createTextStyle((this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_GOAL_TITLE) + (isHabsGoal ? "!" : "")).toUpperCase()))
                .setPeriodTime(ComponentFactory.createTextStyle(this.timeFormatter.formatPeriodTime(gameEvent.getCurrentPeriodTimeInSeconds()).toUpperCase())).setPlayStrength(playStrength(gameEvent))
                .setHeadshot(ComponentFactory.createRemoteImageNamed(goalEvent.getScorer().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                .setScorer(ComponentFactory.createTextStyleWithAction(playerNameWithCount(goalEvent.getScorer(), goalEvent.getScorerCurrentGoalsNumber()), playerTeamColor(goalEvent.getScorer())))
                .setAssists(buildAssistsText(goalEvent)).setPoweredBy(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.POWERED_BY))).setPromoLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.STATS_HEADER_SPONSOR_LOGO))
                .setAwayTeamScore(ComponentFactory.createTextStyleWithAction(String.valueOf(goalEvent.getAwayTeamScore()), backgroundColor))
                .setHomeTeamScore(ComponentFactory.createTextStyleWithAction(String.valueOf(goalEvent.getHomeTeamScore()), backgroundColor))
                .setAwayTeamName(ComponentFactory.createTextStyle(this.currentItem.gameData.getAwayTeam().getCode().toUpperCase()))
                .setHomeTeamName(ComponentFactory.createTextStyle(this.currentItem.gameData.getHomeTeam().getCode().toUpperCase())).build());
    }

    /**
     * Appends the count in parentheses when present: a player named "Smith" with 12 becomes "Smith
     * (12)", and a null count leaves only the name.
     */
    private static String playerNameWithCount(GraphPlayer player, Integer number) {
        return player.getName() + (number != null ? " (" + number + ")" : "");
    }

    /**
     * Creates a fresh feed item and card on each bind. The presenter registers itself as listener,
     * so onLearnMore, onDismiss and the other callbacks arrive here.
     */
    private void showOnTheFly(GameCardState gameCardState) {
        GameFeedItem gameFeedItem = new GameFeedItem(gameCardState.gameData, GameFeedType.PLAY_BY_PLAY);
        setType(PlayEventType.ON_THE_FLY);
        // The factory result must be an OnTheFlyGameItem.
        // Registering this presenter as listener routes the card's callbacks here.
        OnTheFlyGameItem onTheFlyGameItem = this.factory.create(OnTheFlyGameItem.class, gameFeedItem);
        onTheFlyGameItem.setListener(this);
        setOnTheFlyChallengeCard(onTheFlyGameItem);
    }

    @Override
    public void onDismiss() {
        ListPresenter itemsPresenter = (ListPresenter) this.currentItem.cardViewModel.get();
        if (itemsPresenter == null) {
            return;
        }
        itemsPresenter.showMessage(this.strings.getString(LocalizedStringKey.DEEPLINK_SCOTIA_BANK_OPTIN));
    }

    /**
     * Builds the penalty card with the penalized team's colors. The description appears only when
     * the penalty type is not blank; otherwise a default text style is used.
     */
    private void showPenalty(GameEvent gameEvent) {
        PenaltyPlay penalty = gameEvent.getPenalty();
        if (penalty == null) {
            return;
        }
        setType(PlayEventType.PENALTY);
        this.team = penalty.getTeam();
        String type = gameEvent.getPenalty().getType();
        TextModel description = StringUtils.isNotBlank(type) ? ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PENALTY_DESCRIPTION, type).toUpperCase()) : ComponentFactory.createDefaultTextStyle();
        PlayerDetailCardModel.PlayerDetailCardBuilder builder = PlayerDetailCardModel.builder();
        builder.setBackgroundColor(this.teamColors.background(this.team.getCode()));
        builder.setTitle(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PENALTY_TITLE).toUpperCase()));
        builder.setDuration(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PENALTY_DURATION, String.valueOf(penalty.getDurationInMinutes())).toUpperCase()));
        builder.setDescription(description);
        builder.setPeriodTime(ComponentFactory.createTextStyle(this.timeFormatter.formatPeriodTime(gameEvent.getCurrentPeriodTimeInSeconds()).toUpperCase()));
        GraphPlayer gamePlayerPlayer = penalty.getGamePlayer();
        // With a player, the card shows a headshot and a small logo and hides the big logo.
        // Without one, it hides the headshot, shows the big logo and uses the bench-penalty label
        // as the name.
        if (gamePlayerPlayer != null) {
            builder.setHeadShot(ComponentFactory.createRemoteImageNamed(gamePlayerPlayer.getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL));
            builder.setTeamLogoBig(ComponentFactory.createHiddenResourceImage());
            builder.setTeamLogoSmall(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(this.team), LocaleUtils.isFrenchRegion(this.strings), true, IconSize.TWENTY_BY_TWENTY));
            builder.setPlayerName(ComponentFactory.createTextStyleWithAction(gamePlayerPlayer.getName(), this.teamColors.text(this.team.getCode())));
        } else {
            builder.setHeadShot(ComponentFactory.createHiddenResourceImage());
            builder.setTeamLogoBig(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(this.team), LocaleUtils.isFrenchRegion(this.strings), true, IconSize.DEFAULT));
            builder.setTeamLogoSmall(ComponentFactory.createHiddenResourceImage());
            builder.setPlayerName(ComponentFactory.createTextStyleWithAction(this.strings.getString(LocalizedStringKey.GAME_DETAILS_BENCH_PENALTIES), this.teamColors.text(this.team.getCode())));
        }
        setPenaltyCard(builder.build());
    }

    private void showPeriodStart(Integer period, boolean isShootout, ScoreSource scoreSource) {
        // isShootout selects the shootout title. The period still feeds the fast-scroller entry,
        // at time 0.
        setType(PlayEventType.PERIOD_START);
        setPeriodStartCard(PromoViewModel.newBuilder().setPromoLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.SPONSOR_BELL)).setPromoLabel(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.PRESENTS)))
                .setTitle(ComponentFactory.createTextStyle(isShootout ? this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_SHOOTOUT_START_TITLE).toUpperCase() : periodTitle(period)))
                .setSubTitle(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GO_HABS_GO))).setLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.HABS_LOGO_COLOR)).build());
        addPeriodItem(period, scoreSource, 0);
    }

    /**
     * Periods up to 3 get the regular title with an ordinal, period 4 gets the plain overtime
     * title, and later periods get the overtime title numbered from 1. For example, period 5 uses
     * the ordinal of 2.
     */
    private String periodTitle(Integer period) {
        if (period.intValue() <= 3) {
            return this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PERIOD_START_TITLE, this.numberFormatter.formatOrdinal(period, true)).toUpperCase();
        } else if (period.intValue() <= 4) {
            return this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_OT_START_TITLE).toUpperCase();
        } else {
            return this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_OT_PERIOD_START_TITLE, this.numberFormatter.formatOrdinal(Integer.valueOf(period.intValue() - 3), true)).toUpperCase();
        }
    }

    /**
     * Builds a player row with the headshot bordered in the team's background color. It also
     * overwrites team, so in showAction team ends up as the team of the player passed to the last
     * call, the right-hand player.
     */
    private PlayerViewModel buildPlayerItem(GraphPlayer graphPlayer) {
        this.team = graphPlayer.getTeam();
        return PlayerViewModelImpl.builder().setHeadShot(ComponentFactory.createRemoteImageNamed(graphPlayer.getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL)).setHeadShotBorderColor(this.teamColors.background(this.team.getCode()))
                .setName(ComponentFactory.createTextStyle(graphPlayer.getName()))
                .setNumberAndPosition(ComponentFactory.createTextStyle("#" + PlayerNameFormatter.getNumberText(graphPlayer) + " \u2022 " + PlayingPositionNames.getPositionShortName(graphPlayer.getPosition(), this.strings))).build();
    }

    /**
     * Without a primary assist, shows the unassisted label; a secondary assist is only shown next
     * to a primary one. For example, "A (3), B (5)". Both texts take the scorer's team color.
     */
    private TextModel buildAssistsText(GoalEvent goalEvent) {
        if (goalEvent.getPrimaryAssist() != null) {
            String assists = "" + playerNameWithCount(goalEvent.getPrimaryAssist(), goalEvent.getPrimaryAssistCurrentAssistsNumber());
            if (goalEvent.getSecondaryAssist() != null) {
                assists = assists + ", " + playerNameWithCount(goalEvent.getSecondaryAssist(), goalEvent.getSecondaryAssistCurrentAssistsNumber());
            }
            return ComponentFactory.createTextStyleFull(assists, assists.isEmpty(), playerTeamColor(goalEvent.getScorer()));
        }
        return ComponentFactory.createTextStyleWithAction(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_UNASSISTED), playerTeamColor(goalEvent.getScorer()));
    }

    /**
     * The quiz component is created for the game-feed section and gets this presenter as its view.
     */
    private void showPostGameQuiz() {
        PostGameQuizFragment presenter = this.factory.create(PostGameQuizFragment.class, FeedSection.GAME_FEED);
        presenter.setView(this);
        setType(PlayEventType.POST_GAME_QUIZ);
        setPostGameCard(presenter);
    }

    /**
     * The card model is stored before the roster load starts, so updatePredictorStats can find it
     * when the data arrives. Without a statistics card, only the type is set.
     */
    private void showPredictorStats(GameCardState gameCardState) {
        setType(PlayEventType.PREDICTOR_STATS);
        PredictorGame2 predictorStatisticsCard = gameCardState.cardData.getGameEvent().getPredictorStatisticsCard();
        if (predictorStatisticsCard != null) {
            bindPredictorStats(predictorStatisticsCard);
            loadPredictorData(predictorStatisticsCard);
        }
    }

    /**
     * Builds the question card from the whole item and adds a fast-scroller entry at the item's
     * time, 0 if missing.
     */
    private void showQuestion(GameCardState gameCardState) {
        setType(PlayEventType.QUESTION);
        setQuestionCard(this.factory.create(QuestionScreen.class, gameCardState));
        Integer time = gameCardState.cardData.getTime();
        // A missing period counts as period 1, as in bindItem.
        Integer period = gameCardState.cardData.getPeriod();
        addPeriodItem(period != null ? period : 1, gameCardState.scoreSource, time != null ? time : 0);
    }

    /**
     * Builds the initial statistics card. The first-goal stats have no roster yet, and the button
     * carries the unanswered label, a no-op callback and its flag set. Then it starts the login
     * subscription that fills in the user's answers.
     */
    private void bindPredictorStats(PredictorGame2 predictorGame2) {
        PredictionItemImpl predictorStatsItem = PredictionItemImpl.builder().setTitle(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_TITLE).toUpperCase()))
                .setVoteCount(ComponentFactory.createTextStyle(votes(predictorGame2.getTotalParticipations()))).setWinner(SeldeZaCardFactory.buildWinnerStats(this.strings, this.teamColors, predictorGame2))
                .setFirstGoal(SeldeZaCardFactory.buildFirstGoalStats(this.strings, predictorGame2, null))
                .setPredictorButton(ComponentFactory.createRowWithFlag(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON).toUpperCase(), new EmptyCallback(), true)).build();
        setPredictorStats(predictorStatsItem);
        subscribeLoginStatus(predictorStatsItem);
    }

    /**
     * Formats the participation count into the localized votes text, uppercased; for example 1250
     * is passed as "1250".
     */
    private String votes(int votes) {
        return this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_VOTES, String.valueOf(votes)).toUpperCase();
    }

    /**
     * distinctUntilChanged keeps repeated identical states from re-subscribing to user data.
     * Callbacks are delivered on the event queue, together with this presenter and the item they
     * update.
     */
    private void subscribeLoginStatus(PredictionItem predictorStatsItemPresenter) {
        CancelUtils.cancelIfNotNull(this.loginSubscription);
        this.loginSubscription = this.loginStatus.fetch(TicketProvider.CLUB_1909_AX2).distinctUntilChanged().subscribe(new ValidatedPairEventHandler<BaseAuthenticationState, GameSeldeZaPresenter>(getEventQueue(), this) {
            @Override
            protected void handleValidated(BaseAuthenticationState authState, GameSeldeZaPresenter gameSeldeZaPresenter) {
                gameSeldeZaPresenter.onLoginStatusChanged(authState, predictorStatsItemPresenter);
            }
        });
    }

    /**
     * Stores the account id from every state, even a logged-out one. A logged-in state with no id
     * does nothing more, and other logged states are ignored. Logging out is turned into a
     * synthetic error 700, so handleResult shows the unanswered button with its flag set.
     */
    private void onLoginStatusChanged(BaseAuthenticationState authState, PredictionItem predictorStatsItemPresenter) {
        this.userId = authState.getTmAccountId();
        if (authState.getLoggedState() == LoggedState.LOGGED_IN) {
            if (StringUtils.isNullOrEmpty(this.userId)) {
                return;
            }
            subscribeUserData(this.userId, predictorStatsItemPresenter);
        } else if (authState.getLoggedState() == LoggedState.NOT_LOGGED_IN) {
            handleResult(ResultState.createWithError(new ScratchError(700, "Logged out"), null), predictorStatsItemPresenter);
        }
    }

    /**
     * Subscribes to the updatable source keyed by the account id; every emission, including
     * pending ones, goes through handleResult for the same statistics item.
     */
    private void subscribeUserData(String userKey, PredictionItem predictorStatsItemPresenter) {
        CancelUtils.cancelIfNotNull(this.subscription);
        this.subscription = this.repository.createUpdatableKeyedSource(userKey).data().subscribe(new ValidatedPairEventHandler<ResultState, GameSeldeZaPresenter>(getEventQueue(), this) {
            @Override
            protected void handleValidated(ResultState result, GameSeldeZaPresenter gameSeldeZaPresenter) {
                gameSeldeZaPresenter.handleResult(result, predictorStatsItemPresenter);
            }
        });
    }

    /**
     * Shows the unanswered label with the button flag cleared, unlike showPredictorButton, which
     * sets it.
     */
    private void showPredictorUnanswered(PredictionItem predictorStatsItemPresenter) {
        ComponentFactory.setFlag(predictorStatsItemPresenter.getPredictorButton(), false);
        ComponentFactory.setLabelText(predictorStatsItemPresenter.getPredictorButton(), this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON).toUpperCase());
    }

    /**
     * Sets the button flag and writes the given localized label in upper case.
     */
    private void showPredictorButton(PredictionItem predictorStatsItemPresenter, LocalizedStringKey localizedStringKey) {
        ComponentFactory.setFlag(predictorStatsItemPresenter.getPredictorButton(), true);
        ComponentFactory.setLabelText(predictorStatsItemPresenter.getPredictorButton(), this.strings.getString(localizedStringKey).toUpperCase());
    }

    /**
     * The title depends only on whether the result is GOAL. Each team's shootout goals are colored
     * with that team's background, and the shooter's team drives the title color and headshot
     * border.
     */
    private void showShootout(ShootoutAttempt shootoutAttempt) {
        setType(PlayEventType.SHOOTOUT);
        String shootoutTitleText = this.strings.getString(shootoutAttempt.getResult() == ShotResult.GOAL ? LocalizedStringKey.GAME_PLAY_BY_PLAY_SHOOTOUT_GOAL : LocalizedStringKey.GAME_PLAY_BY_PLAY_SHOOTOUT_MISSED).toUpperCase();
        this.team = shootoutAttempt.getShooter().getTeam();
        PlayerCard.PlayerCardBuilder playerCardBuilder = PlayerCard.newBuilder().setCardPosition(this.currentItem.gameContext);
        String awayTeamLogo = TeamHelper.getLogoName(this.currentItem.gameData.getAwayTeam());
        boolean isFrench = LocaleUtils.isFrenchRegion(this.strings);
        IconSize iconSize = IconSize.TWENTY_BY_TWENTY;
        setShootoutCard(playerCardBuilder.setAwayLogo(ComponentFactory.createNamedTeamLogo(awayTeamLogo, isFrench, false, iconSize))
                .setHomeLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(this.currentItem.gameData.getHomeTeam()), LocaleUtils.isFrenchRegion(this.strings), false, iconSize))
                .setAwayScore(ComponentFactory.createTextStyleWithAction(String.valueOf(shootoutAttempt.getAwayTeamShootoutGoals()), this.teamColors.background(this.currentItem.gameData.getAwayTeam().getCode())))
                .setHomeScore(ComponentFactory.createTextStyleWithAction(String.valueOf(shootoutAttempt.getHomeTeamShootoutGoals()), this.teamColors.background(this.currentItem.gameData.getHomeTeam().getCode())))
                .setHeadShot(ComponentFactory.createRemoteImageNamed(shootoutAttempt.getShooter().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL)).setHeadShotBorderColor(this.teamColors.background(this.team.getCode()))
                .setPlayerName(ComponentFactory.createTextStyle(shootoutAttempt.getShooter().getName())).setTitle(ComponentFactory.createTextStyleWithAction(shootoutTitleText, this.teamColors.background(this.team.getCode()))).build());
    }

    /**
     * The card is the same for every stoppage: a fixed icon and the localized stoppage text.
     */
    private void showStoppage() {
        setType(PlayEventType.STOPPAGE);
        setStoppageCard(IconTextItem.newBuilder().setIcon(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_PLAY_BY_PLAY_STOPPAGE)).setText(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_STOPPAGE).toUpperCase())).build());
    }

    /**
     * Each subtype sets team, team logo and a title colored by the acting player's team, then puts
     * the actor on the left and the opponent on the right.
     */
    private void showAction(GameEvent gameEvent) {
        setType(PlayEventType.ACTION);
        PlayerDuelCard.PlayerDuelCardBuilder buildEvent = buildEventBuilder(gameEvent);
        // A missing sub-object returns before setActionCard, leaving the ACTION type with no new
        // card model.
        if (gameEvent.getType() != null) {
            switch (gameEvent.getType()) {
                case BLOCKED_SHOT:
                    ShotAttempt blockedShot = gameEvent.getBlockedShot();
                    if (blockedShot == null) {
                        return;
                    }
                    this.team = blockedShot.getBlocker().getTeam();
                    buildEvent.setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(this.team), LocaleUtils.isFrenchRegion(this.strings), false, IconSize.TWENTY_BY_TWENTY));
                    buildEvent.setTitle(ComponentFactory.createTextStyleWithAction(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_BLOCKED_SHOT_TITLE).toUpperCase(), this.teamColors.background(blockedShot.getBlocker().getTeam().getCode())));
                    buildEvent.setLeftPlayer(buildPlayerItem(blockedShot.getBlocker()));
                    buildEvent.setRightPlayer(buildPlayerItem(blockedShot.getShooter()));
                    break;
                case FACEOFF:
                    Matchup faceoff = gameEvent.getFaceoff();
                    if (faceoff == null) {
                        return;
                    }
                    this.team = faceoff.getWinner().getTeam();
                    buildEvent.setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(this.team), LocaleUtils.isFrenchRegion(this.strings), false, IconSize.TWENTY_BY_TWENTY));
                    buildEvent.setTitle(ComponentFactory.createTextStyleWithAction(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_FACEOFF_TITLE).toUpperCase(), this.teamColors.background(faceoff.getWinner().getTeam().getCode())));
                    buildEvent.setLeftPlayer(buildPlayerItem(faceoff.getWinner()));
                    buildEvent.setRightPlayer(buildPlayerItem(faceoff.getLoser()));
                    break;
                case HIT:
                    GraphHit hit = gameEvent.getHit();
                    if (hit == null) {
                        return;
                    }
                    this.team = hit.getHitter().getTeam();
                    buildEvent.setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(this.team), LocaleUtils.isFrenchRegion(this.strings), false, IconSize.TWENTY_BY_TWENTY));
                    buildEvent.setTitle(ComponentFactory.createTextStyleWithAction(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_HIT_TITLE).toUpperCase(), this.teamColors.background(hit.getHitter().getTeam().getCode())));
                    buildEvent.setLeftPlayer(buildPlayerItem(hit.getHitter()));
                    buildEvent.setRightPlayer(buildPlayerItem(hit.getHitted()));
                    break;
                case SHOT_ON_GOAL:
                    GoalPlayers shotOnGoal = gameEvent.getShotOnGoal();
                    if (shotOnGoal == null) {
                        return;
                    }
                    this.team = shotOnGoal.getShooter().getTeam();
                    buildEvent.setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(this.team), LocaleUtils.isFrenchRegion(this.strings), false, IconSize.TWENTY_BY_TWENTY));
                    buildEvent.setTitle(ComponentFactory.createTextStyleWithAction(this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_SHOT_ON_GOAL_TITLE).toUpperCase(), this.teamColors.background(shotOnGoal.getShooter().getTeam().getCode())));
                    buildEvent.setLeftPlayer(buildPlayerItem(shotOnGoal.getShooter()));
                    buildEvent.setRightPlayer(buildPlayerItem(shotOnGoal.getGoaler()));
                    break;
                default:
                    break;
            }
        }
        setActionCard(buildEvent.build());
    }

    /**
     * Fills the fields shared by all action subtypes: card position from the game context,
     * description, formatted clock and power-play indicator.
     */
    private PlayerDuelCard.PlayerDuelCardBuilder buildEventBuilder(GameEvent gameEvent) {
        PlayerDuelCard.PlayerDuelCardBuilder builder = PlayerDuelCard.builder();
        builder.setCardPosition(this.currentItem.gameContext);
        builder.setDescription(ComponentFactory.createTextStyle(gameEvent.getDescription()));
        builder.setPeriodTime(ComponentFactory.createTextStyle(this.timeFormatter.formatPeriodTime(gameEvent.getCurrentPeriodTimeInSeconds())));
        builder.setPlayStrength(SeldeZaCardFactory.getPowerPlayIndicator(this.strings, gameEvent.getPlayStrength()));
        return builder;
    }

    /**
     * Maps play strength to a localized uppercase label; any other value gets the default text
     * style.
     */
    private TextModel playStrength(GameEvent gameEvent) {
        switch (gameEvent.getPlayStrength()) {
            case POWER_PLAY:
                return ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_POWER_PLAY).toUpperCase());
            case SHORTHANDED:
                return ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_PENALTY_KILL).toUpperCase());
            case EVEN:
                return ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.GAME_EVEN_STRENGTH).toUpperCase());
            default:
                return ComponentFactory.createDefaultTextStyle();
        }
    }

    /**
     * Home-team players are drawn in white, and other players in their team's secondary text
     * color.
     */
    private Color2 playerTeamColor(GraphPlayer player) {
        return TeamHelper.isHomeTeam(player.getTeam()).booleanValue() ? ThemeColors.white : this.teamColors.secondaryText(player.getTeam().getCode());
    }

    /**
     * Fallback text for missing descriptions and event types in tracking data.
     */
    private static final String N_A = "N/A";

    /**
     * Tells the list differ whether two presenters show the same content. Different classes or
     * card types are never the same; otherwise the visible texts of the card model for that type
     * are compared.
     */
    @Override
    public boolean isSameAs(DiffItem diffItem) {
        boolean sameContent = false;
        if (!(diffItem instanceof GameSeldeZaPresenter)) {
            return false;
        }
        AbstractGameCards other = (GameSeldeZaPresenter) diffItem;
        if (!getType().equals(other.getType())) {
            return false;
        }
        // Compared by the ordinal of the card type
        int ordinal = getType().ordinal();
        switch (ordinal) {
            case 0: {
                MatchViewModel actionCard = getActionCard();
                MatchViewModel actionCard2 = other.getActionCard();
                if (actionCard != null && actionCard2 != null
                        && ObjectUtils.areEqual(actionCard.getDescription().getText(), actionCard2.getDescription().getText())
                        && ObjectUtils.areEqual(actionCard.getScore().getText(), actionCard2.getScore().getText())
                        && ObjectUtils.areEqual(actionCard.getTitle().getText(), actionCard2.getTitle().getText())
                        && ObjectUtils.areEqual(actionCard.getPlayStrength().getText(), actionCard2.getPlayStrength().getText())
                        && ObjectUtils.areEqual(actionCard.getScoreboard(), actionCard2.getScoreboard())) {
                    sameContent = true;
                }
                break;
            }
            case 1: {
                PlayerDetailCard penaltyCard = getPenaltyCard();
                PlayerDetailCard penaltyCard2 = other.getPenaltyCard();
                // Equal only when description, clock, player name and title texts match; if either
                // card is missing, falls through to false.
                if (penaltyCard != null && penaltyCard2 != null) {
                    return ObjectUtils.areEqual(penaltyCard.getDescription().getText(), penaltyCard2.getDescription().getText())
                            && ObjectUtils.areEqual(penaltyCard.getPeriodTime().getText(), penaltyCard2.getPeriodTime().getText())
                            && ObjectUtils.areEqual(penaltyCard.getPlayerName().getText(), penaltyCard2.getPlayerName().getText())
                            && ObjectUtils.areEqual(penaltyCard.getTitle().getText(), penaltyCard2.getTitle().getText());
                }
                break;
            }
            case 2: {
                app.scoreboard2.GoalEvent goalCard = getGoalCard();
                app.scoreboard2.GoalEvent goalCard2 = other.getGoalCard();
                if (goalCard != null && goalCard2 != null) {
                    return ObjectUtils.areEqual(goalCard.getPeriodTime().getText(), goalCard2.getPeriodTime().getText())
                            && ObjectUtils.areEqual(goalCard.getPlayStrength().getText(), goalCard2.getPlayStrength().getText())
                            && ObjectUtils.areEqual(goalCard.getPlayStrength().getText(), goalCard2.getPlayStrength().getText())
                            && goalCard.isHabsGoal() == goalCard2.isHabsGoal()
                            && ObjectUtils.areEqual(goalCard.getTitle().getText(), goalCard2.getTitle().getText())
                            && ObjectUtils.areEqual(goalCard.getScorer().getText(), goalCard2.getScorer().getText())
                            && ObjectUtils.areEqual(goalCard.getAssists().getText(), goalCard2.getAssists().getText())
                            && ObjectUtils.areEqual(goalCard.getHomeTeamScore().getText(), goalCard2.getHomeTeamScore().getText())
                            && ObjectUtils.areEqual(goalCard.getAwayTeamScore().getText(), goalCard2.getAwayTeamScore().getText())
                            && ObjectUtils.areEqual(goalCard.getHomeTeamName().getText(), goalCard2.getHomeTeamName().getText())
                            && ObjectUtils.areEqual(goalCard.getAwayTeamName().getText(), goalCard2.getAwayTeamName().getText());
                }
                break;
            }
            case 5: {
                TitledCard periodStartCard = getPeriodStartCard();
                TitledCard periodStartCard2 = other.getPeriodStartCard();
                if (periodStartCard != null && periodStartCard2 != null) {
                    return ObjectUtils.areEqual(periodStartCard.getTitle().getText(), periodStartCard2.getTitle().getText());
                }
                break;
            }
            // These types count as the same whenever their types match, so their content is never
            // compared.
            case 4:
            case 8:
            case 9:
                return true;
            default:
                return sameContent;
        }
        return sameContent;
    }

    @Override
    public boolean equals(Object obj) {
        if (getType() == PlayEventType.STOPPAGE && (obj instanceof GameSeldeZaPresenter) && ((GameSeldeZaPresenter) obj).getType() == PlayEventType.STOPPAGE) {
            return this == obj;
        }
        if (getType() == PlayEventType.PREDICTOR_STATS && (obj instanceof GameSeldeZaPresenter) && ((GameSeldeZaPresenter) obj).getType() == PlayEventType.PREDICTOR_STATS) {
            return false;
        }
        return super.equals(obj);
    }
}
