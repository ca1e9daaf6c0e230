/*
 * Turns plain strings into request bodies and asks the AuthApi for the matching Operation. It then
 * either starts that operation and returns its observable, or hands it to OperationPromises.start.
 * The api is the only state. No method here uses the startOrReuse cache inherited from
 * ObservableCache, so every call goes to the api.
 */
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

    public SCRATCHObservable login(String username, String password) {
        // LoginRequestBodyModel must be a LoginRequestBody for api.login to accept it. Username
        // and password go in as given, with no checks here.
        LoginRequestBodyModel request = LoginRequestBodyModel.builder().username(username).password(password).build();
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
     * The two passwords are not compared here.
     */
    public UserDataSource register(String resetToken, String newPassword, String confirmPassword) {
        ResetPasswordBodyModel request = ResetPasswordBodyModel.builder().resetToken(resetToken).newPassword(newPassword).confirmPassword(confirmPassword).build();
        Operation response = api.register(request);

        return OperationPromises.start(response);
    }

    public UserDataSource changePassword(String email, String locale) {
        // Email and locale go into a PasswordResetRequestBody, which api.changePassword accepts as
        // its LocalizedRequest parameter.
        PasswordResetRequestBody request = PasswordResetRequestBody.newBuilder().setEmail(email).setLocale(locale).build();
        Operation response = api.changePassword(request);

        return OperationPromises.start(response);
    }

    /**
     * The number becomes the external reference number in the request body.
     */
    public UserDataSource requestPasswordReset(String externalRefNumber) {
        ExternalRefNumberRequestBody request = ExternalRefNumberRequestBody.builder().externalRefNumber(externalRefNumber).build();
        Operation response = api.requestPasswordReset(request);
        return OperationPromises.start(response);
    }

    public SCRATCHObservable fetchSession() {
        final Operation operation = api.fetchSession();
        operation.start();

        return operation.getObservable();
    }

}
