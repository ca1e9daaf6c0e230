/*
 * Drives the card-details screen from route parameters. onParams first fills every property with
 * placeholder models through one Builder, then picks one of three loaders by which params are
 * present: a card with a code, a promotion, or a ticket product. Each loader takes the first
 * non-pending result, clears the loading flag, and binds the matching payload or flags the error
 * state. Bound action buttons call back into the presenter, which tracks an analytics event and
 * hands the action URL to the navigator with the weakly held view. The gameId, appMode and viewRef
 * fields carry state from onParams and setView into those later callbacks.
 */
package app.carddetails;

import app.analytics2.AnalyticsEvents;

import te.ComponentFactory;
import app.button.ResultHandler;
import action.CallbackAction;
import color.Color2;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.ActionHandler;
import app.deeplink2.AppMode;
import app.deeplink2.EmptyCallback;
import app.deeplink2.LaunchSource;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.RouteNavigator;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.feed3.FeedItemType;
import app.dossier.feed.FeedItemUtils;
import app.game.model.GameDetailsPresenter;
import app.game.model.GameListItem;
import app.game.model.GameListModel;
import app.game2.Game;
import app.game2.GameSummaryWrapper;
import app.graph.ContentCard;
import app.graph.Game2;
import app.graph.ItemInfo;
import app.graph.Notice;
import app.graph.Prompt;
import app.graph.PromotionBanner;
import app.graph.PromotionalContent;
import id.ImageResource;
import ref.WeakRef;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.route.Route;
import app.status.NotPendingPredicate;
import localization.LocalizedStringSource;
import app.teamcolors.ColorUtils;
import util.StringUtils;
import app.tracking3.AnalyticsTracker;
import analytics.AnalyticsEventTrigger;

import com.dralanor.scratch.core.event.UserDataSource;

public class CardDetailsPresenter extends BaseCardDetailsViewModel implements GameDetailsPresenter.GameDetailsView {

    private final ResourceFactory cardService;
    private final NotificationViewModel scheduler;
    private final AnalyticsTracker analytics;
    private final ActionHandler navigator;
    private final LocalizedStringSource stringProvider;
    private final ComponentFactory modelFactory;

    /**
     * Set in onParams, with an empty param turned into null; read by createGameCard and retry, so
     * a null id hides the game card and makes retry a no-op.
     */
    private String gameId;
    /**
     * Assigned only in loadCardWithCode; openPromo returns early while it is still null.
     */
    private AppMode appMode;
    /**
     * Starts as an empty WeakRef and is replaced by setView or attachView; every reader checks
     * get() for null before using the view.
     */
    private WeakRef viewRef = new WeakRef();

    CardDetailsPresenter(ResourceFactory cardService,
            NotificationViewModel scheduler,
            AnalyticsTracker analytics,
            ActionHandler navigator,
            LocalizedStringSource stringProvider,
            ComponentFactory modelFactory) {
        this.cardService = cardService;
        this.scheduler = scheduler;
        this.analytics = analytics;
        this.navigator = navigator;
        this.stringProvider = stringProvider;
        this.modelFactory = modelFactory;
    }

    /**
     * The three route builders write the param names that onParams reads back, so renaming a key
     * here requires the same change there.
     */
    public static Route createTicketProductRoute(String trackingId) {
        return Route.builder().withParam("customContentTicketProductTrackingId", trackingId).build();
    }

    /**
     * The int goes in as its decimal string so onParams can recover it with Integer.parseInt, and
     * the mode goes in via toString() so AppMode.valueOf can read it back.
     */
    public static Route createCardRoute(String cardId, int hasCode, AppMode mode) {
        return Route.builder().withParam("customContentCardId", cardId)
                .withParam("customContentCardHasCode", String.valueOf(hasCode))
                .withParam("currentAppMode", mode.toString()).build();
    }

    public static Route createPromoRoute(String promoGameId, String promoTrackingId, String gameId) {
        return Route.builder().withParam("customContentPromoGameId", promoGameId)
                .withParam("customContentPromoTrackingId", promoTrackingId)
                .withParam("customContentGameId", gameId).build();
    }

    /**
     * Used as the filter in createGameCard so pending emissions never reach the game-card model.
     */
    private static boolean isNotPending(ResultState state) {
        return !state.isPending();
    }

    /**
     * Stores the mode for openPromo before loading; the first settled emission is delivered on the
     * scheduler and bound by onPromoLoaded as a ContentCard.
     */
    private void loadCardWithCode(String cardId, int achievementId, AppMode mode) {
        appMode = mode;
        ((UserDataSource) cardService
                .createIndexedSource(cardId, achievementId)
                .data()
                .observeOn(scheduler)
                .filter(new NotPendingPredicate())
                .convert(UserDataSource.fromFirst()))
                .onSuccess(result -> onPromoLoaded((ResultState) result));
    }

    /**
     * Unlike loadCardWithCode, this takes the first settled emission with no scheduler hop.
     */
    private void loadPromo(final String gameId, final String promoId) {
        ((UserDataSource) cardService
                .createPairSource(gameId, promoId)
                .data()
                .filter(new NotPendingPredicate())
                .convert(UserDataSource.fromFirst()))
                .onSuccess(result -> onNightLoaded(promoId, (ResultState) result));
    }

    /**
     * Same first-settled-emission pattern as loadPromo, keyed by a single id; the result is bound
     * by onGameCardLoaded as a PromotionBanner.
     */
    private void loadTicketProduct(final String id) {
        ((UserDataSource) cardService
                .createNamedSource(id)
                .data()
                .filter(new NotPendingPredicate())
                .convert(UserDataSource.fromFirst()))
                .onSuccess(result -> onGameCardLoaded((ResultState) result));
    }

    /**
     * Fills the header and description from a ContentCard; its title goes through nullToEmpty
     * before toUpperCase, so a null title becomes an empty header rather than throwing.
     */
    private void bindPromo(final ContentCard state) {
        ComponentFactory.setImageText(getHeaderImage(), state.getDetailsBannerImageUrl());
        ComponentFactory.setTextValue(getHeaderTitle(), StringUtils.nullToEmpty(state.getTitle()).toUpperCase());
        ComponentFactory.setTextValue(getHtmlDescription(), state.getDetailsContent());

        final Notice notice = state.getDetailsButton();
        // The tappable button needs all three: a notice, an action on it, and non-blank text;
        // failing any one gives the inert fallback below.
        if (notice != null && notice.getAction() != null && StringUtils.isNotBlank(notice.getText())) {
            // Text colour is the toggle of the button colour, so a white button gets black text
            // and any other colour, including the black default, gets white text.
            final Color2 buttonColor = getButtonColor(notice);
            ComponentFactory.configureRowFull(getActionButton(), notice.getText(), new CallbackAction(this) {
                @Override
                protected void invoke(Object self) {
                    onInvoke((CardDetailsPresenter) self);
                }

                protected void onInvoke(CardDetailsPresenter self) {
                    handlePromoAction(self, notice.getAction(), state);
                }
            }, false, buttonColor, toggleColor(buttonColor), null);
        } else {
            // Fallback: a single-space label with a no-op callback and true as the last flag, used
            // wherever no action can be offered.
            ComponentFactory.configureRowAction(getActionButton(), " ", new EmptyCallback(), true);
        }
    }

    /**
     * Binds a PromotionalContent payload; trackingId comes from onNightLoaded and is reused for
     * both the view event here and the link-opened event on tap.
     */
    private void bindNightCategory(final PromotionalContent state, final String trackingId) {
        final ItemInfo category = state.getPromotionalNightCategory();
        final String itemTitle = StringUtils.nullToEmpty(state.getDetailsTitle());
        // With no category the name is a single space, so the isBlank check below passes true as
        // the category title's flag; with a category it is the upper-cased name.
        final String categoryName = (category != null ? category.getName().toUpperCase() : " ");

        ComponentFactory.setImageText(getHeaderImage(), state.getBannerImageUrl());
        ComponentFactory.setTextValue(getHeaderTitle(), itemTitle.toUpperCase());
        ComponentFactory.setTextAndFlag(getHeaderCategoryTitle(), categoryName, StringUtils.isBlank(categoryName));
        // An empty details title passes true as the content title's flag; the same string
        // upper-cased feeds the header title.
        ComponentFactory.setTextAndFlag(getContentTitle(), itemTitle, itemTitle.isEmpty());
        ComponentFactory.setTextValue(getHtmlDescription(), state.getDetailsContent());

        ComponentFactory.setButtonIcon(getCloseButton(), ImageResource.ICN_CLOSE_WHITE);
        ComponentFactory.setButtonIcon(getCollapsedCloseButton(), ImageResource.ICN_ANSWER_CONFIRMATION_CANCEL);

        final Prompt action = state.getActionButton();
        final String actionUrl = (action != null ? action.getAction() : null);
        final String nightAction = state.getDetailsCallToAction();

        // A button is only configured when the prompt has an action URL and the call-to-action
        // text is not blank; the URL is captured as a final local for the callback.
        if (actionUrl != null && StringUtils.isNotBlank(nightAction)) {
            ComponentFactory.configureRowFull(getActionButton(), nightAction.toUpperCase(),
                    new CallbackAction(this) {
                        @Override
                        protected void invoke(Object self) {
                            onInvoke((CardDetailsPresenter) self);
                        }

                        protected void onInvoke(CardDetailsPresenter self) {
                            handleNightAction(self, actionUrl, state, trackingId);
                        }
                    }, false, ThemeColors.blue, ThemeColors.white, null);
        } else {
            ComponentFactory.configureRowAction(getActionButton(), " ",
                    new EmptyCallback(), true);
        }

        // Fires on every successful bind, whether or not the action button was made tappable.
        analytics.track(AnalyticsEvents.ticketPromotionViewed(trackingId, category));
    }

    /**
     * Static routers: the callback receives the presenter as self and forwards to the matching
     * instance method, which re-checks the view before acting.
     */
    static void handlePromoAction(CardDetailsPresenter presenter, String actionUrl, ContentCard state) {
        presenter.openPromo(actionUrl, state);
    }

    static void handleNightAction(CardDetailsPresenter self, String actionUrl,
            PromotionalContent state, String trackingId) {
        self.openNightCategory(actionUrl, state, trackingId);
    }

    static void handleCardAction(CardDetailsPresenter self, String actionUrl, PromotionBanner state) {
        self.trackCardClick(actionUrl, state);
    }

    /**
     * The three result handlers share one shape: clear the loading flag first, then bind the
     * payload if present, otherwise set the error state's flag to false.
     */
    private void onGameCardLoaded(ResultState state) {
        ComponentFactory.setNegatedFlag(getLoadingIndicator(), false);
        if (state.getData() != null) {
            bindCard((PromotionBanner) state.getData());
        } else {
            ComponentFactory.setFlagOfT(getError(), false);
        }
    }

    /**
     * Handles the promotion path started by loadPromo; the tracking id passed in here is the
     * second argument that loadPromo received.
     */
    private void onNightLoaded(final String trackingId, ResultState state) {
        ComponentFactory.setNegatedFlag(getLoadingIndicator(), false);
        if (state.getData() != null) {
            bindNightCategory((PromotionalContent) state.getData(), trackingId);
        } else {
            ComponentFactory.setFlagOfT(getError(), false);
        }
    }

    /**
     * Handles the card-with-code path started by loadCardWithCode, binding the payload as a
     * ContentCard.
     */
    private void onPromoLoaded(ResultState state) {
        ComponentFactory.setNegatedFlag(getLoadingIndicator(), false);
        if (state.getData() != null) {
            bindPromo((ContentCard) state.getData());
        } else {
            ComponentFactory.setFlagOfT(getError(), false);
        }
    }

    private void openPromo(String actionUrl, ContentCard state) {
        final CardDetailsView layout = (CardDetailsView) viewRef.get();
        // Nothing is tracked or opened once the view is gone or the mode was never set.
        if (layout == null || appMode == null) {
            return;
        }

        analytics.track(AnalyticsEvents.feedCardDetailsActionTapped(appMode.getAnalyticsValue(),
                FeedItemUtils.getCustomFeedKey(state), FeedItemType.CUSTOM, state.getTitle(),
                state.getTrackingId(), state.getId(), FeedItemUtils.getLinkType(state),
                FeedItemUtils.getButtonAction(state)));

        navigator.handleAction(actionUrl, layout, getEventBus(), LaunchSource.IN_APP);
    }

    /**
     * Needs both a live view and a category, because the link-opened event is built from the
     * category.
     */
    private void openNightCategory(String actionUrl, PromotionalContent state, String trackingId) {
        final CardDetailsView layout = (CardDetailsView) viewRef.get();
        final ItemInfo category = state.getPromotionalNightCategory();
        if (layout == null || category == null) {
            return;
        }

        analytics.track(AnalyticsEvents.ticketPromotionLinkOpened(trackingId, category));
        navigator.handleAction(actionUrl, layout, getEventBus(), LaunchSource.IN_APP);
    }

    /**
     * Tracks the product link by name and tracking id, then opens the URL in-app; skipped when the
     * view has been released.
     */
    private void trackCardClick(String actionUrl, PromotionBanner state) {
        final CardDetailsView layout = (CardDetailsView) viewRef.get();
        if (layout == null) {
            return;
        }

        analytics.track(AnalyticsEvents.ticketsProductLinkOpened(state.getName(), state.getTrackingId()));
        navigator.handleAction(actionUrl, layout, getEventBus(), LaunchSource.IN_APP);
    }

    /**
     * Maps white to black and every other colour to white, giving a contrasting foreground for a
     * given background.
     */
    private static Color2 toggleColor(Color2 color) {
        return color.equals(ThemeColors.white) ? ThemeColors.black : ThemeColors.white;
    }

    /**
     * Uses the notice's colour string parsed by ColorUtils when present, otherwise black.
     */
    private static Color2 getButtonColor(Notice notice) {
        return (notice != null && notice.getColor() != null
                ? ColorUtils.parseColor(notice.getColor())
                : ThemeColors.black);
    }

    /**
     * Binds a PromotionBanner; a null name becomes an empty header title, and the button text and
     * URL both come from the same prompt.
     */
    private void bindCard(PromotionBanner card) {
        String trimmed = StringUtils.nullToEmpty(card.getName());
        ComponentFactory.setImageText(getHeaderImage(), card.getBannerImageUrl());
        ComponentFactory.setTextValue(getHeaderTitle(), trimmed.toUpperCase());
        ComponentFactory.setTextValue(getHtmlDescription(), card.getDescription());

        ComponentFactory.setButtonIcon(getCloseButton(), ImageResource.ICN_CLOSE_WHITE);
        ComponentFactory.setButtonIcon(getCollapsedCloseButton(), ImageResource.ICN_ANSWER_CONFIRMATION_CANCEL);

        final Prompt action = card.getActionButton();
        final String actionUrl = (action != null ? action.getAction() : null);
        final String cardAction = (action != null ? action.getText() : null);

        // A prompt with a URL but blank text still falls back to the inert button.
        if (actionUrl != null && StringUtils.isNotBlank(cardAction)) {
            ComponentFactory.configureRowFull(getActionButton(), cardAction.toUpperCase(),
                    new CallbackAction(this) {
                        @Override
                        protected void invoke(Object self) {
                            onInvoke((CardDetailsPresenter) self);
                        }

                        protected void onInvoke(CardDetailsPresenter self) {
                            handleCardAction(self, actionUrl, card);
                        }
                    }, false, ThemeColors.blue, ThemeColors.white, null);
        } else {
            ComponentFactory.configureRowAction(getActionButton(), " ",
                    new EmptyCallback(), true);
        }

        analytics.track(AnalyticsEvents.ticketsProductPageViewed(card.getName(), card.getTrackingId()));
    }


    @Override
    public void retry() {
        // Refreshes the same named-key source createGameCard subscribed to, so a new emission
        // reaches that subscription; without a game id there is nothing to refresh.
        if (gameId != null) {
            cardService.createNamedKeySource(gameId)
                    .refresh(getEventBus());
        }
    }

    /**
     * Returns a hidden model when there is no game id; otherwise a visible GameDetailsPresenter
     * that reports back to this presenter and is updated from the game source.
     */
    private GameListItem createGameCard(final String gameId) {
        if (gameId == null) {
            final GameListModel gameCardLayout = (GameDetailsPresenter) modelFactory.create(GameListItem.class);
            gameCardLayout.setIsHidden(true);
            return gameCardLayout;
        } else {
            final GameDetailsPresenter model = (GameDetailsPresenter) modelFactory.create(GameListItem.class);

            final DataSource dataSource = cardService.createNamedKeySource(gameId);

            model.setIsHidden(false);
            model.setView(this);

            // Only settled results reach the model: a Game2 payload is wrapped and passed to
            // updateGame, while a null payload calls onLoadFailed.
            dataSource.data()
                    .filter(result -> isNotPending((ResultState) result))
                    .subscribe(new ValidatedPairEventHandler(getEventBus(), this) {
                        @Override
                        protected void handleValidated(Object result, Object self) {
                            onLoaded((ResultState) result, (CardDetailsPresenter) self);
                        }

                        protected void onLoaded(ResultState result, CardDetailsPresenter self) {
                            Game2 tktGame = (Game2) result.getData();
                            if (tktGame != null) {
                                model.updateGame(new GameSummaryWrapper(tktGame));
                            } else {
                                model.onLoadFailed();
                            }
                        }
                    });
            return model;
        }
    }

    /**
     * Must run before any loader callback, since bindPromo, bindCard and bindNightCategory
     * configure the property models created here rather than replacing them.
     */
    public void onParams(final Route params) {
        // One close action is shared by both close buttons; it finishes the view with the default
        // trigger if the view is still attached.
        CallbackAction returnHome = new CallbackAction(this) {
            @Override
            protected void invoke(Object self) {
                onInvoke((CardDetailsPresenter) self);
            }

            protected void onInvoke(CardDetailsPresenter self) {
                final CardDetailsView view = (CardDetailsView) self.viewRef.get();
                if (view == null) {
                    return;
                }

                view.finishWithRoute(AnalyticsEventTrigger.defaultTrigger());
            }
        };

        String promoId = params.getParam("customContentPromoGameId");
        // An empty game id becomes null, which createGameCard treats as hiding the game card.
        gameId = StringUtils.defaultIfEmpty(params.getParam("customContentGameId"), null);

        // All eleven properties are set in one transaction, with the loading state created as true
        // and a generic error row whose button also closes the view.
        BaseCardDetailsViewModel.Builder value = newBuilder()
                .setLoadingIndicator(ComponentFactory.createNegatedState(true))
                .setHeaderImage(ComponentFactory.createRemoteImageNamed(null, ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER))
                .setHeaderTitle(ComponentFactory.createDefaultTextStyleFlat())
                .setHeaderCategoryTitle(ComponentFactory.createDefaultTextStyle())
                .setCloseButton(
                        ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE,
                                returnHome))
                .setCollapsedCloseButton(
                        ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE,
                                returnHome))
                .setContentTitle(ComponentFactory.createDefaultTextStyle())
                .setHtmlDescription(ComponentFactory.createDefaultTextStyleFlat())
                .setActionButton(ComponentFactory.createPanelWithAction(ThemeColors.black))
                .setError(
                        ComponentFactory.createImageTextRowWithSubtitle(stringProvider.getString(
                                LocalizedStringKey.GENERIC_ERROR_MESSAGE), ImageResource.ICN_COMMON_ALERT, true,
                                stringProvider.getString(LocalizedStringKey.GENERIC_CLOSE),
                                new CallbackAction(this) {
                                    @Override
                                    protected void invoke(Object self) {
                                        onInvoke((CardDetailsPresenter) self);
                                    }

                                    protected void onInvoke(CardDetailsPresenter self) {
                                        final CardDetailsView view = (CardDetailsView) self.viewRef.get();
                                        if (view == null) {
                                            return;
                                        }

                                        view.finishWithRoute(AnalyticsEventTrigger.defaultTrigger());
                                    }
                                })
                )
                .setGameCard(createGameCard(gameId));
        value.apply();


        final String cardId = params.getParam("customContentCardId");
        final String cardAchId = params.getParam("customContentCardHasCode");
        final String appMode = params.getParam("currentAppMode");
        final String trackingId = params.getParam("customContentPromoTrackingId");
        final String tktProductId = params.getParam("customContentTicketProductTrackingId");

        // Branch order matters: the card-with-code path wins when both cardId and appMode are
        // present, e.g. a route built by createPromoRoute("g1", "t1", "g2") has no cardId, so it
        // falls to loadPromo("g1", "t1").
        if (StringUtils.isNotBlank(cardId) && StringUtils.isNotBlank(appMode)) {
            AppMode mode = AppMode.valueOf(appMode);
            // The has-code param must be a decimal integer string, as createCardRoute writes it,
            // or parseInt throws.
            loadCardWithCode(cardId, Integer.parseInt(cardAchId), mode);
        } else if (StringUtils.isNotBlank(promoId) && StringUtils.isNotBlank(trackingId)) {
            loadPromo(promoId, trackingId);
        } else if (StringUtils.isNotBlank(tktProductId)) {
            loadTicketProduct(tktProductId);
        } else {
            // No usable params: the error flag and loading flag are set at once without starting
            // any load.
            ComponentFactory.setFlagOfT(getError(), false);
            ComponentFactory.setNegatedFlag(getLoadingIndicator(), false);
        }
    }

    @Override
    public void onParamsChanged(Route params) {}

    /**
     * Params arrive as a Route and go straight to onParams; later changes reach onParamsChanged,
     * which ignores them.
     */
    @Override
    public void setParams(Object params) {
        onParams((Route) params);
    }

    public void onPause() {
        // Empty body
    }

    /**
     * Held weakly, so callbacks that fire after the view is gone find get() returning null and
     * stop.
     */
    public void setView(CardDetailsView view) {
        this.viewRef = new WeakRef(view);
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void trackScreen() {
        analytics.track(AnalyticsEvents.screenViewed("Feed Card Details"));
    }

    @Override
    public void showGame(Game game) {
        // Forwards the game's ticketing event id to the view's showError only while a view is
        // attached.
        RouteNavigator routeNavigator = (CardDetailsView) viewRef.get();
        if (routeNavigator != null) {
            routeNavigator.showError(game.getTicketingEventId());
        }
    }

    @Override
    public void attachView(ResultHandler view) {
        setView((CardDetailsView) view);
    }
}
