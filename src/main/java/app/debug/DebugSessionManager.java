/*
 * Debug session helper backed by a PreferenceStore. It holds a debug login token, an override flag
 * for token checks and, outside production configs, a random notification token kept across runs.
 * The constructor stores its six dependencies, then publishes the notification token and sets up a
 * cold notification listener, in that order. createLoginEvent turns a stored debug token into a
 * logged-in AuthenticationState event built from placeholder user objects. The date setter works
 * only when the injected Clock is a SavedClock.
 */
package app.debug;

import app.auth3.AuthenticationRepository;
import app.config2.AppConfig;
import app.config2.ProductionConfig;
import app.deeplink2.SavedClock;
import app.events2.ValidatedPairEventHandler;
import app.feed3.FeedCardUtils;
import app.preferences.PreferenceStore;
import app.repository.ResourceFactory;
import app.auth3.AuthenticationState;
import app.sso.LoggedState;
import app.state.AbstractStateController;
import ticketing2.TicketProvider;
import util.StringUtils;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.GroupedColdObservable;
import com.dralanor.scratch.core.event.EventSubject;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import time.Clock;

public class DebugSessionManager {
    private static final String KEY_DEBUG_NOTIF_TOKEN ="KEY_DEBUG_NOTIF_TOKEN";
    private static final String DEBUG_AUTHENTICATION_TOKEN = "debugAuthenticationTokenKey";
    private static final String ALWAYS_VERIFY_AX2_TOKEN = "shouldAlwaysVerifyAX2TokenOverride";

    private final ResourceFactory context;
    private final Clock clock;
    private final PreferenceStore preferences;
    private final AbstractStateController analytics;
    private final AuthenticationRepository settings;
    private final AppConfig environment;

    /**
     * Receives the notification token once at construction in non-production configs; in
     * production nothing is published on it here.
     */
    private final EventSubject tokenEvent = new EventSubject(true);
    private GroupedColdObservable notificationListener;

    DebugSessionManager(final ResourceFactory context, final Clock clock, final PreferenceStore preferences, final AbstractStateController analytics, final AuthenticationRepository settings, final AppConfig environment) {
        this.clock = clock;
        this.preferences = preferences;
        this.analytics = analytics;
        this.settings = settings;
        this.environment = environment;
        this.context = context;

        // Runs only after every field is assigned, since it reads environment, preferences and
        // analytics.
        this.initDebugNotificationToken();
        this.createNotificationListener();
    }

    public EventSubject createLoginEvent(final TicketProvider provider) {
        final String token = this.getDebugAuthenticationToken();
        // Returns null unless StringUtils.isEmpty rejects the stored token and the provider is
        // that one TicketProvider constant; e.g. a stored token with any other provider still
        // yields null.
        if (!StringUtils.isEmpty(token) && (provider == TicketProvider.TICKETMASTER_ARCHTICS
                )) {
            final MockUser user = new MockUser(token);
            final EmptyUser profileUser = new EmptyUser();
            EventSubject observable = new EventSubject(true);
            // The event is notified before it is returned. It carries the stored token plus names
            // and email from MockUser, and a null profile id from EmptyUser. EmptyUser's null
            // account id passes through Objects.toString with a null fallback, so it stays null
            // instead of becoming the text null.
            observable.notifyEventIfChanged(AuthenticationState.builder()
                    .withLoggedState(LoggedState.LOGGED_IN)
                    .withAuthenticationToken(user.getAuthenticationToken())
                    .withEmail(user.getEmail())
                    .withFirstName(user.getFirstName())
                    .withLastName(user.getLastName())
                    .withProfileId(profileUser.getId())
                    .withTmAccountId(Objects.toString(profileUser.getTmAccountId(), null))
                    .withClubMember(profileUser.isClubMember())
                    .build());
            return observable;
        }
        return null;
    }

    public String getDebugAuthenticationToken() {
        // Falls back to null when nothing is stored.
        return this.preferences.getString(DEBUG_AUTHENTICATION_TOKEN, null);
    }

    public void setDebugAuthenticationToken(final String token) {
        this.preferences.putString(DEBUG_AUTHENTICATION_TOKEN, token);
    }

    public Date getCurrentDate() {
        return this.clock.now();
    }

    public void setCurrentDate(final Date date) {
        // Any other Clock ignores the call, so getCurrentDate keeps returning that clock's own
        // time.
        if(this.clock instanceof SavedClock) {
            ((SavedClock)this.clock).saveNow(date);
        }
    }

    public String getEnvironmentName() {
        return settings.getFirstName();
    }

    public String getApiUrl() {
        return settings.getEmail();
    }

    public String getApiKey() {
        return settings.getUserId();
    }

    public String getClientId() {
        return settings.getAuthenticationToken();
    }

    public SCRATCHObservable getTokenEvent() {
        return this.tokenEvent;
    }

    private void generateDebugNotificationToken() {
        String newDebugToken = UUID.randomUUID().toString();
        this.preferences.putString(KEY_DEBUG_NOTIF_TOKEN, newDebugToken);
    }

    // Non-production builds keep a persistent random token for notification debugging.
    private void initDebugNotificationToken() {
        // A token is generated only when the key is absent, then read back from preferences, so
        // analytics and tokenEvent get the same stored value on every start.
        if (!(environment instanceof ProductionConfig)) {
            if (!this.preferences.contains(KEY_DEBUG_NOTIF_TOKEN)) {
                this.generateDebugNotificationToken();
            }

            final String token = this.preferences.getString(KEY_DEBUG_NOTIF_TOKEN, null);
            this.analytics.updateText("debugNotificationToken", token);
            this.tokenEvent.notifyEvent(token);
        }
    }

    private void createNotificationListener() {
        // Each connect hands its subscription group to forwardConnect, which subscribes to the
        // user flag stream from FeedCardUtils.
        this.notificationListener = new GroupedColdObservable() {
            @Override
            protected void connect(SubscriptionGroup queue) {
                forwardConnect(queue);
            }
        };
    }

    private void forwardConnect(SubscriptionGroup queue) {
        // Forwards each emitted list to the subscribers of the notification listener.
        FeedCardUtils.observeUserFlags(this.context).subscribe(new ValidatedPairEventHandler(queue, this) {
            @Override
            protected void handleValidated(Object event, Object owner) {
                publish((List)event, (DebugSessionManager) owner);
            }

            protected void publish(List list, DebugSessionManager debugSessionManager) {
                debugSessionManager.notificationListener.notifyEvent(list);
            }
        });
    }

    public boolean isAlwaysVerifyAx2Token() {
        // Passes false as the fallback, so the override reads as off until setAlwaysVerifyAx2Token
        // stores a value.
        return preferences.getBoolean(ALWAYS_VERIFY_AX2_TOKEN, false);
    }

    public void setAlwaysVerifyAx2Token(boolean value) {
        preferences.putBoolean(ALWAYS_VERIFY_AX2_TOKEN, value);
    }
}
