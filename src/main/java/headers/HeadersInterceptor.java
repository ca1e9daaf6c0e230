package headers;

import java.util.Map;

import app.interceptors.Interceptor;

/**
 * Adds headers to each request of an HTTP operation and says whether a failed response may be
 * retried. As the operation's Interceptor it hands the added headers on.
 */
public interface HeadersInterceptor extends Interceptor {

    boolean shouldRetry(String url, int statusCode, String response, Map headers);

    void addHeaders(String url, Map headers, HeadersCallback callback);

    @Override
    default void intercept(String cacheKey, Map parameters, Interceptor.Callback callback) {
        addHeaders(cacheKey, parameters, callback::onResult);
    }

    interface HeadersCallback {
        void onHeaders(Map headers);
    }
}
