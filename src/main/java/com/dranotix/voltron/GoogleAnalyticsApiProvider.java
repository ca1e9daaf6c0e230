/*
 * Lazily builds and caches one Retrofit client for the Google Analytics service, wiring in a fixed
 * base address, a shared Gson converter and an OkHttp client with optional body logging. Each
 * getter creates its object on first call and returns the same instance afterwards, so settings
 * read at that moment, such as whether logging is enabled, stay fixed for the life of this
 * provider.
 */
package com.dranotix.voltron;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleAnalyticsApiProvider {
    private GoogleAnalyticsApi googleAnalyticsApi;
    private OkHttpClient googleAnalyticsClient;
    private GsonConverterFactory gsonConverterFactory;
    /**
     * Method to get the instance of gson converter if exists or else create it.
     */
    private GsonConverterFactory getConverter() {
        if (gsonConverterFactory == null) {
            gsonConverterFactory = GsonConverterFactory.create(GsonProvider.getGson());
        }
        return gsonConverterFactory;
    }

    public GoogleAnalyticsApi getGoogleAnalyticsApi() {
        if (googleAnalyticsApi == null) {
            googleAnalyticsApi = new Retrofit.Builder()
                    .baseUrl(GoogleAnalyticsEndpointHelper.getGoogleAnalyticsEndpoint())
                    .client(getGoogleAnalyticsClient())
                    .addConverterFactory(getConverter())
                    .build()
                    .create(GoogleAnalyticsApi.class);
        }
        return googleAnalyticsApi;
    }

    protected OkHttpClient getGoogleAnalyticsClient() {
        if (googleAnalyticsClient == null) {
            // Starts from the shared default client's builder so its existing settings carry over,
            // then adds logging only to this derived client.
            OkHttpClient.Builder okhttpClientBuilder = OkHttpProvider.getInstance()
                    .getDefaultOkhttpClient()
                    .newBuilder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(Voltron.getConfig().isLoggingEnabled() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            okhttpClientBuilder.addInterceptor(logging);
            googleAnalyticsClient = okhttpClientBuilder.build();
        }
        return googleAnalyticsClient;
    }
}
