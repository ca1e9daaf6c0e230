/*
 * Runs one synchronous HTTP request through OkHttp and reports the outcome to an
 * OperationCallback. Builder collects the settings, and setCallback does the work. It checks for
 * cancellation, derives a per-call client, and picks a stream body or a form body. It then builds
 * the URL and request and executes it. Codes 100 to 399 become a response; other codes and I/O
 * errors become failures. cancel may run on another thread; it sets a flag read through
 * synchronized methods and cancels the OkHttp calls carrying this call's tag.
 */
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

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import app.util.Preconditions;
import util.StringUtils;

public class OkHttpCall implements HttpCall {

    private final String baseUrl;
    private final String method;
    private final Map params;
    private final Map headers;
    private final int timeout;
    private final AbstractHttpOperation.CachePolicy cachePolicy;
    private final RequestBody body;
    private final OkHttpClient client;
    private final boolean followRedirects;
    private final String path;
    private final String tag;

    private boolean canceled;

    private OkHttpCall(Builder builder) {
        // Hex of the identity hash inherited from Object; it tags the request so cancel can find
        // the matching OkHttp calls.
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

        // The body stream must support mark and reset because StreamRequestBody resets it after
        // writing, letting OkHttp write the body again. A null body passes this check.
        Preconditions.checkArgument(body == null || body.getBodyStream().markSupported(),
                String.format("%s does not support marking, since OkHttp could read the " +
                                "input stream multiple times, pass an InputStream that supports it.",
                        body != null ? body.getBodyStream().getClass().getSimpleName() : ""));
    }

    /**
     * Turns the parameters into a URL-encoded form body. Collection values repeat the key with a
     * "[]" suffix and nulls become empty, so {ids=[1,2], q=null} yields ids[]=1, ids[]=2 and q=.
     * With no parameters but a Content-Type header, an empty body of that type is sent instead.
     */
    private okhttp3.RequestBody buildFormBody() {
        String contentType = (String) headers.get("Content-Type");
        if (params.isEmpty() && contentType != null) {
            return okhttp3.RequestBody.create(MediaType.parse(contentType), new byte[]{});
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Collection) {
                key = key + "[]";
                for (Object entryValue : (Collection) value) {
                    String valueStr = entryValue != null ? entryValue.toString() : "";
                    builder.add(key, valueStr);
                }
            } else {
                String valueStr = value != null ? value.toString() : "";
                builder.add(key, valueStr);
            }
        }
        return builder.build();
    }

    /**
     * Parses base URL plus path and fails through Preconditions if OkHttp cannot parse it. Without
     * a form body, a non-empty parameter map is set as the URL's already encoded query, as
     * returned by UrlQuery.build.
     */
    private HttpUrl buildUrl(boolean formBody) {
        String unencodedUrl = getUrl();
        HttpUrl url = HttpUrl.parse(unencodedUrl);
        Preconditions.checkNotNull(url, "Illegal URL: " + unencodedUrl);
        if (formBody) {
            return url;
        }

        HttpUrl.Builder builder = url.newBuilder();
        if (!params.isEmpty()) {
            String queryAppend = UrlQuery.build(params, true);
            builder.encodedQuery(queryAppend);
        }
        return builder.build();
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
        // Cancellation is reported with code -999, which NetworkErrorResult gives an
        // InterruptedIOException.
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

        // newBuilder derives a client that shares the original's dispatcher. Per-call timeouts and
        // the gzip interceptor stay off the shared client, while cancel can still find the call.
        OkHttpClient.Builder clientBuilder = client.newBuilder();

        // Copy of the caller's headers, so adding Transfer-Encoding leaves their map untouched.
        Map newHeaders = new HashMap(headers);

        if (body != null) {
            if (body.isChunked()) {
                newHeaders.put("Transfer-Encoding", "chunked");
            }
            if (body.isGzip()) {
                clientBuilder.addInterceptor(GzipRequestInterceptor.INSTANCE);
            }
        }

        // One timeout, in seconds, covers connecting, reading and writing; OkHttp treats 0 as no
        // timeout.
        clientBuilder.followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);

        OkHttpClient client = clientBuilder.build();

        okhttp3.RequestBody okBody = null;

        if (body != null) {
            okBody = new StreamRequestBody(body);
        }

        // OkHttp rejects PUT, POST and PATCH without a body, so those fall back to a form body.
        // GET, HEAD and DELETE without an explicit body send none.
        if (okBody == null && ("PUT".equals(method) || "POST".equals(method) || "PATCH".equals(method))) {
            // Create a form body from the parameters
            okBody = buildFormBody();
        }

        // Form bodies carry the parameters, so they are kept out of the URL query.
        boolean okBodyIsForm = okBody instanceof FormBody;

        Request.Builder requestBuilder = new Request.Builder()
                .url(buildUrl(okBodyIsForm))
                .method(method, okBody)
                .tag(tag)
                .headers(Headers.of(newHeaders));

        if (cachePolicy == AbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        Request request = requestBuilder.build();

        try {
            Response httpResponse;
            // Firebase Performance Monitoring wrapper around Call.execute; it blocks the calling
            // thread until a response or an error.
            httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            // A cancel that lands after the response arrived still wins: the unread body is closed
            // and a cancellation failure is reported.
            if (handleCanceled(callback)) {
                Util.closeQuietly(httpResponse.body());
                return;
            }

            // The adapter receives the response with its body still open; only the failure branch
            // reads and closes it here.
            if (httpResponse.code() >= 100 && httpResponse.code() < 400) {
                // Redirects (3xx) that were not followed count as a success.
                callback.onResponse(new OkHttpResponseAdapter(httpResponse));
            } else {
                // string() reads and closes the body. For example, a 404 becomes a
                // ServerErrorResult with message "Received server code = 404", the body text and
                // the response headers.
                ResponseBody body = httpResponse.body();
                String responseBodyStr = body != null ? body.string() : "Empty body";
                callback.onFailure(ServerErrorResult.create(
                        httpResponse.code(), responseBodyStr,
                        httpResponse.headers()));
            }
        } catch (IOException e) {
            // After cancel, OkHttp throws its own IOException. It is replaced by
            // InterruptedIOException so the failure carries -999 like the other cancellation
            // paths.
            callback.onFailure(new NetworkErrorResult(canceled ? new InterruptedIOException() : e));
        } finally {
            // Once the request has run, the caller's body stream is closed whether it succeeded or
            // failed.
            if (body != null) {
                Util.closeQuietly(body.getBodyStream());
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
        // Only the first cancel acts; the flag also makes setCallback report a cancellation before
        // or after executing.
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
        // A null base URL or path counts as empty, so the URL is their plain concatenation.
        return StringUtils.nullToEmpty(baseUrl) + StringUtils.nullToEmpty(path);
    }

    public static final class Builder {

        private final String baseUrl;
        private final OkHttpClient client;
        private final String method;
        private final String path;
        private final Map params;
        private final Map headers;
        private final int timeout;
        private final AbstractHttpOperation.CachePolicy cachePolicy;

        private RequestBody body;
        private boolean followRedirects = true;

        /**
         * The map passed as body holds the request parameters, and url is the path appended to
         * baseUrl.
         */
        public Builder(OkHttpClient client, String baseUrl,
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
