package app.auth2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.UserDataSource;
import com.dralanor.scratch.core.event.OperationPromises;

import app.operation.Operation;
import app.sso.ExternalRefNumberRequestBody;
import app.sso.LoginRequestBodyModel;
import app.sso.PasswordResetRequestBody;
import app.sso.ResetPasswordBodyModel;

/**
 * Methods returning SCRATCHObservable start their operation here. The three returning UserDataSource instead
 * pass an unstarted operation to OperationPromises.start.
 */
public class AuthService extends ObservableCache {

    private final AuthApi api;

    AuthService(AuthApi authApi) {
        this.api = authApi;
    }

    public SCRATCHObservable fetchViewer() {
        final Operation operation = api.fetchViewer();
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable login(String param, String param1) {
        // Username and password go into the body model as given; null or empty values are not
        // checked here.
        LoginRequestBodyModel request = LoginRequestBodyModel.builder().username(param).password(param1).build();
        final Operation operation = api.login(request);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable signOut() {
        final Operation operation = api.logout();
        operation.start();

        return operation.getObservable();
    }

    /**
     * param is the reset token, and param1 and param2 are the new password and its confirmation.
     * The two passwords are not compared here.
     */
    public UserDataSource register(String param, String param1, String param2) {
        ResetPasswordBodyModel request = ResetPasswordBodyModel.builder().resetToken(param).newPassword(param1).confirmPassword(param2).build();
        Operation response = api.register(request);

        return OperationPromises.start(response);
    }

    public UserDataSource changePassword(String param, String param1) {
        PasswordResetRequestBody request = PasswordResetRequestBody.newBuilder().setEmail(param).setLocale(param1).build();
        Operation response = api.changePassword(request);

        return OperationPromises.start(response);
    }

    /**
     * param becomes the external reference number in the request body.
     */
    public UserDataSource requestPasswordReset(String param) {
        ExternalRefNumberRequestBody request = ExternalRefNumberRequestBody.builder().externalRefNumber(param).build();
        Operation response = api.requestPasswordReset(request);
        return OperationPromises.start(response);
    }

    public SCRATCHObservable fetchSession() {
        final Operation operation = api.fetchSession();
        operation.start();

        return operation.getObservable();
    }

}
