/*
 * Turns the login state for one ticket provider into a stream of profile results for subscribers.
 * Connecting subscribes to that login state with repeats filtered out; each change is recorded in
 * loggedState and then emits pending, emits a logged-out success, or opens a per-email profile
 * source whose results are mapped into DefaultProfileResponse. loggedState, the current source and
 * its subscription are shared between these callbacks. Each pending, login or logout state cancels
 * the previous profile subscription, so at most one stays open.
 */
package app.profile2;

import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.User;
import app.operation.ScratchError;
import app.remote.RemoteService;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import ticketing2.TicketProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.GroupedColdObservable;
import com.dralanor.scratch.core.event.ConstantObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import profile.DefaultProfileResponse;
import util.StringUtils;

public class UserProfileProvider extends GroupedColdObservable implements DataSource<ResultState<DefaultProfileResponse>> {
    transient RemoteService authenticationService;
    private DataSource<ResultState<User>> habsBackendUserProfile;
    private LoggedState loggedState = LoggedState.NOT_LOGGED_IN;
    transient ResourceFactory providerFactory;
    private transient SCRATCHObservable.CancellableToken subscription;

    /**
     * Idempotent: the token is cleared after cancelling, so a second call does nothing.
     */
    private void cancelProfileRequest() {
        if (this.subscription != null) {
            this.subscription.cancel();
            this.subscription = null;
        }
    }

    /**
     * Drops every result unless loggedState is LOGGED_IN, so results that arrive after a logout or
     * during a pending state are ignored; an error result is replaced by a fresh ScratchError
     * rather than passing the source's error on.
     */
    private void applyProfileResult(ResultState<User> resultState, boolean termsAccepted) {
        if (this.loggedState == LoggedState.LOGGED_IN) {
            if (resultState.isPending()) {
                notifyEventIfChanged(ResultState.createPending());
            } else if (resultState.isSuccess()) {
                notifyEvent(ResultState.createSuccess(DefaultProfileResponse.builder()
                        .loggedIn(true)
                        .user(resultState.getData())
                        .termsOfUseAccepted(termsAccepted)
                        .build()));
            } else {
                notifyEvent(ResultState.createWithError(new ScratchError(0, ""), null));
            }
        }
    }

    /**
     * distinctUntilChanged keeps a repeated identical state from tearing down and re-creating the
     * profile subscription.
     */
    private void observeLoginState(SubscriptionGroup cancellableQueue) {
        this.authenticationService
                .fetch(TicketProvider.CLUB_1909_AX2)
                .distinctUntilChanged()
                .subscribe(new ValidatedPairEventHandler(cancellableQueue, this) {
                    @Override
                    protected void handleValidated(Object state, Object provider) {
                        handleTyped((BaseAuthenticationState) state, (UserProfileProvider) provider);
                    }

                    protected void handleTyped(BaseAuthenticationState baseAuthenticationState, UserProfileProvider userProfileProvider) {
                        userProfileProvider.updateLoginState(baseAuthenticationState, cancellableQueue);
                    }
                });
    }

    /**
     * Cancels the old subscription first, then replaces habsBackendUserProfile with a source for
     * the normalized email; termsAccepted is always passed as true here.
     */
    private void fetchProfile(BaseAuthenticationState baseAuthenticationState, SubscriptionGroup cancellableQueue) {
        cancelProfileRequest();
        String normalize = StringUtils.normalize(baseAuthenticationState.getEmail());
        this.habsBackendUserProfile = this.providerFactory.createFilteredSource(normalize);
        this.subscription = this.habsBackendUserProfile
                .data()
                .subscribe(new ValidatedPairEventHandler(cancellableQueue, this) {
                    @Override
                    protected void handleValidated(Object result, Object provider) {
                        handleTyped((ResultState<User>) result, (UserProfileProvider) provider);
                    }

                    protected void handleTyped(ResultState<User> resultState, UserProfileProvider userProfileProvider) {
                        userProfileProvider.applyProfileResult(resultState, true);
                    }
                });
    }

    private void updateLoginState(BaseAuthenticationState baseAuthenticationState, SubscriptionGroup cancellableQueue) {
        // Set before the switch so that results reaching applyProfileResult from the new
        // subscription already see LOGGED_IN.
        this.loggedState = baseAuthenticationState.getLoggedState();
        switch (baseAuthenticationState.getLoggedState()) {
            case PENDING:
                cancelProfileRequest();
                notifyEvent(ResultState.createPending());
                break;
            case LOGGED_IN:
                fetchProfile(baseAuthenticationState, cancellableQueue);
                break;
            case NOT_LOGGED_IN:
                cancelProfileRequest();
                notifyEvent(ResultState.createSuccess(DefaultProfileResponse.builder().loggedIn(false).build()));
                break;
            // Any other state only updates loggedState and emits nothing.
            default:
                break;
        }
    }

    @Override
    protected void connect(SubscriptionGroup cancellableQueue) {
        observeLoginState(cancellableQueue);
    }

    @Override
    public SCRATCHObservable<ResultState<DefaultProfileResponse>> data() {
        return this;
    }

    /**
     * Not supported here; callers must use data().
     */
    @Override
    public SCRATCHObservable<ResultState<DefaultProfileResponse>> dataWithoutRefresh() {
        throw new UnsupportedOperationException("Method not available on this provider");
    }

    /**
     * Before the first login there is no source, so this yields a constant false instead of
     * refreshing.
     */
    @Override
    public SCRATCHObservable<Boolean> refresh(SubscriptionGroup cancellableQueue) {
        if (this.habsBackendUserProfile != null) {
            return this.habsBackendUserProfile.refresh(cancellableQueue);
        }
        return ConstantObservable.from(Boolean.valueOf(false));
    }

    @Override
    public void refreshIfNeeded(SubscriptionGroup cancellableQueue) {
        if (this.habsBackendUserProfile != null) {
            this.habsBackendUserProfile.refreshIfNeeded(cancellableQueue);
        }
    }
}
