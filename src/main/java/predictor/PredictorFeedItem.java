/*
 * Feed item that shows predictor poll statistics for one game and keeps its action button and team
 * highlights in step with the signed-in user's predictor state. bind and bindPredictor build the
 * winner summary and button from a PredictorGame and record its game id, and updateWinner later
 * refreshes counts and percentages in place. onStart subscribes to the authentication state and
 * switches to the user's predictor data when logged in, or to a synthetic error-700 result
 * otherwise; handleResult then sets the button's label, flag and the team highlights. The button's
 * action reports to a weakly held ChallengeListener set through setView, and cancel stops both the
 * store and the subscription.
 */
package predictor;

import action.CallbackAction;
import action.Action;

import items.BindableItem;

import app.sso.BaseAuthenticationState;

import app.challenges.ChallengeListener;
import app.challenges.FeedSection;

import app.teamcolors.ColorResolver;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.Observables;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;

import app.feed3.BellCenterView;

import app.game.model.GameSummary;
import app.game.model.GameSummaryImpl;

import app.graph.PredictorGame;
import app.graph.PollResult;

import app.repository.ResourceFactory;

import app.json.IsoDates;

import java.text.NumberFormat;

import app.operation.ErrorInfo;
import app.operation.ScratchError;

import localization.LocalizedStringSource;

import app.predictor.PredictorBase;
import app.predictor.PredictorResponsesBase;

import ticketing2.TicketProvider;

import ref.WeakRef;

import app.remote.RemoteService;

import app.deeplink2.ObjectUtils;
import util.StringUtils;

import feed.predictor.PredictorItemModel;
import feed.predictor.PredictorMath;
import feed.predictor.PredictorItemProperties;

import app.recycler.TeamHelper;

import te.ComponentFactory;
import app.button.IconSize;
import app.button.DiffItem;

import app.events2.ResultState;

import app.deeplink2.LocaleUtils;

public class PredictorFeedItem extends BasePredictorItem implements BindableItem, DiffItem {
    private String predictorId;
    private PredictorBase predictor;
    private Integer predictorGameId;
    private final ResourceFactory predictorService;
    private final RemoteService predictorStore;
    private final NumberFormat numberFormat;
    private final LocalizedStringSource resources;
    private final ColorResolver teamRepository;
    /**
     * Held weakly so the item does not keep the listener alive; until setView is called it holds
     * nothing and sendTrackingEvent skips the call.
     */
    private WeakRef viewRef = new WeakRef();
    /**
     * Null until the first subscribe; replaced on each later one.
     */
    private SubscriptionGroup subscription;

    PredictorFeedItem(LocalizedStringSource resources, ColorResolver teamRepository, RemoteService predictorStore, ResourceFactory predictorService) {
        this.resources = resources;
        this.teamRepository = teamRepository;
        this.predictorStore = predictorStore;
        this.predictorService = predictorService;
        // Vote counts follow the locale taken from resources, so 12345 prints with that locale's
        // grouping, such as "12,345" or "12 345".
        this.numberFormat = NumberFormat.getNumberInstance(LocaleUtils.getLocale(resources));
    }

    public void setView(ChallengeListener view) {
        this.viewRef = new WeakRef(view);
    }

    private void subscribe() {
        // Cancels the previous group first so repeated onStart calls do not stack subscriptions
        // and handle each result twice.
        cancelSubscription();
        this.subscription = new SubscriptionGroup();
        // switchMap drops the previous predictor data stream whenever a new authentication state
        // arrives, so only results for the current user reach onPredictorResult.
        this.predictorStore.fetch(TicketProvider.CLUB_1909_AX2)
                .switchMap(authState -> loadPredictorData((BaseAuthenticationState) authState))
                .subscribe(this.subscription, this, (result, item) -> onPredictorResult((ResultState) result, (PredictorFeedItem) item));
    }

    private void cancelSubscription() {
        SubscriptionGroup currentSubscription = this.subscription;
        if (currentSubscription != null) {
            currentSubscription.cancel();
        }
    }

    @Override
    public void attachView(BellCenterView feedViewHolder) {
    }

    @Override
    public String getEmptyText() {
        if (this.predictor != null) {
            return "Predictor: " + getWinnerTitle(this.predictor);
        }
        return "Predictor";
    }

    /**
     * Casts the team entries to PredictorItemModel, which buildTeamStats produces; relies on
     * bindPredictor having committed a winner beforehand.
     */
    private void setTeamHighlights(boolean awayHighlightToggle, boolean homeHighlightToggle) {
        ((PredictorItemModel) getWinner().getAwayTeam()).setIsSelected(awayHighlightToggle);
        ((PredictorItemModel) getWinner().getHomeTeam()).setIsSelected(homeHighlightToggle);
    }

    private void enableActionButton(LocalizedStringKey key) {
        ComponentFactory.setFlag(getActionButton(), true);
        ComponentFactory.setLabelText(getActionButton(), this.resources.getString(key));
    }

    public void bindPredictor(PredictorGame presentedPredictor) {
        // Both teams start unselected; their percentages come from each team's votes over the
        // total participation count.
        GameSummaryImpl summary = GameSummaryImpl.builder().setWinnerTitle(ComponentFactory.createTextStyle(this.resources.getString(LocalizedStringKey.FEED_PREDICTOR_STATS_WINNER_TITLE))).setVoteCount(ComponentFactory.createTextStyle(formatVotes(presentedPredictor.getTotalParticipations()))).setHabsAtHome(TeamHelper.isHomeTeamCode(presentedPredictor.getHomeTeam().getCode())).setAwayTeam(buildTeamStats(presentedPredictor.getAwayTeam(), presentedPredictor.getTotalParticipations(), false)).setHomeTeam(buildTeamStats(presentedPredictor.getHomeTeam(), presentedPredictor.getTotalParticipations(), false)).setIsHidden(false).build();
        newBuilder().withTitle(ComponentFactory.createTextStyle(this.resources.getString(LocalizedStringKey.CHALLENGES_PREDICTOR_TITLE).toUpperCase())).withPresentedBy(ComponentFactory.createChallengesPredictorRow(this.resources, id.ImageResource.MISEOJEU_FR, id.ImageResource.MISEOJEU_EN)).withWinner(summary).withActionButton(ComponentFactory.createRowWithFlag(this.resources.getString(LocalizedStringKey.FEED_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON), createViewAction(), true)).commit();
        // Recorded after the commit; handleResult compares the fetched game's id against this
        // value.
        this.predictorGameId = presentedPredictor.getPredictorGameId();
    }

    private String formatVotes(int voteCount) {
        return this.resources.getString(LocalizedStringKey.FEED_PREDICTOR_STATS_VOTES, this.numberFormat.format(voteCount));
    }

    @Override
    public String getTrackingId() {
        if (this.predictor != null) {
            // Ties the tracking id to the game's start time formatted as a UTC ISO date, falling
            // back to a constant before any predictor has loaded.
            return "predictor_" + IsoDates.formatUtc(this.predictor.getGame().getStartDate());
        }
        return "predictor";
    }

    private String getWinnerTitle(PredictorBase predictor) {
        String title = predictor.getGame().getTitle();
        if (StringUtils.isNotEmpty(title)) {
            return title;
        }
        return this.resources.getString(LocalizedStringKey.FEED_PREDICTOR_STATS_WINNER_TITLE);
    }

    @Override
    public void bind(Object presentedValue) {
        bindPredictor((PredictorGame) presentedValue);
    }

    @Override
    public boolean isSameAs(DiffItem id) {
        if (!(id instanceof PredictorFeedItem)) {
            return false;
        }
        GameSummary old = ((PredictorFeedItem) id).getWinner();
        // Compares only what is displayed: vote-count text, the home flag, and each team's
        // percentage and colour; titles and selection are ignored, and both winners must be
        // non-null.
        if (ObjectUtils.areEqual(old.getVoteCount().getText(), getWinner().getVoteCount().getText()) && old.isHabsAtHome() == getWinner().isHabsAtHome() && old.getAwayTeam().getPercentageValue() == getWinner().getAwayTeam().getPercentageValue() && old.getAwayTeam().getTeamColor().getIntValue() == getWinner().getAwayTeam().getTeamColor().getIntValue() && old.getHomeTeam().getPercentageValue() == getWinner().getHomeTeam().getPercentageValue() && old.getHomeTeam().getTeamColor().getIntValue() == getWinner().getHomeTeam().getTeamColor().getIntValue()) {
            return true;
        }
        return false;
    }

    public void updateWinner(PredictorGame predictor) {
        // Mutates the existing summary in place instead of opening a transaction; the cast holds
        // because bindPredictor builds a GameSummaryImpl, and each team's current selection is
        // carried into its rebuilt stats.
        GameSummaryImpl winner = (GameSummaryImpl) getWinner();
        ComponentFactory.setTextValue(winner.getVoteCount(), formatVotes(predictor.getTotalParticipations()));
        winner.setAwayTeam(buildTeamStats(predictor.getAwayTeam(), predictor.getTotalParticipations(), winner.getAwayTeam().isSelected()));
        winner.setHomeTeam(buildTeamStats(predictor.getHomeTeam(), predictor.getTotalParticipations(), winner.getHomeTeam().isSelected()));
        winner.setHabsAtHome(TeamHelper.isHomeTeamCode(predictor.getHomeTeam().getCode()));
    }

    private Action createViewAction() {
        return new CallbackAction(this) {
            @Override
            protected void perform(Object params) {
                // The params object is cast to PredictorFeedItem, so the action works only when it
                // receives a feed item.
                performOn((PredictorFeedItem) params);
            }

            protected void performOn(PredictorFeedItem recycler) {
                PredictorFeedItem.onPredictorShown(recycler);
            }
        };
    }

    static void onPredictorShown(PredictorFeedItem feedItem) {
        feedItem.sendTrackingEvent();
    }

    private void sendTrackingEvent() {
        ChallengeListener feedActionDelegate = (ChallengeListener) this.viewRef.get();
        String user = this.predictorId;
        // A null account id, from a logged-out or not yet loaded state, takes the shared branch
        // and then closes; an empty but non-null id still takes the opened branch.
        if (feedActionDelegate != null) {
            if (user != null) {
                feedActionDelegate.onChallengeOpened(user, getHeaderText(), getEmptyText(), getTrackingId(), this.predictorGameId, this, FeedSection.FEED);
            } else {
                feedActionDelegate.onChallengeShared(getHeaderText(), getEmptyText(), getTrackingId(), this.predictorGameId, this, FeedSection.FEED);
                feedActionDelegate.onClose2();
            }
        }
    }

    private void disableActionButton() {
        ComponentFactory.setFlag(getActionButton(), false);
        ComponentFactory.setLabelText(getActionButton(), this.resources.getString(LocalizedStringKey.FEED_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON));
    }

    @Override
    public String getText2() {
        // Gives the text "null" while no game has been bound, since String.valueOf turns a null
        // Integer into that string.
        return String.valueOf(this.predictorGameId);
    }

    @Override
    public String getHeaderText() {
        return "feed_type_predictor";
    }

    private SCRATCHObservable loadPredictorData(BaseAuthenticationState authState) {
        // Stored even when the user is logged out, so sendTrackingEvent sees whatever the latest
        // authentication state carried.
        this.predictorId = authState.getTmAccountId();
        if (StringUtils.isNotEmpty(this.predictorId) && authState.isLoggedIn()) {
            return this.predictorService.createUpdatableKeyedSource(this.predictorId).data();
        }
        // The 700 code with null data is what handleResult treats as logged out, enabling the
        // button with the unanswered label.
        return Observables.of(ResultState.createWithError(new ScratchError(700, "Logged out"), null));
    }

    private void onPredictorResult(ResultState state, PredictorFeedItem feedItem) {
        // The Integer game id unboxes to int here, so a result arriving before bindPredictor has
        // set it throws NullPointerException.
        feedItem.handleResult(state, this.predictorGameId);
    }

    private void handleResult(ResultState state, int expectedGameId) {
        // The pending flag is refreshed on every result, including errors.
        ComponentFactory.setDelegateFlag(getActionButton(), state.isPending());
        // Overwritten on every result, so getEmptyText and getTrackingId use the latest data or
        // fall back once it is null.
        this.predictor = (PredictorBase) state.getData();
        if (state.isSuccess() && this.predictor != null) {
            PredictorResponsesBase predictorResponses = this.predictor.getResponses();
            // A fetched game that differs from the bound one, say id 42 while 17 is shown,
            // disables the button just like a closed unanswered predictor.
            if (this.predictor.isClosedUnanswered() || this.predictor.getGame().id() != expectedGameId) {
                clearWinnerHighlights();
                disableActionButton();
            } else if ((this.predictor.isClosedAnswered() || this.predictor.isOpenAnswered()) && predictorResponses != null) {
                enableActionButton(LocalizedStringKey.FEED_PREDICTOR_STATS_ANSWERED_PREDICTOR_BUTTON);
                boolean homeTeamPicked = PredictorMath.isPredictionLeading(this.predictor, predictorResponses);
                // When isPredictionLeading returns true the home team is highlighted, otherwise
                // the away team.
                setTeamHighlights(!homeTeamPicked, homeTeamPicked);
            } else if (this.predictor.isOpenUnanswered()) {
                clearWinnerHighlights();
                enableActionButton(LocalizedStringKey.FEED_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON);
            }
        } else {
            clearWinnerHighlights();
            // error code 700 marks a logged-out user
            if (state.hasErrors() && ((ErrorInfo) state.getErrors().get(0)).getCode() == 700) {
                enableActionButton(LocalizedStringKey.FEED_PREDICTOR_STATS_UNANSWERED_PREDICTOR_BUTTON);
            } else if (state.hasErrors() && ((ErrorInfo) state.getErrors().get(0)).getCode() != 700) {
                disableActionButton();
            }
        }
    }

    @Override
    public void onStart() {
        subscribe();
    }

    @Override
    public synchronized void cancel() {
        // The store is cancelled before the data subscription, and both happen under the same lock
        // as openEditor.
        super.cancel();
        cancelSubscription();
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    private PredictorItemProperties buildTeamStats(PollResult pollResult, int totalVotes, boolean won) {
        // Both the shown percentage text and the stored value come from this one figure, so
        // isSameAs compares exactly what is displayed.
        int teamPercent = PredictorMath.percentOf(pollResult.getTotalVotes(), totalVotes);
        return PredictorItemModel.builder().setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(pollResult.getCode()), LocaleUtils.isFrenchRegion(this.resources), false, IconSize.DEFAULT)).setPercentage(ComponentFactory.createTextStyleWithAction(PredictorMath.formatPercent(teamPercent), ThemeColors.white)).setPercentageValue(teamPercent).setTeamColor(this.teamRepository.resolve(pollResult.getCode())).setIsSelected(won).setIsHabs(TeamHelper.isHomeTeamCode(pollResult.getCode())).build();
    }

    private void clearWinnerHighlights() {
        setTeamHighlights(false, false);
    }

    @Override
    public String getFooterText() {
        return null;
    }
}
