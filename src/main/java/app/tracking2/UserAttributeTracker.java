/*
 * Mirrors login, profile, locale, notification and video settings into a state controller, an
 * EventTracker and an AnalyticsSink. The constructor subscribes to every source at once, and each
 * handler funnels into trackAttribute, trackSegment or syncUserData. The loginState field is set
 * only by onLoginStatesChanged, and through LoginProvider it picks which controller method
 * receives each write or delete. Segment and flags are kept in fields so clearSegment can later
 * remove exactly the keys that were written.
 */
package app.tracking2;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import consent.ConsentSettings;

import app.graph.HeaderValues;
import app.graph.LoyaltyCard;
import app.graph.User;

import app.repository.ResourceFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import util.ListUtils;
import util.StringUtils;

import app.settings.SettingsManager;
import app.settings2.NotificationSettings;
import app.settings2.VideoSettingsContract;

import app.events2.PairCombineObservable;
import app.events2.ResultState;
import app.events2.ValidatedEventHandler;

import app.state.AbstractStateController;
import app.analytics3.AnalyticsSink;
import app.remote.RemoteService;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import app.tracking.EventTracker;
import ticketing2.TicketProvider;
import profile.ProfileResponse;

public class UserAttributeTracker {

    /**
     * Fixed analytics property names: trackSegment fills them from the first four segment
     * positions in order, and clearSegment sets every one of them to null.
     */
    private static final String[] segmentTags = {
            "ticket_holder_19_20",
            "fan_club_member",
            "club_1909_power_user",
            "ticket_buyer_18_19",
    };

    /**
     * Last segment whose header and value lists matched in size; clearSegment reads its headers to
     * know which keys to remove.
     */
    private HeaderValues segment;
    /**
     * Last non-empty flags list saved; only whether it is set matters, to clearSegment.
     */
    private List flags;
    private final SubscriptionGroup disposables = new SubscriptionGroup();
    /**
     * Starts as NOT_INITIALIZED so the first resolved login pair only records state;
     * trackAttribute routes through it on every write.
     */
    private LoginProvider loginState = LoginProvider.NOT_INITIALIZED;
    private final ConsentSettings settings;
    private final AbstractStateController attributes;
    private final EventTracker analytics;
    private final AnalyticsSink tracker;

    UserAttributeTracker(
            ConsentSettings settings,
            AbstractStateController attributes,
            SettingsManager settingsManager,
            RemoteService remoteService,
            EventTracker analytics,
            AnalyticsSink tracker,
            ResourceFactory resourceFactory

    ) {
        this.settings = settings;
        this.attributes = attributes;
        this.analytics = analytics;
        this.tracker = tracker;
        // If a settings source emits before the first resolved login pair, its attributes route
        // through the NOT_INITIALIZED branch of LoginProvider.
        observeEnabled(settingsManager);
        observeSettings(settingsManager);
        observeLoginStates(remoteService);
        observeUserData(resourceFactory);
    }

    /**
     * Names go through trackAttribute, which deletes a key whose value has no text; providerName
     * is the key string chosen in onLoginStatesChanged.
     */
    private void syncUserData(BaseAuthenticationState baseAuthenticationState, String providerName) {
        trackAttribute("firstName", baseAuthenticationState.getFirstName());
        trackAttribute("lastName", baseAuthenticationState.getLastName());
        trackAttribute("$name", baseAuthenticationState.getFullName());
        String tmId = baseAuthenticationState.getTmAccountId();
        String groupChId = baseAuthenticationState.getTelleLioId();
        String previousId = baseAuthenticationState.getPreviousAccountId();
        String email = baseAuthenticationState.getEmail();
        // Runs only for the Club1909 key with an account id that has text; the values here go
        // straight to updateText, so empty optional fields are skipped, not deleted.
        if ("Club1909".equals(providerName) && StringUtils.hasText(tmId)) {
            tracker.identify(tmId);

            attributes.remove(tmId);
            attributes.stop();
            attributes.start();
            attributes.updateText("ticketmasterId", tmId);
            attributes.reset();

            if (StringUtils.hasText(email)) {
                attributes.updateText("$email", email);
                attributes.updateText("emailClub1909", email);
            }

            if (StringUtils.hasText(groupChId)) {
                attributes.updateText("groupChId", groupChId);
            }

            if (StringUtils.hasText(previousId) && !previousId.equals(tmId)) {
                attributes.updateText("previousTicketmasterId", previousId);
            }
        }

        // For the other provider only the email is synced, through trackAttribute, so an empty
        // email removes the key.
        if ("Ticketmaster".equals(providerName)) {
            trackAttribute("emailTicketmaster", email);
        }
    }

    /**
     * Removes what earlier profile loads wrote: each stored header key, userFlags if flags were
     * stored, and every segmentTags property. It reads the fields, so it must run before they are
     * nulled.
     */
    private void clearSegment() {
        HeaderValues segment = this.segment;
        if (segment != null) {
            List<String> headers = segment.getHeaders();
            for (String key : headers) {
                attributes.onNameSelected(key);
            }
        }

        if (this.flags != null)
            attributes.onNameSelected("userFlags");

        for (String tag : segmentTags) {
            analytics.setProperty(tag, null);
        }
    }

    /**
     * Filter for the combined login stream: passes a pair only when neither state is PENDING. The
     * casts assume PairValue objects holding BaseAuthenticationState.
     */
    private static boolean bothResolved(final Object value) {
        final PairCombineObservable.PairValue pair = (PairCombineObservable.PairValue) value;
        return ((BaseAuthenticationState) pair.first()).getLoggedState() != LoggedState.PENDING && ((BaseAuthenticationState) pair.second()).getLoggedState() != LoggedState.PENDING;
    }

    private void observeEnabled(SettingsManager remaining) {
        remaining.analyticsObservable().subscribe(new ValidatedEventHandler<Boolean>(disposables) {
            @Override
            protected void handle(Boolean value) {
                setEnabled(value);
            }
        });
    }

    private void observeLoginStates(RemoteService remaining) {
        // Pairs with a PENDING side are dropped, and distinctUntilChanged skips a pair equal to
        // the previous one, so onLoginStatesChanged sees only settled changes.
        new PairCombineObservable<>(remaining.fetch(TicketProvider.CLUB_1909_AX2), remaining.fetch(TicketProvider.TICKETMASTER_ARCHTICS))
                .filter(UserAttributeTracker::bothResolved)
                .distinctUntilChanged()
                .subscribe(new ValidatedEventHandler<PairCombineObservable.PairValue<BaseAuthenticationState, BaseAuthenticationState>>(disposables) {
                    @Override
                    protected void handle(PairCombineObservable.PairValue<BaseAuthenticationState, BaseAuthenticationState> pair) {
                        onLoginStatesChanged(pair.first(), pair.second());
                    }
                });
    }

    private void observeUserData(ResourceFactory resources) {
        resources.createWrappedSource().data()
                .subscribe(new ValidatedEventHandler<ResultState<ProfileResponse>>(disposables) {
                    @Override
                    protected void handle(ResultState<ProfileResponse> state) {
                        onUserLoaded(state);
                    }
                });
    }

    private void observeSettings(SettingsManager settingsManager) {
        settingsManager.notificationObservable()
                .subscribe(new ValidatedEventHandler<NotificationSettings>(disposables) {
                    @Override
                    protected void handle(NotificationSettings notificationSettings) {
                        trackNotifications(notificationSettings);
                    }
                });

        settingsManager.locale().subscribe(new ValidatedEventHandler<Locale>(disposables) {
            @Override
            protected void handle(Locale locale) {
                trackLocale(locale);
            }
        });


        settingsManager.videoQualityObservable().subscribe(new ValidatedEventHandler<VideoSettingsContract>(disposables) {
            @Override
            protected void handle(VideoSettingsContract videoSettingsContract) {
                trackVideoSettings(videoSettingsContract);
            }
        });
    }

    private void setEnabled(Boolean value) {
        analytics.setEnabled(value);
    }

    // Compares the new login states with the previous one to either sync the relevant provider's data or handle a logout.
    private void onLoginStatesChanged(BaseAuthenticationState first, BaseAuthenticationState second) {
        // didLogOut and provider select the action below: a logout clears state only for the
        // Club1909 key; otherwise the chosen provider is resynced.
        boolean didLogOut = false;
        // On the first resolved pair there is no previous state, so only the loginState update at
        // the end runs.
        if (loginState != LoginProvider.NOT_INITIALIZED) {
            Map<String, BaseAuthenticationState> authenticationStates = new HashMap<>();
            authenticationStates.put("Club1909", first);
            authenticationStates.put("Ticketmaster", second);

            String provider = "Ticketmaster";
            if (loginState == LoginProvider.BOTH) {
                // Previously both: losing only the second sets didLogOut with the second key,
                // which clears nothing; otherwise the first provider is cleared if it logged out,
                // else resynced.
                if (first.isLoggedIn() && second.isNotLoggedIn()) {
                    didLogOut = true;
                } else {
                    provider = "Club1909";
                    didLogOut = first.isNotLoggedIn();
                }
            } else if (loginState == LoginProvider.CLUB_1909) {
                provider = "Club1909";
                // Previously only the first: a newly logged-in second is synced; if not, the first
                // is resynced or, after its logout, cleared.
                if (second.isLoggedIn()) {
                    provider = "Ticketmaster";
                } else {
                    didLogOut = first.isNotLoggedIn();
                }
            } else if (loginState == LoginProvider.TICKETMASTER) {
                provider = "Ticketmaster";
                // Previously only the second: a newly logged-in first is synced; if not, a second
                // logout clears nothing and a remaining second session is resynced.
                if (first.isLoggedIn()) {
                    provider = "Club1909";
                } else {
                    didLogOut = second.isNotLoggedIn();
                }
            } else {
                // Previously LOGGED_OUT: sync the first provider if it is logged in, otherwise the
                // second, whatever its state.
                if (first.isLoggedIn()) {
                    provider = "Club1909";
                }
            }

            if (didLogOut) {
                if ("Club1909".equals(provider)) {
                    // Example: previous CLUB_1909 and a pair with both logged out gives provider
                    // Club1909 and didLogOut true, so attributes are cleared and the tracker
                    // flushed.
                    attributes.clear();
                    tracker.flush();
                }
            } else {
                syncUserData(authenticationStates.get(provider), provider);
            }
        }

        // Runs on every call, including the first, so the next pair compares against it; first
        // logged in with second out gives CLUB_1909.
        if (first.isLoggedIn() && second.isLoggedIn()) {
            loginState = LoginProvider.BOTH;
        } else if (first.isLoggedIn()) {
            loginState = LoginProvider.CLUB_1909;
        } else if (second.isLoggedIn()) {
            loginState = LoginProvider.TICKETMASTER;
        } else {
            loginState = LoginProvider.LOGGED_OUT;
        }
    }

    private void onUserLoaded(ResultState<ProfileResponse> data) {
        // Only a successful, logged-in response whose user has flags or a segment keeps stored
        // data; every other case falls through to clearing.
        ProfileResponse response = data.getData();

        if (data.isSuccess() && response != null && response.isLoggedIn()) {
            User user = response.getUser();
            if (user != null) {
                List<String> flags = user.getFlags();
                HeaderValues segment = user.getSegment();
                LoyaltyCard loyaltyProgram = user.getLoyaltyProgram();

                // Points are written whenever a user exists, even if segment data is cleared
                // afterwards.
                if (loyaltyProgram != null) {
                    attributes.updateValue("Club1909Points", loyaltyProgram.getPoints());
                }

                if (flags != null || segment != null) {
                    // An empty flags list neither saves nor replaces the stored flags, yet still
                    // takes the early return.
                    if (flags != null && !flags.isEmpty()) {
                        this.flags = flags;
                        saveFlags(flags);
                    }

                    // Equal lengths let trackSegment read values by header index; a mismatched
                    // segment is ignored but still returns early.
                    if (segment != null && segment.getHeaders().size() == segment.getValues().size()) {
                        this.segment = segment;
                        trackSegment(segment);
                    }
                    return;
                }
            }
        }
        // clearSegment reads segment and flags, so they are nulled only after it runs.
        clearSegment();
        this.segment = null;
        this.flags = null;
    }

    private void trackLocale(Locale locale) {
        // Language codes are upper-cased, e.g. en becomes EN; deviceLanguage comes from the
        // consent settings' locale.
        trackAndSend("displayLanguage", locale.getLanguage().toUpperCase());
        trackAndSend("deviceLanguage", settings.locale().getLanguage().toUpperCase());
        tracker.track("displayLanguage", locale.getLanguage().toUpperCase());
    }

    private void trackNotifications(NotificationSettings notificationSettings) {
        // Every key here starts with notif, so trackAttribute also sends each value to
        // tracker.track.
        trackAttribute("notifAllowed", notificationSettings.getNotificationsAllowed().toString());
        trackAttribute("notifContestAndPromotions", notificationSettings.getContestAndPromotions().toString());
        trackAttribute("notifFinalScore", notificationSettings.getFinalScore().toString());
        trackAttribute("notifFiveMinutesWarning", notificationSettings.getFiveMinutesWarning().toString());
        trackAttribute("notifGameStart", notificationSettings.getGameStart().toString());
        trackAttribute("notifGoals", notificationSettings.getGoals().toString());
        trackAttribute("notifLoyaltyProgram", notificationSettings.getLoyaltyProgram().toString());
        trackAttribute("notifOnTheFlyChallenge", notificationSettings.getOnTheFlyChallenge().toString());
        trackAttribute("notifNews", notificationSettings.getNews().toString());
        trackAttribute("notifPeriodStart", notificationSettings.getPeriodStart().toString());
        trackAttribute("notifPeriodSummary", notificationSettings.getPeriodSummary().toString());
        trackAttribute("notifPreGame", notificationSettings.getPreGame().toString());
        trackAttribute("notifTicketSalesAndReleases", notificationSettings.getTicketSalesAndReleases().toString());
    }

    private void trackVideoSettings(VideoSettingsContract videoSettingsContract) {
        trackAttribute("videoAutoPlayMode", videoSettingsContract.getAutoplayMode().name());
        trackAttribute("videoQuality", videoSettingsContract.getVideoQuality().name());
    }

    /**
     * The analytics property is set even when trackAttribute deletes the controller key for an
     * empty value.
     */
    private void trackAndSend(String key, String value) {
        trackAttribute(key, value);
        analytics.setProperty(key, value);
    }

    /**
     * Only notif keys and firstName also reach tracker.track; loginState routes every key to the
     * controller, and a value without text deletes it instead.
     */
    private void trackAttribute(String key, String value) {
        if (StringUtils.hasText(value)) {
            if (key.startsWith("notif") || key.equals("firstName")) {
                tracker.track(key, value);
            }

            loginState.setAttribute(attributes, key, value);
        } else {
            loginState.deleteAttribute(attributes, key);
        }
    }

    /**
     * When ListUtils.isLargeList is true only the first ten headers are used, e.g. 12 headers
     * yield indices 0 to 9; values are read at the same index.
     */
    private void trackSegment(HeaderValues segment) {
        List<String> headers = ListUtils.isLargeList(segment.getHeaders())
                ? segment.getHeaders().subList(0, Math.min(segment.getHeaders().size(), 10))
                : segment.getHeaders();

        for (int i = 0; i < headers.size(); i++) {
            String key = headers.get(i);
            String value = segment.getValues().get(i);

            trackAttribute(key, value);
            if (i < segmentTags.length) {
                String extendedKey = segmentTags[i];
                analytics.setProperty(extendedKey, value);
            }
        }
    }

    private void saveFlags(List<String> flags) {
        attributes.updateList("userFlags", flags);
    }

}
