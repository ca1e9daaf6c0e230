/*
 * Keeps two login-state streams, one per TicketProvider backend, and drives the CLUB_1909_AX2
 * session through login, token refresh, account fetch and sign-out, keeping its token and email in
 * a StringStore. Calling clear() sets pendingState to pending, which starts a club refresh. Unless
 * there is no connection, that refresh ends by notifying pendingState of success, so observeErrors
 * goes back to false. A successful login or refresh then fetches the account and publishes a full
 * logged-in state to clubState. A failure publishes a not-logged-in state, clears stored
 * credentials or tells the registered AuthErrorListener. The TICKETMASTER_ARCHTICS stream is
 * derived from the AuthenticationRepository login observable, the two streams are combined once to
 * merge linked profiles, and the tracking callbacks at the end only report to analytics.
 */
package app.remote;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.EventSubject;
import com.dralanor.scratch.core.event.EmptyResultSubject;
import com.dralanor.scratch.core.event.UserDataSource;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics2.AnalyticEvent;
import app.analytics2.AnalyticsEvents;
import app.analytics2.TicketmasterEvent;
import app.analytics2.TicketmasterPurchaseEvent;
import app.auth2.AuthService;
import app.auth3.AuthenticationListener;
import app.auth3.AuthenticationRepository;
import app.sso.BaseAuthenticationState;
import app.debug.DebugSessionManager;
import app.deeplink2.ErrorReason;
import app.deeplink2.HtmlUtils;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.RandomProvider;
import app.events2.PairCombineObservable;
import app.events2.ResultState;
import com.dralanor.scratch.core.applicationstate.ApplicationState;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import resources.Resource;
import logging.Logger;
import app.operation.DefaultResultApi;
import app.operation.EmptyPayload;
import app.operation.ErrorInfo;
import app.operation.ScratchError;
import app.preferences.StringStore;
import ticketing2.TicketProvider;
import ref.WeakRef;
import app.resource.ResourceResolver;
import app.sso.AccountResponse;
import app.sso.ApiModel;
import app.auth3.AuthenticationState;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import app.sso.PasswordResetResponse;
import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;
import app.tracking3.AnalyticsTracker;
import app.util.DateDiff;
import util.ListUtils;
import util.StringUtils;
import consent.ConsentListener;
import time.Clock;

public final class AuthSession implements RemoteService, AuthenticationListener {
    private final AuthenticationRepository backendClient;
    private final AnalyticsTracker analytics;
    private final SCRATCHObservable appState;
    private final EventSubject clubState;
    private final com.dralanor.scratch.core.connectivity.ConnectivityService connectivity;
    private final ConsentListener errorReporter;
    /**
     * Holds the single AuthErrorListener set by save. It is replaced on every save and reset to an
     * empty WeakRef by update, so notifyErrors may find nothing to call.
     */
    private WeakRef listener = new WeakRef();
    private final ResourceResolver jwtDecoder;
    private final Clock clock;
    private final RandomProvider random;
    private final StringStore preferences;
    private final NotificationViewModel scheduler;
    private final DebugSessionManager sessionCache;
    private final SCRATCHObservable ticketmasterState;
    private static final String LOG_TAG = "oa.s";
    /**
     * Coordinates club token refresh: notifyPending (from clear) starts a refresh, and
     * notifySuccess marks it finished; observeErrors exposes the pending flag.
     */
    private final EmptyResultSubject pendingState = new EmptyResultSubject();
    private final AuthService authService;

    /**
     * Order matters here: preferences, sessionCache and backendClient must be assigned before
     * createClubState and createTicketmasterState read them, and both subjects must exist before
     * observeLoginStates combines them.
     */
    AuthSession(AuthenticationRepository backendClient, AnalyticsTracker analytics, AuthService authService, ApplicationStateProvider appState, StringStore preferences, NotificationViewModel scheduler, DebugSessionManager sessionCache, ConsentListener errorReporter, ResourceResolver jwtDecoder, Clock clock, RandomProvider random, com.dralanor.scratch.core.connectivity.ConnectivityService connectivity) {
        this.backendClient = backendClient;
        this.analytics = analytics;
        this.authService = authService;
        this.preferences = preferences;
        this.scheduler = scheduler;
        this.sessionCache = sessionCache;
        this.errorReporter = errorReporter;
        this.jwtDecoder = jwtDecoder;
        this.clock = clock;
        this.random = random;
        this.connectivity = connectivity;
        // Every constructed AuthSession adds itself as a listener on the repository.
        backendClient.addListener(this);
        this.appState = appState.getStateObservable();
        this.clubState = createClubState();
        this.ticketmasterState = createTicketmasterState();
        // Only pending values reach onPendingRequest, so the notifySuccess calls elsewhere end a
        // cycle without starting another one.
        this.pendingState.filter(e -> ((ResultState) e).isPending()).subscribe((token, state) -> onPendingRequest(token, (ResultState) state));
        observeLoginStates();
    }

    /**
     * Every pending signal refreshes only the club backend; the token and state arguments are not
     * read.
     */
    private void onPendingRequest(SCRATCHObservable.CancellableToken c, ResultState state) {
        refreshTokens(TicketProvider.CLUB_1909_AX2);
    }

    private void refreshTokens(TicketProvider backend) {
        // With no connection nothing is refreshed. When this was reached through clear(),
        // pendingState is then never notified of success, so observeErrors keeps reporting true
        // until a later cycle completes.
        if (this.connectivity.getConnectionType() == com.dralanor.scratch.core.connectivity.ConnectivityService.ConnectionType.NO_INTERNET) {
            Logger.debug(LOG_TAG, "Skipping refresh tokens because there is no Internet");
            return;
        }
        switch (backend) {
            case CLUB_1909_AX2:
                refreshAx2Token();
                break;
            // start() is the caller that reaches this branch; for this backend the refresh
            // consists of asking the repository to log out.
            case TICKETMASTER_ARCHTICS:
                this.backendClient.logout();
                break;
            default:
                throw new RuntimeException("Invalid backend name");
        }
    }

    /**
     * Has three outcomes: no readable token drops the session; a token due for refresh fetches a
     * new session; a token that is still fresh only reloads the account.
     */
    private void refreshAx2Token() {
        // Both arguments are null, so mergeCredentials takes the token and email from preferences
        // and writes nothing back.
        BaseAuthenticationState fresh = mergeCredentials(loggedInState(null, null));
        Resource token = decodeAx2Jwt(fresh);
        // A null result covers both an empty stored token and a token the decoder cannot read. The
        // session is then dropped through register, and the pending cycle is closed here.
        if (token == null) {
            this.errorReporter.onConsentChanged(ErrorReason.AX2_JWT, "AX2 JWT cannot be decoded.");
            register(TicketProvider.CLUB_1909_AX2);
            this.pendingState.notifySuccess(EmptyPayload.sharedInstance());
        } else if (needsTokenRefresh(token)) {
            this.authService.fetchSession().first().observeOn(this.scheduler).subscribe((c, result) -> onClubTokenRefreshed(c, (DefaultResultApi) result));
        } else {
            // The session call is skipped, but the account is still fetched so clubState receives
            // a complete logged-in state.
            storeSession(fresh);
            this.pendingState.notifySuccess(EmptyPayload.sharedInstance());
        }
    }

    /**
     * Returns null for an empty token without calling the decoder.
     */
    private Resource decodeAx2Jwt(BaseAuthenticationState state) {
        String authToken = state.getAuthenticationToken();
        if (StringUtils.isEmpty(authToken)) {
            return null;
        }
        return this.jwtDecoder.decode(authToken);
    }

    private boolean needsTokenRefresh(Resource token) {
        // The debug session flag forces a refresh on every check, whatever the token claims.
        if (this.sessionCache.isAlwaysVerifyAx2Token()) {
            return true;
        }
        // Starts as true, so a missing refreshAt, or a current time at or past it, both lead to a
        // refresh.
        boolean needsRefresh = true;
        Date now = this.clock.now();
        Date refreshAt = token.getClaims().getRefreshAfter();
        Date tokenIssuedAt = token.getClaims().getIssuedAt();
        if (refreshAt != null && now.before(refreshAt)) {
            // Without an issue time the lifetime is unknown, so the token is kept until refreshAt
            // passes.
            if (tokenIssuedAt == null) {
                return false;
            }
            // Refresh once the time left before refreshAt drops below a random 20-40% of the token's lifetime
            long beforeRefreshRandomDays = (long) (DateDiff.between(tokenIssuedAt, refreshAt) * (this.random.nextInt2(20, 40) / 100.0f));
            if (DateDiff.between(now, refreshAt) >= beforeRefreshRandomDays) {
                needsRefresh = false;
            }
        }
        return needsRefresh;
    }

    /**
     * Fetches the account with fetchViewer and passes it, along with fresh, to
     * onTicketmasterRefreshed; only the first result is used, and it is handled on scheduler.
     */
    private void storeSession(BaseAuthenticationState fresh) {
        this.authService.fetchViewer().first().observeOn(this.scheduler).subscribe((c, result) -> onTicketmasterRefreshed(fresh, c, (DefaultResultApi) result));
    }

    private boolean isNotOfflineError(DefaultResultApi result) {
        // Checks only the first entry of getResults. It returns true when there is no error or
        // when that error's code is anything other than -1009.
        ErrorInfo firstError = (ErrorInfo) ListUtils.firstOrNull(result.getResults());
        return firstError == null || firstError.getCode() != -1009;
    }

    private void onTicketmasterRefreshed(BaseAuthenticationState fresh, SCRATCHObservable.CancellableToken c, DefaultResultApi result) {
        AccountResponse account = (AccountResponse) result.getValue();
        // Any failure leaves clubState unchanged. A failure with a code other than -1009 also
        // signs the club session out and clears the stored token and email through register.
        if (!result.isSuccess() || account == null || account.data() == null) {
            if (isNotOfflineError(result)) {
                register(TicketProvider.CLUB_1909_AX2);
                return;
            }
            return;
        }
        // The token comes from fresh; every other field comes from the fetched account.
        this.clubState.notifyEvent(buildLoggedInState(fresh, account.data()));
    }

    private void storeEmail(String email) {
        this.preferences.putString("sso_auth_long_term_email", email);
    }

    /**
     * Combines the incoming state with the stored credentials. Example: state token "t" and null
     * email, with stored email "a@b", gives token "t" and email "a@b", and only the token key is
     * written.
     */
    private BaseAuthenticationState mergeCredentials(BaseAuthenticationState state) {
        String authToken;
        String email;
        String storedToken = getStoredToken();
        String storedEmail = getStoredEmail();
        // A non-empty incoming token replaces the stored one and is persisted, so createClubState
        // and later refreshes read it back.
        if (StringUtils.isNotEmpty(state.getAuthenticationToken())) {
            storedToken = state.getAuthenticationToken();
            storeToken(storedToken);
        }
        // The token comes out the same in both branches. Only the email differs: a non-empty
        // incoming email wins and is saved; otherwise the stored email is used.
        if (StringUtils.isNotEmpty(state.getEmail())) {
            authToken = storedToken;
            email = state.getEmail();
            storeEmail(email);
        } else {
            authToken = storedToken;
            email = storedEmail;
        }
        // Every other field is copied from state by builderFrom; only the token and email are
        // overridden.
        return builderFrom(state).setAuthToken(authToken).setEmailAddress(email).build();
    }

    /**
     * Returns an empty map when the state has a blank token. Otherwise it adds a provider header
     * and an Authorization header that carries the external access token, not the authentication
     * token that gates it.
     */
    private static Map buildHeaders(BaseAuthenticationState state) {
        Map headers = new HashMap();
        if (!StringUtils.isBlank(state.getAuthenticationToken())) {
            headers.put("x-auth-provider", "Fortress");
            headers.put("Authorization", "Bearer " + state.getExternalAccessToken());
        }
        return headers;
    }

    private static String formatError(ErrorInfo e) {
        // Used by joinErrorMessages; code 5 with message "bad" gives "Code: 5, Message: bad".
        return "Code: " + e.getCode() + ", Message: " + e.getMessage();
    }

    /**
     * The same key is read by getStoredToken and removed by clearStoredCredentials.
     */
    private void storeToken(String auth) {
        this.preferences.putString("sso_auth_long_term_token", auth);
    }

    private String getStoredToken() {
        return this.preferences.getString("sso_auth_long_term_token");
    }

    private String getStoredEmail() {
        return this.preferences.getString("sso_auth_long_term_email");
    }

    @Override
    public SCRATCHObservable fetch(final TicketProvider backend) {
        switch (backend) {
            case CLUB_1909_AX2:
                return this.clubState;
            case TICKETMASTER_ARCHTICS:
                return this.ticketmasterState;
            default:
                throw new RuntimeException("Invalid backend name");
        }
    }

    @Override
    public void clear() {
        // Starts a club token refresh through the pendingState subscription set up in the
        // constructor.
        this.pendingState.notifyPending();
    }

    @Override
    public SCRATCHObservable observeState() {
        return this.backendClient.observeState();
    }

    @Override
    public void start() {
        // Runs the TICKETMASTER_ARCHTICS branch of refreshTokens, which asks the repository to log
        // out when a connection exists.
        refreshTokens(TicketProvider.TICKETMASTER_ARCHTICS);
    }

    @Override
    public void stop() {
        // Each change of application state into FOREGROUND calls clear() and so refreshes the club
        // token; every call to this method adds its own subscription.
        this.appState.distinctUntilChanged().filter(state -> isForeground((ApplicationState) state)).subscribe((c, state) -> onForegroundChanged(c, (ApplicationState) state));
    }

    @Override
    public void save(AuthErrorListener listener) {
        // Replaces any earlier listener; only one is kept at a time.
        this.listener = new WeakRef(listener);
    }

    @Override
    public void update(AuthErrorListener listener) {
        // Compares by reference: the listener is cleared only when the same instance is passed,
        // and any other listener leaves the current one in place.
        if (listener == (AuthErrorListener) this.listener.get()) {
            this.listener = new WeakRef();
        }
    }

    /** A builder holding a copy of every field of state. */
    private static AuthenticationState.Builder builderFrom(BaseAuthenticationState state) {
        AuthenticationState.Builder builder = AuthenticationState.builder()
                .withLoggedState(state.getLoggedState())
                .withAuthenticationToken(state.getAuthenticationToken())
                .withEmail(state.getEmail())
                .withFirstName(state.getFirstName())
                .withLastName(state.getLastName())
                .withUserId(state.getUserId())
                .setFullName(state.getFullName())
                .setAccessToken(state.getExternalAccessToken())
                .setAccountName(state.getAccountId())
                .setTmAccountId(state.getTmAccountId())
                .setPreviousId(state.getPreviousAccountId());
        // Profile id, club-member flag and terms acceptance exist only on AuthenticationState, so
        // other BaseAuthenticationState types leave them at the builder defaults.
        if (state instanceof AuthenticationState) {
            AuthenticationState full = (AuthenticationState) state;
            builder.withProfileId(full.getProfileId()).withClubMember(full.isClubMember())
                    .setTermsOfUseAccepted(full.isTermsOfUseAccepted());
        }
        return builder;
    }

    private static boolean isForeground(ApplicationState state) {
        return state == ApplicationState.FOREGROUND;
    }

    private void onForegroundChanged(SCRATCHObservable.CancellableToken c, ApplicationState state) {
        clear();
    }

    @Override
    public void register(TicketProvider backend) {
        switch (backend) {
            case CLUB_1909_AX2:
                observeSessionExpiry();
                clearStoredCredentials();
                break;
            case TICKETMASTER_ARCHTICS:
                this.backendClient.setBackendName(backend);
                break;
            default:
                throw new RuntimeException("Invalid backend name");
        }
    }

    private void clearStoredCredentials() {
        this.preferences.remove("sso_auth_long_term_token");
        this.preferences.remove("sso_auth_long_term_email");
    }

    private void observeSessionExpiry() {
        // onLogout handles any result, so clubState is reset even when signOut reports a failure.
        this.authService.signOut().observeOn(this.scheduler).subscribe((c, result) -> onLogout(c, (DefaultResultApi) result));
    }

    private void onLogout(SCRATCHObservable.CancellableToken c, DefaultResultApi result) {
        // The analytics call goes through onBackendChanged, which records a login-cancelled event.
        onBackendChanged(TicketProvider.CLUB_1909_AX2);
        this.clubState.notifyEvent(notLoggedInState());
    }

    @Override
    public SCRATCHObservable observeErrors() {
        // Emits true while a refresh started by clear() is pending and false once notifySuccess is
        // called; it carries no error details.
        return this.pendingState.map(e -> ((ResultState) e).isPending());
    }

    private EventSubject createClubState() {
        // A login event supplied by DebugSessionManager takes precedence over stored credentials.
        EventSubject loginEvent = this.sessionCache.createLoginEvent(TicketProvider.CLUB_1909_AX2);
        if (loginEvent != null) {
            return loginEvent;
        }
        BaseAuthenticationState auth = mergeCredentials(loggedInState(null, null));
        // Only null is checked, so an empty stored token still seeds a logged-in state.
        if (auth.getAuthenticationToken() != null) {
            return new EventSubject(true, auth);
        }
        return notLoggedInObservable();
    }

    private SCRATCHObservable createTicketmasterState() {
        EventSubject loginEvent = this.sessionCache.createLoginEvent(TicketProvider.TICKETMASTER_ARCHTICS);
        if (loginEvent != null) {
            return loginEvent;
        }
        // Repeated equal snapshots are dropped, and switchMap replaces the inner stream each time
        // a new snapshot arrives; the result is shared.
        return this.backendClient.loginObservable(TicketProvider.TICKETMASTER_ARCHTICS).distinctUntilChanged().switchMap(snapshot -> selectSessionState((BaseAuthenticationState) snapshot)).share();
    }

    private SCRATCHObservable selectSessionState(BaseAuthenticationState snapshot) {
        // A logged-in snapshot without a full name is reported but still published.
        if (snapshot.getLoggedState() == LoggedState.LOGGED_IN && snapshot.getFullName() == null) {
            this.errorReporter.onConsentChanged(ErrorReason.TICKETMASTER_MISSING_DATA, "Missing memberId data, user = " + snapshot);
        }
        // Any state other than PENDING or LOGGED_IN maps to not logged in.
        switch (snapshot.getLoggedState()) {
            case PENDING:
                return pendingObservable();
            case LOGGED_IN:
                return loggedInObservable(snapshot);
            default:
                return notLoggedInObservable();
        }
    }

    private PairCombineObservable observeLoginStates() {
        PairCombineObservable observable = new PairCombineObservable(this.clubState, this.ticketmasterState);
        // first() makes the merge run at most once per AuthSession, on the first distinct pair
        // that passes isMergeCandidate.
        observable.filter(pair -> isMergeCandidate((PairCombineObservable.PairValue) pair)).distinctUntilChanged().first().subscribe((c, pair) -> onLoginStatesChanged(c, (PairCombineObservable.PairValue) pair));
        return observable;
    }

    private static boolean isMergeCandidate(PairCombineObservable.PairValue pair) {
        // Requires both states logged in with non-null tmAccountIds, emails matched by
        // matchesWildcard (club email first), a club tmAccountId starting with "999", and
        // different tmAccountIds.
        return ((BaseAuthenticationState) pair.first()).isLoggedIn() && ((BaseAuthenticationState) pair.second()).isLoggedIn() && ((BaseAuthenticationState) pair.first()).getTmAccountId() != null && ((BaseAuthenticationState) pair.second()).getTmAccountId() != null && HtmlUtils.matchesWildcard(((BaseAuthenticationState) pair.first()).getEmail(), ((BaseAuthenticationState) pair.second()).getEmail()) && ((BaseAuthenticationState) pair.first()).getTmAccountId().startsWith("999") && !((BaseAuthenticationState) pair.first()).getTmAccountId().equals(((BaseAuthenticationState) pair.second()).getTmAccountId());
    }

    private void onLoginStatesChanged(SCRATCHObservable.CancellableToken c, PairCombineObservable.PairValue pair) {
        BaseAuthenticationState club = (BaseAuthenticationState) pair.first();
        // Uses the second state's tmAccountId as the argument to requestPasswordReset; the
        // response is merged into the club state only on success.
        authService.requestPasswordReset(((BaseAuthenticationState) pair.second()).getTmAccountId()).onSuccess(response -> notifyProfileLoaded(club, (AccountResponse) response));
    }

    @Override
    public UserDataSource getHeaders() {
        // Uses only the first club state available at the time, so a later login does not change a
        // source that has already been built.
        return UserDataSource.fromSingle(fetch(TicketProvider.CLUB_1909_AX2).first().map(state -> buildHeaders((BaseAuthenticationState) state)));
    }

    @Override
    public SCRATCHObservable post(final String email, String password) {
        // Publishes pending first, so observers of the returned clubState see the attempt start
        // before the result arrives.
        this.clubState.notifyEvent(pendingAuthState());
        onLogoutStarted(TicketProvider.CLUB_1909_AX2);
        authService.login(email, password).first().observeOn(this.scheduler).subscribe((c, result) -> onLoginResult(email, c, (DefaultResultApi) result));
        return this.clubState;
    }

    private void onLoginResult(String email, SCRATCHObservable.CancellableToken c, DefaultResultApi result) {
        AccountResponse account = (AccountResponse) result.getValue();
        // A successful result without an authentication token also counts as a failure.
        if (!result.isSuccess() || account == null || account.data() == null || account.data().getAuthenticationToken() == null) {
            this.clubState.notifyEvent(notLoggedInState());
            notifyErrors(result.getResults());
            // The analytics event carries every error message, joined by ";", while the listener
            // receives only the first error.
            AnalyticEvent event = AnalyticsEvents.club1909UnsuccessfulLogin(joinErrorMessages(result.getResults()), email);
            this.analytics.track(event);
            return;
        }
        String token = account.data().getAuthenticationToken();
        // Publishes a token-and-email state right away so observers leave pending; the full
        // account follows later through storeSession.
        this.clubState.notifyEvent(loggedInState(email, token));
        onRefreshStarted(TicketProvider.CLUB_1909_AX2);
        // mergeCredentials persists both the token and the email before the account is fetched.
        storeSession(mergeCredentials(loggedInState(email, token)));
    }

    private void onClubTokenRefreshed(SCRATCHObservable.CancellableToken c, DefaultResultApi result) {
        AccountResponse account = (AccountResponse) result.getValue();
        if (!result.isSuccess() || account == null || account.data() == null || account.data().getAuthenticationToken() == null) {
            // Failures with code -1009 leave the current session and stored credentials untouched;
            // only the pending cycle is closed.
            if (isNotOfflineError(result)) {
                TicketProvider provider = TicketProvider.CLUB_1909_AX2;
                onLoginFailed(provider, "onRefreshTokenFailed");
                register(provider);
                // Cancels this result's subscription token before the listener is told.
                c.cancel();
                notifyErrors(result.getResults());
            }
        } else {
            // The new token is persisted by mergeCredentials, while the email comes from
            // preferences.
            BaseAuthenticationState state = mergeCredentials(loggedInState(null, account.data().getAuthenticationToken()));
            this.clubState.notifyEvent(state);
            storeSession(state);
        }
        // Runs on every outcome and closes the pending cycle opened by clear().
        this.pendingState.notifySuccess(EmptyPayload.sharedInstance());
    }

    private void notifyErrors(List errors) {
        // An empty error list produces a ScratchError with code 0 and the message "Login error";
        // otherwise only the first error is passed on.
        ErrorInfo error = errors.isEmpty() ? new ScratchError(0, "Login error") : (ErrorInfo) errors.get(0);
        AuthErrorListener callback = (AuthErrorListener) this.listener.get();
        if (callback != null) {
            callback.onError(error);
        }
    }

    private void notifyProfileLoaded(BaseAuthenticationState club, AccountResponse response) {
        // Responses without a full name are ignored, and clubState keeps its current value.
        if (response != null && response.data() != null && response.data().getFullName() != null) {
            this.clubState.notifyEvent(buildLoggedInState(club, response.data()));
        }
    }

    @Override
    public UserDataSource buildHeader(String removeEmail, String oldPassword) {
        // Passes both arguments straight to changePassword and returns its result unchanged.
        return this.authService.changePassword(removeEmail, oldPassword);
    }

    private SCRATCHObservable pendingObservable() {
        return new EventSubject(true, pendingAuthState());
    }

    private BaseAuthenticationState pendingAuthState() {
        return AuthenticationState.builder().setLoggedState(LoggedState.PENDING).build();
    }

    private BaseAuthenticationState loggedInState(String email, String authToken) {
        // Either argument may be null; callers pass (null, null) as an empty template for
        // mergeCredentials.
        return AuthenticationState.builder().setAuthToken(authToken).setEmailAddress(email).setLoggedState(LoggedState.LOGGED_IN).build();
    }

    private EventSubject notLoggedInObservable() {
        return new EventSubject(true, AuthenticationState.builder().setLoggedState(LoggedState.NOT_LOGGED_IN).build());
    }

    private SCRATCHObservable loggedInObservable(BaseAuthenticationState snapshot) {
        // Copies only the token, full name, email, external access token and user id (stored as
        // the account name) from the snapshot.
        AuthenticationState state = AuthenticationState.builder().setAuthToken(snapshot.getAuthenticationToken()).setFullName(snapshot.getFullName()).setEmailAddress(snapshot.getEmail()).setAccessToken(snapshot.getExternalAccessToken()).setAccountName(snapshot.getUserId()).setLoggedState(LoggedState.LOGGED_IN).build();
        return new EventSubject(true, state);
    }

    private BaseAuthenticationState buildLoggedInState(BaseAuthenticationState user, ApiModel model) {
        // The account name comes from the model's last name, userId goes through String.valueOf,
        // and terms acceptance is always set to true.
        return AuthenticationState.builder().setLoggedState(LoggedState.LOGGED_IN).setAuthToken(user.getAuthenticationToken()).setEmailAddress(model.getEmail()).setAccessToken(model.getExternalAccessToken()).setAccountName(model.getLastName()).setUserId(String.valueOf(model.getUserId())).setFullName(model.getFullName()).setTmAccountId(model.getExternalRefNumber()).setPreviousId(model.getPreviousAccountId()).setTermsOfUseAccepted(true).build();
    }

    private BaseAuthenticationState notLoggedInState() {
        return AuthenticationState.builder().setLoggedState(LoggedState.NOT_LOGGED_IN).build();
    }

    @Override
    public UserDataSource buildRequest(final String email, final String firstName, String lastName) {
        // Calls AuthService.register and handles its success as a PasswordResetResponse, on
        // scheduler.
        return this.authService.register(email, firstName, lastName).observeOn(this.scheduler).onSuccessReturn(response -> onResetPasswordResultPromise(email, (PasswordResetResponse) response)).onErrorReturn(error -> onResetPasswordError(email, error));
    }

    private UserDataSource onResetPasswordResultPromise(String email, PasswordResetResponse response) {
        // A missing response or token is handled like a failed login: not-logged-in state, a
        // listener error with code 1, analytics, and a rejected source.
        if (response == null || response.getToken() == null) {
            ScratchError error = new ScratchError(1, "Reset password error, empty token");
            this.clubState.notifyEvent(notLoggedInState());
            notifyErrors(Collections.singletonList(error));
            this.analytics.track(AnalyticsEvents.userPasswordResetError(error.getMessage(), email));
            return UserDataSource.rejected(error);
        }
        String token = response.getToken();
        // Only the token is set, and mergeCredentials is bypassed, so the stored email is not
        // updated; the email arrives with the account fetched by storeSession.
        BaseAuthenticationState state = loggedInState(null, token);
        storeToken(token);
        this.clubState.notifyEvent(state);
        this.analytics.track(AnalyticsEvents.userPasswordResetSuccess());
        onRefreshStarted(TicketProvider.CLUB_1909_AX2);
        storeSession(state);
        return UserDataSource.resolved(response);
    }

    private UserDataSource onResetPasswordError(final String email, ErrorInfo error) {
        // Unlike the empty-token case, the AuthErrorListener is not told about this error.
        this.clubState.notifyEvent(notLoggedInState());
        this.analytics.track(AnalyticsEvents.userPasswordResetError(joinErrorMessages(Collections.singletonList(error)), email));
        return UserDataSource.rejected(error);
    }

    private String joinErrorMessages(List errors) {
        // Two errors (5, "a") and (7, "b") give "Code: 5, Message: a;Code: 7, Message: b".
        if (errors.isEmpty()) {
            return "";
        }
        return (String) Stream.of(errors).map(e -> formatError((ErrorInfo) e)).collect(Collectors.joining(";"));
    }

    @Override
    public void onBackendChanged(TicketProvider name) {
        // Also called from onLogout after every club sign-out.
        this.analytics.track(AnalyticsEvents.userLoginCancelled(name));
    }

    @Override
    public void onAccountLinked(TicketmasterEvent event) {
        this.analytics.track(AnalyticsEvents.ticketSelectionStarted(event));
    }

    @Override
    public void onAccountUnlinked(TicketmasterEvent weight) {
        this.analytics.track(AnalyticsEvents.ticketCheckoutStarted(weight));
    }

    @Override
    public void onError(TicketmasterPurchaseEvent error) {
        AnalyticEvent analyticEvent = AnalyticsEvents.ticketCheckoutComplete(error);
        this.analytics.track(analyticEvent);
        Double base = error.basePriceTotal();
        Integer quantity = error.ticketQuantity();
        // A null base price is tracked as 0.0 and a null ticket quantity as 0.
        this.analytics.trackPurchase(analyticEvent, base != null ? base.doubleValue() : 0.0d, quantity != null ? quantity.longValue() : 0L);
    }

    @Override
    public void onLoginFailed(TicketProvider backend, String reason) {
        // Called from onClubTokenRefreshed with the reason "onRefreshTokenFailed".
        this.analytics.track(AnalyticsEvents.refreshTokenFailed(backend, reason));
    }

    @Override
    public void onLoginStarted(TicketProvider name) {
        this.analytics.track(AnalyticsEvents.userLoginScreenShown(name));
    }

    @Override
    public void onLoginSucceeded(TicketProvider name) {
        this.analytics.track(AnalyticsEvents.userLoginFailed(name));
    }

    @Override
    public void onLogoutStarted(TicketProvider name) {
        // Called from post at the start of every club login attempt.
        this.analytics.track(AnalyticsEvents.userLoginSuccess(name));
    }

    @Override
    public void onRefreshFailed(TicketmasterEvent weight) {
        this.analytics.track(AnalyticsEvents.ticketCheckoutDismissed(weight));
    }

    @Override
    public void onRefreshStarted(TicketProvider name) {
        // Called after a successful club login and after a successful password-reset token.
        this.analytics.track(AnalyticsEvents.userLoginStarted(name));
    }

    @Override
    public void onSessionExpired(TicketmasterEvent weight) {
        this.analytics.track(AnalyticsEvents.ticketSelectionDismissed(weight));
    }
}
