/*
 * Declares network calls in Kotlin coroutine style, each taking a Continuation and returning
 * Object.
 */
package app.network;

import quizdomain.QuizTypeV2;
import kotlin.coroutines.Continuation;

public interface NetworkGateway {
    Object postData(String url, String body, Continuation continuation);

    Object sendRequest(QuizTypeV2 request, Continuation continuation);
}
