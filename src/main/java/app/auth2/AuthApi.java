/*
 * Declares the auth calls that AuthService drives. Each returns an Operation. Four calls take a
 * request-body interface and three take nothing, so any model implementing those interfaces can be
 * sent.
 */
package app.auth2;

import app.operation.Operation;
import app.sso.LocalizedRequest;
import app.sso.LoginRequestBody;
import app.sso.ResetPasswordBody;
import app.sso.ValueProvider;

public interface AuthApi {

    public Operation fetchViewer();

    public Operation changePassword(
        LocalizedRequest request
    );
    public Operation login(
        LoginRequestBody loginRequestBody
    );

    public Operation requestPasswordReset(
        ValueProvider valueProvider
    );

    public Operation register(
        ResetPasswordBody resetPasswordBody
    );

    public Operation logout(
    );

    public Operation fetchSession(
    );

}
