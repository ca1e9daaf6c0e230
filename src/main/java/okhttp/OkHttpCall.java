package okhttp;

import app.codec.AbstractHttpOperation;
import app.codec.HttpCall;
import app.codec.OperationCallback;
import app.codec.RequestBody;
import app.codec.UrlQuery;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import p30.b0_2;
import p30.c0_2;
import p30.d0_2;
import p30.e0_2;
import p30.s;
import p30.u;
import p30.v;
import p30.x;
import p30.z;

import util.Preconditions;
import util.StringUtils;

public class OkHttpCall implements HttpCall {

    private final String baseUrl;
    private final String method;
    private final Map params;
    private final Map headers;
    private final int timeout;
    private final AbstractHttpOperation.CachePolicy cachePolicy;
    private final RequestBody body;
    private final z client;
    private final boolean followRedirects;
    private final String path;
    private final String tag;

    private boolean canceled;

    private OkHttpCall(Builder builder) {
        // Hex of the identity hash, e.g. "1b6d3586". Requests are tagged with it so cancel() can
        // find them.
        tag = Integer.toHexString(super.hashCode());
        client = builder.client;
        method = builder.method;
        baseUrl = builder.baseUrl;
        path = builder.path;
        params = builder.params;
        headers = builder.headers;
        timeout = builder.timeout;
        cachePolicy = builder.cachePolicy;
        body = builder.body;
        followRedirects = builder.followRedirects;

        // writeTo resets the stream after each write so the body can be sent again. That only
        // works with mark support.
        Preconditions.checkArgument(body == null || body.getBodyStream().markSupported(),
                String.format("%s does not support marking, since OkHttp could read the " +
                                "input stream multiple times, pass an InputStream that supports it.",
                        body != null ? body.getBodyStream().getClass().getSimpleName() : ""));
    }

    /**
     * With no params but a Content-Type header, an empty body of that type is sent instead of an
     * empty form.
     */
    private c0_2 buildFormBody() {
        String contentType = (String) headers.get("Content-Type");
        if (params.isEmpty() && contentType != null) {
            return c0_2.create(x.g(contentType), new byte[]{});
        }

        s.a_2 builder = new s.a_2();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Collection values become repeated "key[]" fields, e.g. ids=[1,2] gives two ids[]
            // fields with values 1 and 2. Null values are sent as empty strings.
            if (value instanceof Collection) {
                key = key + "[]";
                for (Object entryValue : (Collection) value) {
                    String valueStr = entryValue != null ? entryValue.toString() : "";
                    builder.a(key, valueStr);
                }
            } else {
                String valueStr = value != null ? value.toString() : "";
                builder.a(key, valueStr);
            }
        }
        return builder.c();
    }

    /**
     * Throws if the joined URL cannot be parsed. For form bodies the params are already in the
     * body, so they are not added as a query.
     */
    private v buildUrl(boolean formBody) {
        String unencodedUrl = getUrl();
        v url = v.m(unencodedUrl);
        Preconditions.checkNotNull(url, "Illegal URL: " + unencodedUrl);
        if (formBody) {
            return url;
        }

        v.a_2 builder = url.k();
        if (!params.isEmpty()) {
            String queryAppend = UrlQuery.build(params, true);
            builder.f(queryAppend);
        }
        return builder.d();
    }

    /**
     *
     * Checks if the request is canceled and returns a response
     * if that's the case.
     *
     * @param callback   to call if canceled.
     *
     * @returns true if the request was canceled.
     *
     * */
    private synchronized boolean handleCanceled(OperationCallback callback) {
        // Cancellation is reported as an InterruptedIOException, which NetworkErrorResult maps to
        // -999. Synchronized with cancel() so the flag is read consistently.
        if (canceled) {
            callback.onFailure(new NetworkErrorResult(new InterruptedIOException()));
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(OperationCallback callback) {

        if (handleCanceled(callback)) {
            return;
        }

        z.a_2 clientBuilder = client.z();

        // Copied so that adding Transfer-Encoding never changes the caller's header map.
        Map newHeaders = new HashMap(headers);

        if (body != null) {
            if (body.isChunked()) {
                newHeaders.put("Transfer-Encoding", "chunked");
            }
            if (body.isGzip()) {
                clientBuilder.a(GzipRequestInterceptor.INSTANCE);
            }
        }

        clientBuilder.j(followRedirects)
                .k(followRedirects)
                .g(timeout, TimeUnit.SECONDS)
                .Q(timeout, TimeUnit.SECONDS)
                .d0(timeout, TimeUnit.SECONDS);

        z client = clientBuilder.d();

        c0_2 okBody = null;

        if (body != null) {
            okBody = new StreamRequestBody(body);
        }

        // Only PUT, POST and PATCH fall back to a form body built from params. Other methods
        // without a body send none, and their params go into the query.
        if (okBody == null && ("PUT".equals(method) || "POST".equals(method) || "PATCH".equals(method))) {
            // Create a form body from the parameters
            okBody = buildFormBody();
        }

        // Form bodies carry the parameters, so they are kept out of the URL query.
        boolean okBodyIsForm = okBody instanceof s;

        b0_2.a_2 requestBuilder = new b0_2.a_2()
                .t(buildUrl(okBodyIsForm))
                .i(method, okBody)
                .r(tag)
                .h(u.g(newHeaders));

        if (cachePolicy == AbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA) {
            requestBuilder.c(p30.d_2.o);
        }

        b0_2 request = requestBuilder.b();

        try {
            d0_2 httpResponse;
            httpResponse = FirebasePerfOkHttpClient.execute(client.a(request));

            // Checked again because cancel() may have run while the request was executing. The
            // response is then dropped and a cancellation failure is reported.
            if (handleCanceled(callback)) {
                return;
            }

            if (httpResponse.z() >= 100 && httpResponse.z() < 400) {
                // Redirects (3xx) that were not followed count as a success.
                callback.onResponse(new OkHttpResponseAdapter(httpResponse));
            } else {
                // A missing error body is reported as the literal text "Empty body".
                e0_2 body = httpResponse.b();
                String responseBodyStr = body != null ? body.string() : "Empty body";
                callback.onFailure(ServerErrorResult.create(
                        httpResponse.z(), responseBodyStr,
                        httpResponse.d0()));
            }
        } catch (IOException e) {
            // After cancel(), any IOException is reported as a cancellation (-999) rather than by
            // its own type.
            callback.onFailure(new NetworkErrorResult(canceled ? new InterruptedIOException() : e));
        } finally {
            // Runs on every outcome inside the try, including the return after a late
            // cancellation.
            if (body != null) {
                q30.e_2.m(body.getBodyStream());
            }
        }
    }

    /**
     *
     * Cancels the client's requests tagged with this call.
     *
     * */
    @Override
    public synchronized void cancel() {
        // Only the first call cancels the tagged requests; later calls do nothing. A flag set
        // before setCallback makes it fail immediately.
        if (!canceled) {
            canceled = true;
            OkHttpCalls.cancelCalls(client, tag);
        }
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public String getUrl() {
        return StringUtils.nullToEmpty(baseUrl) + StringUtils.nullToEmpty(path);
    }

    public static final class Builder {

        private final String baseUrl;
        private final z client;
        private final String method;
        private final String path;
        private final Map params;
        private final Map headers;
        private final int timeout;
        private final AbstractHttpOperation.CachePolicy cachePolicy;

        private RequestBody body;
        private boolean followRedirects = true;

        /**
         * "url" becomes the path relative to baseUrl, and "body" is the parameter map, not the
         * request body.
         */
        public Builder(z client, String baseUrl,
                       String method, String url,
                       Map body, Map headers,
                       int timeout, AbstractHttpOperation.CachePolicy cachePolicy) {
            this.baseUrl = baseUrl;
            this.client = client;
            this.method = method;
            this.path = url;
            this.params = body;
            this.headers = headers;
            this.timeout = timeout;
            this.cachePolicy = cachePolicy;
        }

        public Builder setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public Builder setBody(RequestBody body) {
            this.body = body;
            return this;
        }

        public OkHttpCall build() {
            return new OkHttpCall(this);
        }
    }
}
