package app.network;

import app.quiz.QuizTypeV2;
import oz.d_2;

/**
 * Both calls take a continuation and return an untyped result object.
 */
public interface NetworkGateway {
    Object postData(String url, String body, d_2 continuation);

    Object sendRequest(QuizTypeV2 request, d_2 continuation);
}
