/*
 * Suspend-style lookup that resumes its Continuation with a ParamsModel and may throw
 * BackendException.
 */
package app.config;

import com.onesignal.common.exceptions.BackendException;

import kotlin.coroutines.Continuation;

public interface ParamsFetcher {
    Object fetchParams(String str, String str2, Continuation<? super ParamsModel> continuation) throws BackendException;
}
