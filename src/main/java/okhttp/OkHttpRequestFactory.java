/*
 * Factory that turns each HTTP operation into an OkHttpCall on one shared OkHttpClient and base
 * URL. Each create method fixes the method name and forwards the path, parameters, headers,
 * timeout and cache policy to OkHttpCall.Builder. POST, PUT, PATCH and DELETE also pass the
 * caller's body, which may be null. GET passes the redirect choice, and HEAD passes neither.
 */
package okhttp;

import app.codec.HttpCall;
import app.codec.HttpOperationFactory;
import app.codec.AbstractHttpOperation;
import app.codec.RequestBody;

import java.util.Map;

import okhttp3.OkHttpClient;

public class OkHttpRequestFactory implements HttpOperationFactory {

    private final String baseUrl;
    private final TrustAllSslConfig sslConfig;
    /**
     * Set once from the builder; every call made here uses this client, so their cancellation goes
     * through its dispatcher.
     */
    private OkHttpClient client;

    private OkHttpRequestFactory(Builder builder) {
        client = builder.client;
        // Copied from the builder; OkHttpCall treats a null base as empty and then uses the path
        // alone.
        this.baseUrl = builder.baseUrl;

        sslConfig = new TrustAllSslConfig(client);
    }

    @Override
    public HttpCall createPost(String url,
                               Map params,
                               Map headers,
                               RequestBody body,
                               int timeout,
                               AbstractHttpOperation.CachePolicy cachePolicy,
                               boolean shouldCache) {
        // A null body makes OkHttpCall build a form body from params instead.
        return new OkHttpCall.Builder(client, baseUrl, "POST", url, params, headers, timeout, cachePolicy)
                .setBody(body)
                .build();
    }

    @Override
    public HttpCall createPut(String url,
                              Map params,
                              Map headers,
                              RequestBody body,
                              int timeout,
                              AbstractHttpOperation.CachePolicy cachePolicy,
                              boolean shouldCache) {
        return new OkHttpCall.Builder(client, baseUrl, "PUT", url, params, headers, timeout, cachePolicy)
                .setBody(body)
                .build();
    }

    @Override
    public HttpCall createPatch(String url,
                                Map parameters,
                                Map headers,
                                RequestBody body,
                                int timeout,
                                AbstractHttpOperation.CachePolicy cachePolicy,
                                boolean shouldCache) {
        // PATCH follows the POST rules: a null body becomes a form body of the parameters.
        return new OkHttpCall.Builder(client, baseUrl, "PATCH", url, parameters, headers, timeout, cachePolicy)
                .setBody(body)
                .build();
    }

    @Override
    public HttpCall createGet(String url, Map params,
                              Map headers, int timeout,
                              AbstractHttpOperation.CachePolicy cachePolicy,
                              boolean forceLastModify, boolean followRedirects) {
        // GET gets no body, so the parameters go into the URL query; followRedirects also governs
        // HTTPS redirects.
        return new OkHttpCall.Builder(client, baseUrl, "GET", url, params, headers, timeout, cachePolicy)
                .setFollowRedirects(followRedirects)
                .build();
    }

    @Override
    public HttpCall createHead(String url, Map params,
                               Map headers, int timeout,
                               AbstractHttpOperation.CachePolicy cachePolicy) {
        // HEAD uses the builder defaults: no body, redirects followed, parameters in the query.
        return new OkHttpCall.Builder(client, baseUrl, "HEAD", url, params, headers, timeout, cachePolicy)
                .build();
    }

    @Override
    public HttpCall createDelete(String url, Map params,
                                 Map headers, RequestBody body,
                                 int timeout,
                                 AbstractHttpOperation.CachePolicy cachePolicy,
                                 boolean shouldCache) {
        // Unlike POST, a DELETE with a null body is sent without one, and its parameters go into
        // the URL query.
        return new OkHttpCall.Builder(client, baseUrl, "DELETE", url, params, headers, timeout, cachePolicy)
                .setBody(body)
                .build();
    }

    /**
     * Builder for the factory; only the client can be set.
     */
    public static final class Builder {

        private OkHttpClient client;
        private String baseUrl;

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public OkHttpRequestFactory build() {
            if (client == null) {
                // A default OkHttpClient is created only when none was supplied.
                client = new OkHttpClient();
            }

            return new OkHttpRequestFactory(this);
        }

    }
}
