/*
 * Feed item for the on-the-fly game: bind() turns a GameFeedItem into a logo, title, sponsor
 * header, subtitle, action button and two GameCard sub-cards, committed in one transaction. It
 * then fills in next-game details, the jackpot amount and buttons, from the given game or the
 * first gamesFlow result, and the first nextGamesFlow result may relabel the sponsor card's
 * button. Clicks reach onPlayClicked, onLearnMoreClicked or onDismissClicked, which notify the
 * listener and track an analytics event. Labels, click handlers and text choices all read the
 * shared feedType field.
 */
package feed.gamecard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.richtext.RichTextModel;
import app.constants.LocalizedStringKey;
import app.deeplink2.EmptyCallback;
import app.feed3.BellCenterView;
import app.graph.Game2;
import app.graph.ScheduledEvent;
import app.graph.User;
import app.indicator.ButtonViewModel;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import profile.ProfileResponse;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import time.Clock;
import app.ui.cell.LogoItem;
import app.deeplink2.RichTextParser;
import app.tracking3.AnalyticsTracker;
import event.EventHelper;
import id.ImageResource;
import localization.LocalizedStringSource;
import action.Action;
import action.CallbackAction;
import app.deeplink2.ObjectUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class OnTheFlyGameItem extends GameFeedItemBase {

    private final LocalizedStringSource stringProvider;
    /**
     * Source from createWrappedSource; its first emission is read as a ResultState of
     * ProfileResponse in observeGameInfo.
     */
    final DataSource nextGamesFlow;
    /**
     * Source from createBasicSource; its first emission supplies the scheduled events searched
     * when bind gets no game.
     */
    private final DataSource gamesFlow;
    private final AnalyticsTracker eventDispatcher;
    /**
     * Passed to EventHelper.findNextEvent together with the scheduled events to pick the next one.
     */
    private final Clock userSource;

    /**
     * Stays PLAY_BY_PLAY until bind() overwrites it from the item; every label and click decision
     * reads this field at the time it runs.
     */
    private GameFeedType feedType = GameFeedType.PLAY_BY_PLAY;
    /**
     * Optional; while null, the three click handlers return before calling it and before tracking
     * anything.
     */
    private OnTheFlyListener listener;

    public OnTheFlyGameItem(
            LocalizedStringSource stringProvider,
            AnalyticsTracker eventDispatcher,
            ResourceFactory resourceFactory,
            Clock userSource
    ) {
        this.stringProvider = stringProvider;
        this.eventDispatcher = eventDispatcher;
        this.userSource = userSource;

        this.gamesFlow = resourceFactory.createBasicSource();
        this.nextGamesFlow = resourceFactory.createWrappedSource();
    }

    /**
     * Builds the click callback shared by the main button and the challenge card button. The
     * branch mirrors getButtonLabel but reads feedType when the click happens: in CHALLENGES or
     * NEWS_FEED with a game, a click calls onPlayClicked with its id; in PLAY_BY_PLAY, or with no
     * game, it calls onLearnMoreClicked with the id or null.
     */
    private Action createClickAction(@Nullable Game2 game) {
        return new CallbackAction<OnTheFlyGameItem>(this) {
            @Override protected void onClick(@NonNull OnTheFlyGameItem item) {
                if (feedType != GameFeedType.PLAY_BY_PLAY && game != null) {
                    item.onPlayClicked(game.getId());
                } else {
                    item.onLearnMoreClicked(game != null ? game.getId() : null);
                }
            }
        };
    }

    /**
     * Short text for NEWS_FEED and PLAY_BY_PLAY, long text for CHALLENGES; getSponsorDescription
     * uses the same split.
     */
    private String getChallengeDescription() {
        return this.stringProvider.getString(isSeldeZaOrNewsFeed()
                ? LocalizedStringKey.ON_THE_FLY_CHALLENGE_DESCRIPTION_INFO_SHORT
                : LocalizedStringKey.ON_THE_FLY_CHALLENGE_DESCRIPTION_INFO_LONG);
    }

    private String getSponsorDescription() {
        return this.stringProvider.getString(isSeldeZaOrNewsFeed()
                ? LocalizedStringKey.ON_THE_FLY_SPONSOR_INFO_SHORT
                : LocalizedStringKey.ON_THE_FLY_SPONSOR_INFO_LONG);
    }

    /**
     * Reached from the first nextGamesFlow result. Only when the user's flags contain the opt-in
     * flag checked here does the sponsor card's button get the upper-cased subscribed label and an
     * EmptyCallback in place of its subscribe action. It reads getSponsorItem(), so bind's
     * transaction must already be applied.
     */
    private void bindSponsorOptIn(User userProfile) {
        if (userProfile.getFlags().contains("optin_scotia")) {
            final EmptyCallback emptyCallback = new EmptyCallback();
            ComponentFactory.configureButtonTextWithFlag(getSponsorItem().getActionButton(),
                    this.stringProvider.getString(LocalizedStringKey.ON_THE_FLY_PRIZE_SPONSOR_BUTTON_SUBSCRIBED).toUpperCase(),
                    emptyCallback,
                    false,
                    false
            );
        }
    }

    /**
     * Re-applies label and click action to the main button and the challenge card button for the
     * resolved game. For example, in NEWS_FEED with no game, bind labels both buttons with the
     * info text; once a next game is found here they get the participate label and a click calls
     * onPlayClicked. Only the main button gets hasNextPrizeJackpot as the last argument; the
     * challenge card button gets false.
     */
    private void bindActions(@Nullable Game2 game) {
        ComponentFactory.configureButtonText(getActionButton(),
                getButtonLabel(game),
                createClickAction(game),
                hasNextPrizeJackpot(game)
        );

        ComponentFactory.configureButtonText(getChallengeDescriptionItem().getActionButton(),
                getButtonLabel(game),
                createClickAction(game),
                false
        );
    }

    @NonNull
    private String getButtonLabel(@Nullable Game2 game) {
        if (feedType != GameFeedType.PLAY_BY_PLAY && game != null) {
            return stringProvider.getString(LocalizedStringKey.ON_THE_FLY_CHALLENGE_DESCRIPTION_BUTTON_PARTICIPATE).toUpperCase();
        } else {
            return stringProvider.getString(LocalizedStringKey.ON_THE_FLY_CHALLENGE_DESCRIPTION_BUTTON_INFO).toUpperCase();
        }
    }

    private Locale getLocale() {
        return ObjectUtils.areEqual(stringProvider.getLanguage(), "")
                ? Locale.CANADA_FRENCH
                : Locale.CANADA
                ;
    }

    private LogoItem createSponsor(@Nullable Game2 game) {
        return ComponentFactory.createStatHeader();
    }

    /**
     * True only with a jackpot on the game and a NEWS_FEED or PLAY_BY_PLAY feed, so CHALLENGES
     * never qualifies; it sets the logo's image flag.
     */
    private boolean isJackpotAvailable(@Nullable Game2 game) {
        return hasNextPrizeJackpot(game) && isSeldeZaOrNewsFeed();
    }

    /**
     * A null game counts as no jackpot, so callers can pass the possibly-null game straight
     * through.
     */
    private boolean hasNextPrizeJackpot(@Nullable Game2 game) {
        return game != null && game.getNextPrizeJackpot() != null;
    }

    @Override
    public String getHeaderText() {
        return "feed_type_on_the_fly";
    }

    /**
     * Notifies the listener before tracking; the analytics event carries the game id and the
     * current feedType.
     */
    private void onPlayClicked(String gameId) {
        if (listener == null) return;
        listener.onParticipate(gameId);
        eventDispatcher.track(AnalyticsEvents.onTheFlyParticipateButtonTapped(gameId, feedType));
    }

    private void onLearnMoreClicked(String gameId) {
        if (listener == null) return;
        listener.onLearnMore();
        eventDispatcher.track(AnalyticsEvents.onTheFlyInformationButtonTapped(gameId, feedType));
    }

    /**
     * Reached from the sponsor card's subscribe button; it calls listener.onDismiss() and tracks
     * the subscribe-button event.
     */
    private void onDismissClicked(String gameId) {
        if (listener == null) return;
        listener.onDismiss();
        eventDispatcher.track(AnalyticsEvents.onTheFlySubscribeButtonTapped(gameId, feedType));
    }

    @Override
    public String getTrackingId() {
        return "";
    }

    @Nullable
    @Override
    public String getAnalyticsPage() {
        return null;
    }

    public void setListener(OnTheFlyListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachView(@NonNull BellCenterView view) {
    }

    @Nullable
    @Override
    public String getEmptyText() {
        return "";
    }

    @Nullable
    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public void bind(Object data) {
        // Cast without a check: any other data type throws ClassCastException.
        GameFeedItem feedItem = (GameFeedItem) data;
        bind(feedItem);
    }

    public void bind(GameFeedItem item) {
        // Set first, because the builder chain below calls isSeldeZaOrNewsFeed, getButtonLabel and
        // the description getters, all of which read feedType.
        feedType = item.type;

        // All eight values go into one transaction committed by apply() at the end of the chain.
        // Each sub-card is a new GameCard finished with its own build() inside the chain, so it is
        // complete before the outer apply() stores it; every bind replaces both.
        newBuilder()
                .withLogo(ComponentFactory.createResourceImageFlag(ImageResource.ON_THE_FLY_LOGO, isJackpotAvailable(item.game)))
                .withTitleLabel(ComponentFactory.createTextStyle(stringProvider.getString(LocalizedStringKey.ON_THE_FLY_TITLE).toUpperCase()))
                .withSponsor(createSponsor(item.game))
                .withNextPrizeJackpotAvailable(hasNextPrizeJackpot(item.game))
                .withSubtitleRichText(
                        RichTextModel.newBuilder()
                                .withRichText(RichTextParser.parseStyledText(stringProvider.getString(LocalizedStringKey.ON_THE_FLY_SUBTITLE)))
                                .withHidden(isSeldeZaOrNewsFeed())
                                .build()
                )
                .withActionButton(createButtonAction(item.game))
                .withChallengeDescriptionItem(
                    GameCard.newBuilder()
                            .withLogo(
                                    ComponentFactory.createResourceImageFromIcon(
                                            ImageResource.ON_THE_FLY_LOGO_PRICE
                                    )
                            )
                            .withLogoLabel(
                                    ComponentFactory.createDefaultTextStyle()
                            )
                            .withDescriptionLabel(ComponentFactory.createTextStyle(getChallengeDescription()))
                            .withActionButton(createButtonAction(item.game))
                            .build()
                )
                .withSponsorItem(
                    GameCard.newBuilder()
                            .withLogo(
                                    ComponentFactory.createResourceImageFromIcon(
                                            ImageResource.ON_THE_FLY_LOGO_SPONSOR_MULTIPLIER
                                    )
                            )
                            .withLogoLabel(
                                    ComponentFactory.createDefaultTextStyle()
                            )
                            .withDescriptionLabel(ComponentFactory.createTextStyle(getSponsorDescription()))
                            .withActionButton(ComponentFactory.createNamedButtonAction(
                                    stringProvider.getString(LocalizedStringKey.ON_THE_FLY_PRIZE_SPONSOR_BUTTON_SUBSCRIBE).toUpperCase(),
                                    new CallbackAction<OnTheFlyGameItem>(this) {
                                        @Override
                                        protected void onClick(@NonNull OnTheFlyGameItem target) {
                                            // Reads item.game when clicked, passing null as the id
                                            // if the item had no game.
                                            target.onDismissClicked(item.game == null ? null : item.game.getId());
                                        }
                                    }))
                            .build()
                )
                .apply();

        // Must follow apply(): loadNextGame and the later profile handler read getActionButton,
        // getLogo and the sub-cards from the store.
        loadNextGame(item);
        observeGameInfo();
    }

    /**
     * Used for both the main button and the challenge card button at bind time; bindActions may
     * later reconfigure both.
     */
    private ButtonViewModel createButtonAction(@Nullable Game2 game) {
        return ComponentFactory.createNamedButtonAction(
                getButtonLabel(game),
                createClickAction(game)
        );
    }

    /**
     * True for NEWS_FEED and PLAY_BY_PLAY; with the three current types it gives the same answer
     * as isNextGameInfoNeeded. It picks the short texts, hides the subtitle and gates the jackpot
     * logo flag.
     */
    private boolean isSeldeZaOrNewsFeed() {
        return feedType == GameFeedType.NEWS_FEED || feedType == GameFeedType.PLAY_BY_PLAY;
    }

    /**
     * Skipped entirely for CHALLENGES. With a game in the item, the jackpot and buttons are
     * applied right away; without one, the first gamesFlow result is searched for the next
     * scheduled event.
     */
    private void loadNextGame(GameFeedItem item) {
        if (!item.type.isNextGameInfoNeeded()) return;

        if (item.game != null) {
            applyNextPrizeJackpot(item.game);
            bindActions(item.game);
        } else {
            // The handler is given this item's event queue and this item, and receives the item
            // back as viewModel, which it uses for every update.
            gamesFlow.data().first().subscribe(new ValidatedPairEventHandler<ResultState<List<ScheduledEvent>>, OnTheFlyGameItem>(getEvents(), this) {
                @Override
                protected void handleValidated(ResultState<List<ScheduledEvent>> result, OnTheFlyGameItem viewModel) {
                    List<ScheduledEvent> scheduledEvents = result.getData();
                    // A failed result or a null list changes nothing, leaving the buttons as bind
                    // built them.
                    if (result.isSuccess() && scheduledEvents != null) {
                        Game2 nextGame = null;
                        ScheduledEvent nextScheduledEvent = EventHelper.findNextEvent(userSource, scheduledEvents);
                        if (nextScheduledEvent != null) {
                            nextGame = nextScheduledEvent.getGame();
                            if (nextGame != null) {
                                viewModel.applyNextPrizeJackpot(nextGame);
                            }
                        }

                        // Called even when no next event or game was found; with null the buttons
                        // keep the info label and learn-more action.
                        viewModel.bindActions(nextGame);
                    }
                }
            });
        }
    }

    /**
     * Only a non-null jackpot changes anything. The flag and sponsor are written directly with
     * setProperty, the logo flag is set and the main button made visible. The amount, formatted as
     * currency with no required decimals (an Integer such as 2500 prints without cents), goes into
     * the challenge card's logo label.
     */
    private void applyNextPrizeJackpot(Game2 nextGame) {
        NumberFormat moneyFormatter = NumberFormat.getCurrencyInstance(getLocale());
        moneyFormatter.setMinimumFractionDigits(0);

        final Integer nextPrizeJackpot = nextGame.getNextPrizeJackpot();
        if (nextPrizeJackpot != null) {
            setProperty(GameItemProperties.isNextPrizeJackpotAvailable, true);
            setProperty(
                    GameItemProperties.sponsor,
                    createSponsor(nextGame)
            );
            ComponentFactory.setImageFlag(getLogo(), isJackpotAvailable(nextGame));
            ComponentFactory.setButtonVisible(getActionButton(), true);

            ComponentFactory.setTextAndFlag(getChallengeDescriptionItem().getLogoLabel(),
                    moneyFormatter.format(nextPrizeJackpot),
                    false
            );
        }
    }

    private void observeGameInfo() {
        // Only the first emission is used; its untyped result is cast to ResultState of
        // ProfileResponse, so a different type throws ClassCastException here.
        nextGamesFlow.data().first().subscribe((token, result) -> {
            handleUserData(token, (ResultState<ProfileResponse>) result);
        });
    }

    /**
     * A missing profile or user is ignored; the cancellation token is not used.
     */
    private void handleUserData(SCRATCHObservable.CancellableToken token, ResultState<ProfileResponse> result) {
        ProfileResponse profileResponse = result.getData();
        if (profileResponse != null) {
            User newProfile = profileResponse.getUser();
            if (newProfile != null) {
                bindSponsorOptIn(newProfile);
            }
        }
    }

}
