package app.interceptors;

import java.util.Map;

/** Supplies extra request headers for a call (e.g. authentication) before it is sent. */
public interface Interceptor {

    void intercept(String cacheKey, Map parameters, Callback callback);

    interface Callback {
        void onResult(Map headers);
    }
}
