/*
 * Runs a daily-viewing loyalty challenge card. refresh() starts a new subscription group and
 * watches login state. Every state other than PENDING fetches the current challenge, which is then
 * bound into a row of points badges, a description and an action button; a failed fetch shows an
 * error row with a retry action instead. When logged in, the button hands ad details to a weakly
 * held ChallengeListener and marks the button busy. The ad callbacks then record analytics, and a
 * true onLoadingChanged fetches participation status and rebinds the card from the returned
 * progress. The last bound challenge, kept in `challenge`, supplies the tracking id and the ids
 * for analytics.
 */
package app.feed.challenge;

import app.richtext.RichTextModel;
import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import app.api.EvneRexChallengeResponse;
import app.auth2.GraphqlService;
import te.ComponentFactory;
import app.button.Refreshable;
import app.challenges.ChallengeListener;
import app.constants.LocalizedStringKey;
import app.deeplink2.EmptyCallback;
import app.deeplink2.LocaleUtils;
import app.deeplink2.RichTextParser;
import app.events2.ValidatedPairEventHandler;
import app.feed3.BellCenterPresenter;
import app.feed3.BellCenterView;
import app.events2.Mapper;
import app.graph.ChallengeProgress;
import app.graph.LoyaltyChallenge;
import localization.LocalizedStringSource;
import app.operation.DefaultResultApi;
import app.operation.ErrorInfo;
import kotlin.ranges.IntRange;
import ref.WeakRef;
import app.remote.AuthErrorListener;
import app.remote.RemoteService;
import app.richtext.RichText;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import com.annimon.stream.Stream;
import ticketing2.TicketProvider;
import app.tracking3.AnalyticsTracker;
import challenge.response.ParticipateEvneRexHolder;
import id.ImageResource;
import app.json.IsoDates;

import java.util.Collections;
import java.util.List;

public class EvneRexPresenter extends BadgeUiStateImpl implements Refreshable, BellCenterPresenter, AuthErrorListener {

    private final LocalizedStringSource strings;
    private final RemoteService authManager;
    private final GraphqlService challengeRepository;
    private final AnalyticsTracker analytics;

    /**
     * Handlers register with this group; refresh() swaps in a new one before subscribing again.
     */
    private com.dralanor.scratch.core.event.SubscriptionGroup events;
    private LoyaltyChallenge challenge;
    /**
     * Set from each non-pending login state and read when the action button is pressed.
     */
    private boolean loggedIn;
    /**
     * Starts empty, so loadAd, onMessage and onError do nothing until setAdView supplies a
     * listener.
     */
    private WeakRef<ChallengeListener> adView = new WeakRef<>();

    public EvneRexPresenter(LocalizedStringSource strings, GraphqlService challengeRepository, RemoteService authManager, AnalyticsTracker analytics) {
        this.challenge = null;
        this.events = new com.dralanor.scratch.core.event.SubscriptionGroup();
        this.loggedIn = false;
        this.strings = strings;
        this.authManager = authManager;
        this.challengeRepository = challengeRepository;
        this.analytics = analytics;

        // The card starts hidden with no badges; only the header title image depends on the
        // locale, French or not.
        BadgeContentModel defaultState = BadgeContentModel.builder()
                .setMultipleImage(ComponentFactory.createResourceImageFromIcon(ImageResource.FEED_DAILY_VIEWING_MULTIPLIER_IMAGE))
                .setMultipliers(Collections.emptyList())
                .setHeaderBackgroundImage(ComponentFactory.createResourceImageFromIcon(ImageResource.FEED_DAILY_VIEWING_BACKGROUND_IMAGE))
                .setHeaderTitleImage(ComponentFactory.createResourceImageFromIcon(!LocaleUtils.isFrenchLanguage(strings) ? ImageResource.FEED_DAILY_VIEWING_IMAGE_EN : ImageResource.FEED_DAILY_VIEWING_IMAGE_FR))
                .setRichDescription(RichTextModel.newBuilder().build())
                .setActionButton(ComponentFactory.createDefaultRow())
                .setHidden(Boolean.TRUE)
                .build();

        // Error row and loading state are built once here and afterwards only toggled by
        // showLoading, showContent and showError.
        edit()
                .setContent(defaultState)
                .setError(ComponentFactory.createImageTextRowWithSubtitle(
                        strings.getString(LocalizedStringKey.FEED_CHALLENGE_SURVEY_ERROR_MESSAGE),
                        ImageResource.ICN_COMMON_ALERT,
                        true,
                        strings.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(),
                        createRetryAction()
                ))
                .setLoading(ComponentFactory.createNegatedState(true))
                .apply();
    }

    /**
     * Builds one badge per participation number from 1 to max inclusive, marking as selected those
     * already reached. Example: max 3 and 2 participations give badges 1, 2 and 3, with the first
     * two selected. A max of 0 gives an empty range and no badges.
     */
    private List<BadgeItem> buildItems(ChallengeProgress challenge) {
        // Unboxed to int here, so a null maximum would throw a NullPointerException.
        final int max = challenge.getChallenge().getMaxParticipations();
        final Integer participations = challenge.getParticipationsCount();

        return (List) Stream.of(new IntRange(1, max)).map(new Mapper() {
            // The last participation of a multi-participation challenge also earns the streak bonus
            private int pointsFor(LoyaltyChallenge challenge, Integer participation, int max) {
                // Example: base 10, streak 5, max 3 gives 10, 10 and 15 points. With max 1 the
                // single badge shows base points only.
                if (max > 1 && participation == max) {
                    return challenge.getStreakLoyaltyPoints() + challenge.getBaseLoyaltyPoints();
                }
                return challenge.getBaseLoyaltyPoints();
            }

            public BadgeItem toItem(Integer participation) {
                SelectablePointsItem item = new PointsItem(participation.toString());
                item.edit()
                        .setSelected(participations != null && participations >= participation)
                        .setPoints(
                                ComponentFactory.createTextStyle(String.valueOf(pointsFor(challenge.getChallenge(), participation, max)))
                        )
                        .setPointsLabel(
                                ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.FEED_CHALLENGE_VIEWING_MULTIPLE_ITEM_TITLE).toUpperCase())
                        )
                        .apply();
                return item;
            }

            @Override
            public Object apply(Object o) {
                return toItem((Integer) o);
            }
        }::apply).toList();
    }

    private Action createRetryAction() {
        // Retry reloads only the challenge; it does not resubscribe to login state.
        return new CallbackAction<EvneRexPresenter>(this) {
            @Override
            protected void onCallback(EvneRexPresenter presenter) {
                presenter.loadChallenge();
            }
        };
    }

    private Action createParticipateAction(ChallengeProgress challenge) {
        // Once the count equals the maximum the button gets an EmptyCallback. A null count never
        // equals an Integer, so it still gets a live action.
        if (challenge.getChallenge().getMaxParticipations().equals(challenge.getParticipationsCount())) {
            return new EmptyCallback();
        }

        return new CallbackAction<EvneRexPresenter>(this) {
            @Override
            protected void onCallback(EvneRexPresenter presenter) {
                // Without a logged-in user the ad is not shown; the view handles it instead
                if (!loggedIn) {
                    ChallengeListener adView = EvneRexPresenter.this.adView.get();
                    if (adView != null) {
                        adView.onClose2();
                    }
                    return;
                }

                presenter.loadAd(challenge);
            }
        };
    }

    @Override
    public String getTrackingId() {
        // Gives "daily_viewing" until a challenge is bound, then appends "-" and the challenge
        // date formatted in UTC.
        return "daily_viewing" + (
                challenge != null
                    ? ("-" + IsoDates.formatUtc(challenge.getDate()))
                    : ""
        );
    }

    @Override
    public String getHeaderText() {
        return "feed_type_daily_viewing";
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return "Daily viewing";
    }

    @Override
    public void onClose() {
        // With no bound challenge, no preroll-started event is tracked.
        if (challenge != null) {
            analytics.track(AnalyticsEvents.gamesEvneRexPrerollStarted(challenge.getId()));
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (challenge != null) {
            analytics.track(AnalyticsEvents.gamesEvneRexPrerollCompleted(challenge.getId(), loading));
        }

        // false only clears the button's busy flag. true goes on to participate(), which clears
        // the flag once its result arrives.
        if (!loading) {
            ComponentFactory.setDelegateFlag(getContent().getActionButton(), false);
            return;
        }

        participate();
    }

    @Override
    public void onMessage(String message) {
        ChallengeListener adView = this.adView.get();
        // With no listener it returns early, so the busy flag stays set and no error is tracked.
        if (adView == null) {
            return;
        }

        ComponentFactory.setDelegateFlag(getContent().getActionButton(), false);
        adView.onTextChanged(
                strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_AD_ERROR_TITLE),
                strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_AD_ERROR_MESSAGE)
        );
        // The error event needs both a bound challenge and a non-null message.
        if (challenge != null && message != null) {
            analytics.track(AnalyticsEvents.gamesEvneRexPrerollError(challenge.getId(), message));
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        ChallengeListener adView = this.adView.get();
        if (adView == null) {
            return;
        }

        adView.onError(error);
    }

    @Override
    public void attachView(BellCenterView parentView) {

    }

    /**
     * Takes only the first result. The subscription is tied to getEvents().
     */
    private void loadChallenge() {
        showLoading();
        // first() takes the first emission only, so each call performs one fetch.
        challengeRepository.fetchCurrent().first().subscribe(new ValidatedPairEventHandler<DefaultResultApi<EvneRexChallengeResponse>, EvneRexPresenter>(getEvents(), this) {
            @Override
            protected void handleValidated(DefaultResultApi<EvneRexChallengeResponse> event, EvneRexPresenter scope) {
                handleResult(event, scope);
            }

            private void handleResult(DefaultResultApi<EvneRexChallengeResponse> event, EvneRexPresenter scope) {
                EvneRexChallengeResponse result = event.getValue();
                // Cleared before binding, so after a failed load the tracking id and analytics
                // calls behave as if nothing were bound.
                challenge = null;
                // A success carrying a null value is treated like a failure and shows the error
                // row.
                if (event.isSuccess() && result != null) {
                    bindChallenge(event.getValue().getEvneRexChallenge());
                } else {
                    showError();
                }
            }
        });
    }

    private void loadAd(ChallengeProgress progress) {
        ChallengeListener adView = this.adView.get();
        // Without a listener the ad is not requested and the busy flag is left unset.
        if (adView == null) {
            return;
        }
        // Passes this presenter as the callback, so the ad's progress comes back through onClose,
        // onLoadingChanged, onMessage and onError.
        adView.onAnswerSubmitted(getHeaderText(), getEmptyText(), getTrackingId(), progress.getChallenge().getId(), this);
        adView.onItemClicked(strings.getString(LocalizedStringKey.AD_UNIT_ID_DAILY_VIEWING), this);
        // Busy flag set true here; it is cleared by onLoadingChanged(false), onMessage or the
        // participation result.
        ComponentFactory.setDelegateFlag(getContent().getActionButton(), true);
    }

    private void participate() {
        challengeRepository.fetchStatus().first().subscribe(new ValidatedPairEventHandler<DefaultResultApi<ParticipateEvneRexHolder>, EvneRexPresenter>(getEvents(), this) {

            @Override
            protected void handleValidated(DefaultResultApi<ParticipateEvneRexHolder> event, EvneRexPresenter scope) {
                handleResult(event, scope);
            }

            private void handleResult(DefaultResultApi<ParticipateEvneRexHolder> event, EvneRexPresenter scope) {
                // Cleared on every result, whether it succeeded or failed.
                ComponentFactory.setDelegateFlag(getContent().getActionButton(), false);
                // Each nested level must be present. A missing value, challenge or result is
                // handled as a participation error, which is shown only if a listener is still
                // held.
                if (event.isSuccess() && event.getValue() != null && event.getValue().getChallenge() != null && event.getValue().getChallenge().getResult() != null) {
                    scope.onParticipationResult(event.getValue().getChallenge().getResult());
                } else {
                    ChallengeListener adView = (ChallengeListener) EvneRexPresenter.this.adView.get();
                    if (adView != null) {
                        adView.onTextChanged(
                                strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_PARTICIPATE_ERROR_TITLE),
                                strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_PARTICIPATE_ERROR_MESSAGE)
                        );
                    }
                }
            }
        });
    }

    private void observeLoginState() {
        // Reset so the button cannot start an ad before a new login state arrives.
        loggedIn = false;
        showLoading();
        // distinctUntilChanged stops a repeated identical auth state from fetching the challenge
        // again.
        authManager.fetch(TicketProvider.CLUB_1909_AX2).distinctUntilChanged().subscribe(new ValidatedPairEventHandler<BaseAuthenticationState, EvneRexPresenter>(events, this) {
            @Override
            protected void handleValidated(BaseAuthenticationState event, EvneRexPresenter scope) {
                handleState(event, scope);
            }

            private void handleState(BaseAuthenticationState event, EvneRexPresenter scope) {
                scope.onLoginStateChanged(event);
            }
        });

    }

    private void onLoginStateChanged(BaseAuthenticationState state) {
        // Any non-pending state, logged in or not, loads the challenge. A logged-out user still
        // sees the card, but the button then calls onClose2 instead of loading an ad.
        if (state.getLoggedState() != LoggedState.PENDING) {
            loggedIn = state.getLoggedState() == LoggedState.LOGGED_IN;
            loadChallenge();
        } else {
            showLoading();
        }
    }


    private String getActionButtonText(ChallengeProgress challenge) {
        // A null count never matches the maximum, so it gets the participate label.
        if (challenge.getChallenge().getMaxParticipations().equals(challenge.getParticipationsCount())) {
            return strings.getString(LocalizedStringKey.FEED_CHALLENGE_VIEWING_ACTION_BUTTON_ALREADY_PARTICIPATED).toUpperCase();
        }
        return strings.getString(LocalizedStringKey.FEED_CHALLENGE_VIEWING_ACTION_BUTTON_PARTICIPATE).toUpperCase();
    }

    private boolean isAllParticipated(ChallengeProgress challenge) {
        // A null count counts as 0 here. Example: maximum 0 and a null count report all
        // participated.
        int participationCount = challenge.getParticipationsCount() == null ? 0 : challenge.getParticipationsCount();
        return challenge.getChallenge().getMaxParticipations().equals(participationCount);
    }


    private boolean hasParticipations(ChallengeProgress challenge) {
        return challenge.getParticipationsCount() != null && challenge.getParticipationsCount() > 0;
    }


    private RichText buildDescription(ChallengeProgress challenge) {
        LoyaltyChallenge loyaltyChallenge = challenge.getChallenge();
        // Example: base 10, max 3, streak 5 gives 10*3+5 = 35, the sum of the badges for a
        // three-participation challenge.
        int maxPoints = loyaltyChallenge.getBaseLoyaltyPoints() * loyaltyChallenge.getMaxParticipations() + loyaltyChallenge.getStreakLoyaltyPoints();
        int loyaltyPoints = challenge.getPointsEarned() == null ? 0 : challenge.getPointsEarned();

        // Checked in order: all participations done, at least one done, then a no-participation
        // text chosen by whether the maximum is 1.
        if (isAllParticipated(challenge)) {
            return RichTextParser.parseStyledText(strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_DESCRIPTION_ALL_PARTICIPATION, loyaltyPoints));
        } else if (hasParticipations(challenge)) {
            return RichTextParser.parseStyledText(strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_DESCRIPTION_AT_LEAST_ONE_PARTICIPATION, loyaltyPoints, maxPoints));
        } else if (loyaltyChallenge.getMaxParticipations() == 1) {
            return RichTextParser.parseStyledText(strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_DESCRIPTION_NO_PARTICIPATION_WITH_ONE_MAX_PARTICIPATION, maxPoints));
        }

        return RichTextParser.parseStyledText(strings.getString(LocalizedStringKey.FEED_CHALLENGE_DAILY_VIEWING_DESCRIPTION_NO_PARTICIPATION_WITH_MORE_THAN_ONE_MAX_PARTICIPATION, maxPoints));
    }

    private void bindChallenge(ChallengeProgress challenge) {
        // Keeps only the LoyaltyChallenge part; getTrackingId and the analytics callbacks read it.
        this.challenge = challenge.getChallenge();
        ((BadgeContentModel) getContent())
                .setMultipliers(buildItems(challenge));
        RichTextModel description = (RichTextModel) getContent().getRichDescription();
        description.setRichText(buildDescription(challenge));
        description.setHidden(Boolean.FALSE);
        // The last flag stays true while participations remain and becomes false once the count
        // equals the maximum.
        ComponentFactory.configureLabelWithFlags(getContent().getActionButton(),
                getActionButtonText(challenge),
                createParticipateAction(challenge),
                false, !challenge.getChallenge().getMaxParticipations().equals(challenge.getParticipationsCount()));

        showContent();
    }

    private void onParticipationResult(ChallengeProgress info) {
        // Rebinds straight from the progress returned by participation, without fetching the
        // challenge again.
        analytics.track(AnalyticsEvents.gamesEvneRexParticipated(info));
        bindChallenge(info);
    }

    /**
     * Loading hides the content, and the error flag gets the same value as in showContent; only
     * showError passes false.
     */
    private void showLoading() {
        ((BadgeContentModel) getContent()).setHidden(Boolean.TRUE);
        ComponentFactory.setNegatedFlag(getLoading(), true);
        ComponentFactory.setFlagOfT(getError(), true);
    }

    private void showContent() {
        ((BadgeContentModel) getContent()).setHidden(Boolean.FALSE);
        ComponentFactory.setNegatedFlag(getLoading(), false);
        ComponentFactory.setFlagOfT(getError(), true);
    }

    private void showError() {
        ((BadgeContentModel) getContent()).setHidden(Boolean.TRUE);
        ComponentFactory.setNegatedFlag(getLoading(), false);
        ComponentFactory.setFlagOfT(getError(), false);
    }

    @Override
    public void refresh() {
        // Handlers subscribed after this point, including those of the next challenge load,
        // register with the new group.
        events = new com.dralanor.scratch.core.event.SubscriptionGroup();
        observeLoginState();
    }

    public void setAdView(ChallengeListener value) {
        // The listener is held weakly, so it can be collected and every use checks for null.
        adView = new WeakRef<>(value);
    }
}
