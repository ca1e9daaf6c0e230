/*
 * Receives the first ErrorInfo of a failed login, token refresh or password reset.
 */
package app.remote;

import app.operation.ErrorInfo;

public interface AuthErrorListener {
    void onError(ErrorInfo errorInfo);
}
