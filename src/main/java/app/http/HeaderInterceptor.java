package app.http;

import java.util.Map;

import app.interceptors.Interceptor;

/**
 * Adds headers to each request of an HTTP operation (account token, language) and says whether a
 * failed response may be retried. As the operation's Interceptor it hands the prepared headers on.
 */
public interface HeaderInterceptor extends Interceptor {

    boolean canRetry(String url, int statusCode, String response, Map headers);

    void prepareHeaders(String url, Map headers, HeaderCallback callback);

    @Override
    default void intercept(String cacheKey, Map parameters, Interceptor.Callback callback) {
        prepareHeaders(cacheKey, parameters, callback::onResult);
    }

    interface HeaderCallback {
        void onHeaders(Map headers);
    }
}
