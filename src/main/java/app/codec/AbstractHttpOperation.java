/*
 * execute gives getUrl() to the subclass's fetchResponse as the cache key and then waits. perform
 * runs only when the subclass calls back with headers, so the header lookup may finish later.
 * perform builds the HttpCall for the method and keeps it in the volatile call field, where
 * cancel() can reach it. isCancelled is checked both before and after the call is created. Each
 * completion, success or failure, is reported with its elapsed time to the Metrics set through
 * setConverter before the outcome is dispatched.
 */
package app.codec;

import java.util.Collections;
import java.util.Map;

import app.interceptors.Interceptor;
import app.metrics.Metrics;
import app.operation.BaseOperation;
import app.operation.DefaultResultApi;
import app.operation.DispatchQueue;
import app.operation.ImmediateQueue;
import app.operation.OperationQueue;
import app.operation.ScratchError;
import app.operation.SerialTaskQueue;
import errors.ErrorParser;

/**
 * An operation that performs one HTTP call when it runs: it asks the subclass for the request
 * headers (fetchResponse), calls the URL (the base URL given as callId, plus the subclass's path)
 * through the HTTP operation factory, and dispatches the converted response, or an error with the
 * status code (negative for network failures).
 */
public abstract class AbstractHttpOperation extends BaseOperation {

    /** How a call may use cached responses. */
    public enum CachePolicy {
        /**
         * Used when the constructor is given null; the chosen policy is passed to every create
         * call on the factory.
         */
        USE_PROTOCOL_CACHE_POLICY,
        RELOAD_IGNORING_CACHE_DATA,
        RETURN_CACHE_DATA_ELSE_LOAD,
        RETURN_CACHE_DATA_DONT_LOAD
    }

    /** Receives the headers to send once they are known. */
    public interface ResponseCallback {
        void onHeaders(Map headers);
    }

    /** Status codes from 200 to 399 are successes. */
    private static final StatusClassifier DEFAULT_STATUS_CLASSIFIER = new StatusClassifier() {
        @Override
        public boolean isSuccessful(int statusCode) {
            // Example: 200 and 304 succeed, while 199, 400 and 500 fail; so a 3xx response still
            // reaches convertResponse.
            return statusCode >= 200 && statusCode < 400;
        }
    };

    /**
     * Serves as the base URL in getUrl and in the error message for a missing factory.
     */
    protected final String callId;
    protected final SerialTaskQueue taskQueue;
    protected final HttpOperationFactory client;
    protected final Interceptor interceptor;
    protected final int timeout;
    protected final CachePolicy cachePolicy;
    protected final boolean retryable;

    private Metrics converter;
    private StatusClassifier statusClassifier = DEFAULT_STATUS_CLASSIFIER;
    private ErrorParser errorParser;
    /**
     * Written in perform and read in cancel; volatile, so cancel sees the latest call whatever
     * thread it runs on.
     */
    private volatile HttpCall call;

    protected AbstractHttpOperation(String callId, SerialTaskQueue taskQueue, OperationQueue operationQueue,
            DispatchQueue dispatchQueue, HttpOperationFactory client, Interceptor interceptor, int timeout,
            CachePolicy cachePolicy, boolean retryable) {
        super(ImmediateQueue.nullSafeOperationQueue(operationQueue), ImmediateQueue.nullSafeDispatchQueue(dispatchQueue));
        this.callId = callId;
        this.taskQueue = taskQueue;
        this.client = client;
        this.interceptor = interceptor;
        this.timeout = timeout;
        this.cachePolicy = cachePolicy != null ? cachePolicy : CachePolicy.USE_PROTOCOL_CACHE_POLICY;
        this.retryable = retryable;
    }

    public void setConverter(Metrics converter) {
        this.converter = converter;
    }

    public void setStatusClassifier(StatusClassifier statusClassifier) {
        // Passing null restores the 200 to 399 rule instead of leaving the field null, so
        // onResponse always has a classifier.
        this.statusClassifier = statusClassifier != null ? statusClassifier : DEFAULT_STATUS_CLASSIFIER;
    }

    /** Turns a failed call into the errors dispatched instead of the status code's error. */
    public void setErrorParser(ErrorParser errorParser) {
        this.errorParser = errorParser;
    }

    public boolean isRetryable() {
        return retryable;
    }

    protected abstract Map getParameters();

    protected abstract void fetchResponse(String cacheKey, ResponseCallback callback);

    protected abstract RequestBody getRequestBody();

    protected abstract HttpMethod getHttpMethod();

    protected abstract String getUrlPath();

    protected abstract DefaultResultApi convertResponse(HttpResponse httpResponse);

    /** The full URL: callId (a base URL) joined with the path; a path of "" or "/" adds nothing. */
    public String getUrl() {
        String base = callId != null ? callId : "";
        String path = getUrlPath();
        if (path == null || path.isEmpty() || "/".equals(path)) {
            return base;
        }
        // An absolute http or https path replaces the base, and with an empty base the path is
        // returned as it is.
        if (path.startsWith("http://") || path.startsWith("https://") || base.isEmpty()) {
            return path;
        }
        // One slash joins the parts: base "api/v1/" with path "games" and base "api/v1" with path
        // "/games" both give "api/v1/games".
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base)
                + (path.startsWith("/") ? path : "/" + path);
    }

    @Override
    protected void execute() {
        if (client == null) {
            // With no factory the operation fails at once with code -1, and fetchResponse is never
            // called.
            dispatchError(new ScratchError(-1, "No HTTP operation factory for " + getUrl()));
            return;
        }
        // A null header map from the subclass becomes an empty map.
        fetchResponse(getUrl(), new ResponseCallback() {
            @Override
            public void onHeaders(Map headers) {
                perform(headers != null ? headers : Collections.emptyMap());
            }
        });
    }

    private void perform(Map headers) {
        // A cancel that came while the headers were being fetched ends here with the cancel
        // result, before any call is created.
        if (isCancelled()) {
            dispatchResult(createCancelResult());
            return;
        }
        String url = getUrl();
        // Null parameters fall back to an empty map, and a null method falls back to GET.
        Map params = getParameters() != null ? getParameters() : Collections.emptyMap();
        HttpMethod method = getHttpMethod() != null ? getHttpMethod() : HttpMethod.GET;
        HttpCall newCall;
        switch (method) {
            case POST:
                // POST, PUT, PATCH and DELETE send getRequestBody; HEAD and GET send no body.
                newCall = client.createPost(url, params, headers, getRequestBody(), timeout, cachePolicy, false);
                break;
            case PUT:
                newCall = client.createPut(url, params, headers, getRequestBody(), timeout, cachePolicy, false);
                break;
            case PATCH:
                newCall = client.createPatch(url, params, headers, getRequestBody(), timeout, cachePolicy, false);
                break;
            case DELETE:
                newCall = client.createDelete(url, params, headers, getRequestBody(), timeout, cachePolicy, false);
                break;
            case HEAD:
                newCall = client.createHead(url, params, headers, timeout, cachePolicy);
                break;
            case GET:
            default:
                newCall = client.createGet(url, params, headers, timeout, cachePolicy, false, true);
                break;
        }
        // Stored before the second check. A cancel that lands after this line finds the call in
        // the field and aborts it, and one that lands before it is caught by the check below.
        call = newCall;
        if (isCancelled()) {
            newCall.cancel();
            dispatchResult(createCancelResult());
            return;
        }
        // Start time for the duration reported to Metrics in both callbacks.
        final long start = System.currentTimeMillis();
        newCall.setCallback(new OperationCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                report(response.getStatusCode(), start);
                // A status the classifier rejects dispatches a ScratchError with that status, and
                // convertResponse is skipped.
                if (!statusClassifier.isSuccessful(response.getStatusCode())) {
                    dispatchError(new ScratchError(response.getStatusCode(), "Received server code = " + response.getStatusCode()));
                    return;
                }
                DefaultResultApi result;
                try {
                    result = convertResponse(response);
                } catch (RuntimeException e) {
                    // A RuntimeException from the subclass's conversion becomes error code -2000
                    // with the exception's message, or the text "null" when it has none.
                    dispatchError(new ScratchError(-2000, String.valueOf(e.getMessage())));
                    return;
                }
                dispatchResult(result);
            }

            @Override
            public void onFailure(HttpResult result) {
                report(result.getErrorCode(), start);
                // When an error parser is set, its results are dispatched in place of the
                // ScratchError built from the failure's code and message.
                if (errorParser != null) {
                    dispatchResults(errorParser.parseResponse(result));
                    return;
                }
                dispatchError(new ScratchError(result.getErrorCode(), result.getMessage()));
            }
        });
    }

    private void report(int statusCode, long start) {
        // Copied to a local so the null check and the call use the same reference, even if
        // setConverter runs in between.
        Metrics metrics = converter;
        if (metrics != null) {
            metrics.onCallCompleted(getUrl(), statusCode, System.currentTimeMillis() - start);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Aborts the HttpCall that perform stored, if any; before one exists, the isCancelled
        // checks in perform handle the cancel.
        HttpCall current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
