package app.profile2;

/**
 * The viewer profile request that ResourceFactory creates and AppScope registers
 * ProfileRequestInjector for; the request itself is BackendUserProfileRequest.
 */
public class UserProfileRequest extends BackendUserProfileRequest {

    public UserProfileRequest(String email) {
        super(email);
    }
}
