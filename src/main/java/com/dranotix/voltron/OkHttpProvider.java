package com.dranotix.voltron;

import okhttp3.OkHttpClient;

/**
 * The shared HTTP client of the units; each unit adds its own interceptors on a copy.
 */
final class OkHttpProvider {
    private static final OkHttpProvider INSTANCE = new OkHttpProvider();
    private final OkHttpClient client = new OkHttpClient();

    private OkHttpProvider() {
    }

    static OkHttpProvider getInstance() {
        return INSTANCE;
    }

    OkHttpClient getDefaultOkhttpClient() {
        return client;
    }
}
