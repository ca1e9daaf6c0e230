/*
 * Saves a blank profile and then refreshes the user's profile data, producing one result
 * observable. execute takes the first authentication state from the session store and switch-maps
 * into loadWithAuthentication, which fails at once without a token; otherwise it creates the
 * profile data source from the token and email and moves on to the save. The save result is
 * switch-mapped into a refresh of that source, and the refresh's Boolean is mapped to a success or
 * error result. profileData is written in loadWithAuthentication and read in
 * refreshProfileAfterUpdate, so that order of calls is required.
 */
package app.profile;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.ConstantObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import tasks.ObservableAction;
import app.auth2.EventsService;
import app.operation.DefaultResultApi;
import app.operation.FailedResult;
import app.remote.RemoteService;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.sso.BaseAuthenticationState;
import util.StringUtils;
import ticketing2.TicketProvider;
import tellelio.UserProfileBasic;

public class ProfileLoader implements ObservableAction {

    /**
     * These three package-private fields are filled by ProfileLoaderMembersInjector and must be
     * set before execute runs.
     */
    EventsService profileService;
    ResourceFactory authService;
    RemoteService sessionStore;

    private DataSource profileData;
    private final SubscriptionGroup refreshTrigger = new SubscriptionGroup();

    @Override
    public SCRATCHObservable execute() {
        // first() limits the chain to a single authentication state, so later session changes do
        // not restart the load.
        SCRATCHObservable authState = sessionStore.fetch(TicketProvider.CLUB_1909_AX2).first();

        return authState.switchMap(state -> loadWithAuthentication((BaseAuthenticationState) state));
    }

    private SCRATCHObservable loadWithAuthentication(BaseAuthenticationState state) {
        String token = state.getAuthenticationToken();
        if (token == null) {
            return failureObservable("No authentication token");
        }

        String cleanEmail = StringUtils.nullToEmpty(state.getEmail());
        // A null email becomes an empty string before the source is created.
        profileData = authService.createPairFilteredSource(token, cleanEmail);

        return loadProfile(token);
    }

    private SCRATCHObservable loadProfile(String token) {
        return profileService
                .saveProfile(token, new UserProfileBasic(null, null, null, null))
                .switchMap(result -> refreshProfileAfterUpdate((DefaultResultApi) result));
    }

    private SCRATCHObservable refreshProfileAfterUpdate(DefaultResultApi updateResult) {
        // Only a pending update result continues to the refresh; any other result becomes the
        // fixed failure.
        if (updateResult.isPending()) {
            return profileData
                    .refresh(refreshTrigger)
                    .map(success -> checkProfileUpdate((Boolean) success));
        } else {
            return failureObservable("Failed to fetch profile after update");
        }
    }

    private static DefaultResultApi checkProfileUpdate(Boolean success) {
        // Maps true to a success result and false to an error result with code -1.
        return success ? FailedResult.success() : failure("Getting user profile after update failed");
    }

    private static SCRATCHObservable failureObservable(String str) {
        return ConstantObservable.from(failure(str));
    }

    private static DefaultResultApi failure(String message) {
        return FailedResult.error(-1, message);
    }
}
