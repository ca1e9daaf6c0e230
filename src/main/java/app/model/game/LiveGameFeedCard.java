/*
 * Feed card for a real game. Its constructor builds a GameDetailsPresenter, registers itself as
 * that presenter's view, and stores the presenter as the game card together with tap, game and fan
 * pulse actions. bind passes a Game to bindGame, which feeds the presenter and relabels the
 * buttons by the game's state. Taps route through CallbackAction subclasses to private handlers
 * that open screens on the BellCenterView set by attachView. getHeaderText, getText2 and
 * openFanPulse read the bound game without a null check, so they need bind to have run first.
 */
package app.model.game;

import action.Action;
import action.CallbackAction;

import app.analytics2.AnalyticsEvents;

import te.ComponentFactory;
import app.button.DiffItem;

import items.BindableItem;


import app.constants.LocalizedStringKey;


import app.feed3.FeedItemType;
import app.feed3.BellCenterView;

import app.game.model.GameDetailsPresenter;
import app.game.model.GameListItem;

import app.game2.Game;

import app.json.IsoDates;

import localization.LocalizedStringSource;

import ref.WeakRef;

import time.DateFormatter;

import app.tracking3.AnalyticsTracker;

import app.deeplink2.ObjectUtils;

public class LiveGameFeedCard extends AbstractGameFeedCard implements BindableItem, GameDetailsPresenter.GameDetailsView {

    private final LocalizedStringSource stringProvider;
    /**
     * Set only by bindGame; null until then.
     */
    private Game game;
    /**
     * Replaced on each attachView call; the handlers read it at tap time.
     */
    private WeakRef feedRef;
    private final GameDetailsPresenter cardPresenter;
    private final AnalyticsTracker analyticsTracker;
    private final DateFormatter dateFormatter;


    public LiveGameFeedCard(AnalyticsTracker analyticsTracker, LocalizedStringSource localizedStringSource, ComponentFactory presenterFactory, app.deeplink2.DateFormatter formatterFactory) {
        this.feedRef = new WeakRef();
        this.analyticsTracker = analyticsTracker;
        this.stringProvider = localizedStringSource;

        // The short date pattern comes from the localized strings, so dates in getEmptyText follow
        // the current locale's pattern.
        this.dateFormatter = formatterFactory.createDefaultFormatter(localizedStringSource.getString(LocalizedStringKey.DATE_FORMAT_SHORT));
        // The factory is asked for GameListItem.class and the result is cast to
        // GameDetailsPresenter; setView makes this card receive the presenter's showGame calls.
        this.cardPresenter = (GameDetailsPresenter) presenterFactory.create(GameListItem.class);
        this.cardPresenter.setView(this);

        // The presenter itself becomes the gameCard value, and the game button starts with an
        // empty label that bindGame replaces.
        this.newBuilder()
                .withGameCard(cardPresenter)
                .withTapAction(gameDetailsAction())
                .withGameButton(ComponentFactory.createNamedButtonAction("", gameDetailsAction()))
                .withFanPulseButton(ComponentFactory.createTextButton(localizedStringSource.getString(LocalizedStringKey.FEED_GAME_FAN_PULSE_BUTTON).toUpperCase(), fanPulseAction()))
                .build();

    }

    static void onGameDetailsClick(LiveGameFeedCard liveGameFeedCard) {
        liveGameFeedCard.openGameDetails();
    }

    static void onFanPulseClick(LiveGameFeedCard liveGameFeedCard) {
        liveGameFeedCard.openFanPulse();
    }

    /**
     * Each call builds a new action; the constructor calls it twice, so the tap action and the
     * game button hold separate instances that both lead to openGameDetails.
     */
    private Action gameDetailsAction() {
        return new CallbackAction(this) {
            @Override
            protected void invoke(Object obj) {
                // The argument is cast to LiveGameFeedCard and handed to the static bridge, which
                // reaches the private handler.
                invokeCard((LiveGameFeedCard) obj);
            }

            protected void invokeCard(LiveGameFeedCard liveGameFeedCard) {
                LiveGameFeedCard.onGameDetailsClick(liveGameFeedCard);
            }
        };
    }

    private Action fanPulseAction() {
        return new CallbackAction(this) {
            @Override
            protected void invoke(Object obj) {
                invokeCard((LiveGameFeedCard) obj);
            }

            protected void invokeCard(LiveGameFeedCard liveGameFeedCard) {
                LiveGameFeedCard.onFanPulseClick(liveGameFeedCard);
            }
        };
    }


    private void openGameDetails() {
        // Reads the view and the game once into locals, and does nothing unless both are present.
        BellCenterView navigator = (BellCenterView) this.feedRef.get();
        Game game = this.game;
        if (game != null && navigator != null) {
            navigator.openPredictionResult(game, this);
        }
    }

    private void openFanPulse() {
        // The event is tracked before the view check, so a tap is recorded even when no view is
        // attached; the header text is passed twice, along with the empty text and a fixed action
        // name.
        this.analyticsTracker.track(AnalyticsEvents.feedFanPulseTapped(getHeaderText(), FeedItemType.GAME, getEmptyText(), getHeaderText(), "feed_action_fans_pulse", null, null));
        BellCenterView navigator = (BellCenterView) this.feedRef.get();

        if (navigator == null) {
            return;
        }

        // Opens the page for the bound game's id.
        navigator.openWebPage(this.game.getId());
    }


    @Override
    public void retry() {
    }

    @Override
    public String getHeaderText() {
        // Example: a game whose id is 42 gives feed_type_game_42.
        return "feed_type_game_" + this.game.getId();
    }

    @Override
    public void bind(Object obj) {
        bindGame((Game) obj);
    }

    @Override
    public String getText2() {
        return this.game.getId();
    }

    @Override
    public boolean isSameAs(DiffItem diffItem) {
        if (!(diffItem instanceof LiveGameFeedCard)) {
            return false;
        }
        AbstractGameFeedCard other = (LiveGameFeedCard) diffItem;
        // Two cards match when seven texts of their game cards agree: header info, both team
        // names, live info and time remaining, and upcoming date and time; scores are not among
        // them, and only another LiveGameFeedCard can match.
        return
                ObjectUtils.areEqual(other.getGameCard().getHeader().getGameInfo().getText(), getGameCard().getHeader().getGameInfo().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getHomeTeam().getName().getText(), getGameCard().getHomeTeam().getName().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getAwayTeam().getName().getText(), getGameCard().getAwayTeam().getName().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getStartedGame().getInfo().getText(), getGameCard().getStartedGame().getInfo().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getStartedGame().getTimeRemaining().getText(), getGameCard().getStartedGame().getTimeRemaining().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getUpcomingGame().getDate().getText(), getGameCard().getUpcomingGame().getDate().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getUpcomingGame().getTime().getText(), getGameCard().getUpcomingGame().getTime().getText());
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        if (this.game != null) {
            // Example: away code AAA and home code BBB give "Match - AAA vs BBB - " followed by
            // the start time formatted with the short date pattern.
            return "Match - " + this.game.getAwayTeam().getCode() + " vs " + this.game.getHomeTeam().getCode() + " - " + this.dateFormatter.format(this.game.getStartsAt());
        }
        return "Match";
    }

    @Override
    public String getTrackingId() {
        if (this.game != null) {
            // Example: away AAA and home BBB give game_AAA_BBB_ plus the start time from
            // IsoDates.formatUtc; without a bound game the id is just game.
            return "game_" + this.game.getAwayTeam().getCode() + "_" + this.game.getHomeTeam().getCode() + "_" + IsoDates.formatUtc(this.game.getStartsAt());
        }
        return "game";
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public void attachView(BellCenterView navigator) {
        // The feed view can be replaced at any time, and later taps use the latest one.
        this.feedRef = new WeakRef(navigator);
    }

    @Override
    public void showGame(Game game) {
        String ticketingEventId = game.getTicketingEventId();
        BellCenterView navigator = (BellCenterView) this.feedRef.get();
        // Does nothing unless a view is attached and getTicketingEventId returned a non-null id.
        if (navigator != null && ticketingEventId != null) {
            navigator.openGame(ticketingEventId, game.getPromotionalNightCategory(), this);
        }
    }

    public void bindGame(Game game) {
        this.game = game;

        cardPresenter.setScoresEnabled(false);
        cardPresenter.updateGame(this.game);
        boolean postponed = this.game.isPostponed();
        boolean inProgress = this.game.isInProgress();
        // The fan pulse button is shown for every game that is not postponed.
        ComponentFactory.setButtonVisible(getFanPulseButton(), !postponed);
        // Postponed is checked first, so a game flagged both postponed and in progress gets the
        // pre-game label; a game that is neither gets the complete coverage label.
        if (postponed) {
            ComponentFactory.setButtonLabel(getGameButton(), this.stringProvider.getString(LocalizedStringKey.FEED_GAME_PRE_GAME_BUTTON).toUpperCase());
        } else if (inProgress) {
            ComponentFactory.setButtonLabel(getGameButton(), this.stringProvider.getString(LocalizedStringKey.FEED_GAME_DETAILS_BUTTON).toUpperCase());
        } else {
            ComponentFactory.setButtonLabel(getGameButton(), this.stringProvider.getString(LocalizedStringKey.FEED_GAME_COMPLETE_COVERAGE_BUTTON).toUpperCase());
        }
    }

}
