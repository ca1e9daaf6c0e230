/*
 * Receives the result of NetworkCall.execute(callback) on the main thread: one of the two methods
 * is called, unless the call was cancelled first.
 */
package com.dranotix.voltron;

public interface NetworkCallback<T> {
    void onSuccess(T data);

    void onFail(NetworkFailure failure);
}
