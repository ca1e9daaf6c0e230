package com.dranotix.voltron;

import androidx.annotation.NonNull;

import com.dranotix.voltron.internal.MapperProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import retrofit2.Call;

/**
 * Unit that sends tracking data to the Google Analytics host. The endpoint is stored, but
 * trackData never reads it.
 */
public class GoogleAnalytics implements VoltronUnit {
    private final GoogleAnalyticsApiProvider apiProvider = new GoogleAnalyticsApiProvider();
    private final MapperProvider mapperProvider = new MapperProvider();
    private final int endpoint;

    /**
     * Specify the environment that is used for the Google Analytics Unit
     * {@link Endpoint#ENDPOINT_PRODUCTION} The current endpoint.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Endpoint {
        /**
         * This is the only defined value. The annotation is source-retained, so it only guides
         * compile-time checks.
         */
        int ENDPOINT_PRODUCTION = 0;
    }

    /**
     * Must be used to instantiate Google Analytics Unit.
     *
     * @param endpoint which endpoint will be used to make calls
     */
    public GoogleAnalytics(@Endpoint int endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * @return Get instance of {@link GoogleAnalytics}.
     */
    @NonNull
    public static GoogleAnalytics getInstance() {
        // Returns the unit registered with Voltron for this class.
        return Voltron.getUnit(GoogleAnalytics.class);
    }

    @Endpoint
    int getEndpoint() {
        return endpoint;
    }

    public NetworkCall<Object> trackData(Map<String,String> dataMap) {
        Call<Void> call = apiProvider.getGoogleAnalyticsApi().trackData(dataMap);
        // Built without a mapper, so the result reports success or failure only and carries no
        // response data.
        return new NetworkCall<>(GoogleAnalyticsRetrofitExecutor.withOutMapper(call));
    }
}
