/*
 * Fetches event details from the Discovery API through Retrofit. getEventDetails builds a query
 * from the API key and optional market, then gets a Retrofit call from a lazily built
 * DiscoveryApi. It wraps that call in a DiscoveryRetrofitExecutor inside a NetworkCall, so no
 * request is sent until the NetworkCall is run. The API client is created once per instance, under
 * a lock. Its Gson has a custom deserializer for host settings, because that type is built through
 * a builder.
 */
package com.dranotix.voltron;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData;
import com.dranotix.voltron.datamodel.event.HostSettingsData;
import com.dranotix.voltron.internal.MapperProvider;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Voltron unit of the Discovery API: event details by id, for a host, an API key and a market.
 */
public class Discovery implements VoltronUnit {
    private static final String DEFAULT_HOST = "app.dranotix.com";

    private final String host;
    private final String apiKey;
    private final String market;
    private final MapperProvider mapperProvider = new MapperProvider();
    /**
     * Null until the first getApi call, then reused for the life of this instance.
     */
    private DiscoveryApi api;

    /**
     * Uses the default host and no market, so no domain parameter is sent.
     */
    public Discovery(String apiKey) {
        this(DEFAULT_HOST, apiKey, null);
    }

    public Discovery(String host, String apiKey, String market) {
        this.host = host;
        this.apiKey = apiKey;
        this.market = market;
    }

    @NonNull
    public static Discovery getInstance() {
        // Returns the Discovery unit registered with Voltron rather than creating one.
        return Voltron.getUnit(Discovery.class);
    }

    public NetworkCall<DiscoveryEventDetailsData> getEventDetails(String eventId) {
        // A fresh map per call; apikey is always sent, and domain only when a market was given.
        Map<String, String> query = new HashMap<>();
        query.put("apikey", apiKey);
        if (market != null) {
            query.put("domain", market);
        }
        Call<DiscoveryEventDetailsData> call = getApi().getEventDetails(eventId, query);
        // The body mapper turns a successful response into DiscoveryEventDetailsData; executing
        // the Retrofit call is left to the executor.
        return new NetworkCall<>(DiscoveryRetrofitExecutor.create(mapperProvider.bodyMapper(), call));
    }

    /**
     * synchronized so that concurrent first calls build only one client.
     */
    private synchronized DiscoveryApi getApi() {
        if (api == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // The logging level is read once, when the client is built, so changing the config
            // later does not affect this instance. BODY logs full requests, including the apikey
            // query parameter.
            logging.setLevel(Voltron.getConfig().isLoggingEnabled() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            // newBuilder starts from the shared default client's settings and adds the logging
            // interceptor only to this copy.
            OkHttpClient client = OkHttpProvider.getInstance().getDefaultOkhttpClient().newBuilder()
                    .addInterceptor(logging)
                    .build();
            // Retrofit needs the base URL to end with a slash so that relative paths such as the
            // one in DiscoveryApi resolve under the host.
            api = new Retrofit.Builder()
                    .baseUrl("https://" + host + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson()))
                    .build()
                    .create(DiscoveryApi.class);
        }
        return api;
    }

    /**
     * Gson that builds the host settings through their builder (the value class is abstract).
     */
    private static Gson gson() {
        // A key missing from the JSON is simply not set on the builder, so build decides its
        // value.
        JsonDeserializer<HostSettingsData> hostSettings = (json, type, context) -> {
            JsonObject object = json.getAsJsonObject();
            HostSettingsData.Builder builder = HostSettingsData.builder();
            if (object.has("ticketsReadyOffset")) builder.ticketsReadyOffset(object.get("ticketsReadyOffset").getAsInt());
            if (object.has("ticketsReadyOffsetMobileOverride")) builder.ticketsReadyOffsetMobileOverride(object.get("ticketsReadyOffsetMobileOverride").getAsInt());
            if (object.has("seriesMaster")) builder.seriesMaster(object.get("seriesMaster").getAsBoolean());
            if (object.has("eventType")) builder.eventType(object.get("eventType").getAsString());
            return builder.build();
        };
        // Applies only to HostSettingsData; every other type uses Gson's default reflection.
        return new GsonBuilder().registerTypeAdapter(HostSettingsData.class, hostSettings).create();
    }
}
