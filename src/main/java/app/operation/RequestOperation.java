/*
 * Describes one HTTP request to the base HTTP operation: the descriptor supplies method, URL,
 * parameters, body and headers, and the response mapper turns the response into the result.
 * Headers come either from the interceptor, merged with the descriptor's own, or from the
 * descriptor alone. A staged builder requires the settings in a fixed order: url, task queue,
 * operation queue, dispatch queue, HTTP factory, cache interceptor, descriptor and mapper. After
 * those, cache policy, metrics and error parser are optional before build().
 */
package app.operation;

import java.util.HashMap;
import java.util.Map;

import app.codec.AbstractHttpOperation;
import app.codec.HttpOperationFactory;
import app.codec.HttpResponse;
import app.codec.OperationDescriptor;
import app.codec.RequestBody;
import app.codec.ResponseMapper;
import app.codec.StatusClassifier;
import app.metrics.Metrics;
import app.interceptors.Interceptor;
import errors.ErrorParser;

/**
 * Concrete implementation used for executing requests to a server.
 */
public class RequestOperation extends AbstractHttpOperation {

    /**
     * Applied unless OptionalStep.cachePolicy() overrides it.
     */
    public static final CachePolicy DEFAULT_CACHE_POLICY = CachePolicy.USE_PROTOCOL_CACHE_POLICY;
    private final OperationDescriptor request;

    private ResponseMapper parser;

    /**
     * The builder's url arrives here as callId. A null metrics argument skips setConverter(), so
     * whatever the base class holds is kept.
     */
    public RequestOperation(String callId, SerialTaskQueue taskQueue, OperationQueue operationQueue, DispatchQueue dispatchQueue, HttpOperationFactory client, Interceptor cache, OperationDescriptor request, ResponseMapper parser, Metrics converter, int timeout, CachePolicy cachePolicy, boolean retryable) {
        super(callId, taskQueue, operationQueue, dispatchQueue, client, cache, timeout, cachePolicy, retryable);

        this.request = request;
        this.parser = parser;
        if(converter != null){
        	setConverter(converter);
        }
    }

    /**
     * Private and called only by the builder; a null classifier skips setStatusClassifier().
     */
    private RequestOperation(String callId, SerialTaskQueue taskQueue, OperationQueue operationQueue, DispatchQueue dispatchQueue, HttpOperationFactory client, Interceptor cache, OperationDescriptor request, ResponseMapper parser, StatusClassifier statusClassifier, Metrics converter, int timeout, CachePolicy cachePolicy, boolean retryable) {
        this(callId, taskQueue, operationQueue, dispatchQueue, client, cache, request, parser, converter, timeout, cachePolicy, retryable);

        if (statusClassifier != null){
            setStatusClassifier(statusClassifier);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected Map getParameters() {
        return request.getParameters();
    }

    @Override
    protected void fetchResponse(String cacheKey, final ResponseCallback callback) {
        // With an interceptor, callback.onHeaders() runs only when the interceptor reports back;
        // the interceptor receives the cache key and the request parameters.
        if(interceptor != null){
            interceptor.intercept(cacheKey, getParameters(), new Interceptor.Callback() {
                @Override
                public void onResult(Map headers) {
                    // Interceptor headers go in first and descriptor headers second, so the
                    // descriptor wins on a duplicate key: interceptor {Accept: a} and descriptor
                    // {Accept: b} give Accept: b.
                    Map<String, String> map = new HashMap<String, String>();
                    map.putAll(headers);
                    map.putAll(request.getHeaders());

                    callback.onHeaders(map);
                }
            });
        }
        else {
            // A fresh HashMap copy, so the callback can change the map without touching the
            // descriptor's headers.
            callback.onHeaders(new HashMap<String, String>(request.getHeaders()));
        }
    }

    @Override
    protected DefaultResultApi newResult() {
        return new DefaultResult();
    }

    @Override
    protected RequestBody getRequestBody() {
        return request.getRequestBody();
    }

    @Override
    protected app.codec.HttpMethod getHttpMethod() {
        // Maps the descriptor's method enum to the codec HttpMethod by constant name; a name with
        // no matching constant makes valueOf throw IllegalArgumentException.
        return app.codec.HttpMethod.valueOf(request.getHttpMethod().name());
    }

    @Override
    protected String getUrlPath() {
        return request.getUrl();
    }

    @Override
    protected DefaultResultApi convertResponse(HttpResponse httpResponse) {
        // With no mapper, the DefaultResult is built from a null value.
        return new DefaultResult(parser != null? parser.convert(httpResponse) : null);
    }

    /**
     * Every step object writes into this one Builder instance, and buildRequest() reads its fields
     * when build() is called.
     */
    public static class Builder {
        protected String url;
        protected SerialTaskQueue taskQueue;
        protected OperationQueue operationQueue;
        protected DispatchQueue dispatchQueue;
        protected HttpOperationFactory method;
        protected Interceptor cache;
        protected OperationDescriptor request;
        protected ResponseMapper parser;
        protected StatusClassifier parserFactory;
        protected ErrorParser errorParser;
        protected Metrics metrics;

        /**
         * Defaults kept unless OptionalStep changes them; no step changes retryEnabled, so every
         * operation is created with retryable set to true.
         */
        protected int timeout = 30;
        protected CachePolicy cachePolicy = DEFAULT_CACHE_POLICY;
        private boolean retryEnabled = true;

        /**
         * Entry point of the chain; returns the first required step.
         */
        public TaskQueueStep url(String url) {
            this.url = url;
            return new TaskQueueStep(this);
        }

        protected RequestOperation buildRequest() {
            // url becomes the callId, and parserFactory is passed as the status classifier.
            RequestOperation operation = new RequestOperation(url, taskQueue, operationQueue, dispatchQueue, method, cache, request, parser, parserFactory, metrics, timeout, cachePolicy, retryEnabled);
            // Set after construction, even when it is null because errorParser() was never called.
            operation.setErrorParser(errorParser);
            return operation;
        }

        public static class OptionalStep {
            private final Builder builder;

            public OptionalStep(Builder builder) {
                this.builder = builder;
            }

            public RequestOperation build() {
                return builder.buildRequest();
            }

            public OptionalStep cachePolicy(CachePolicy cachePolicy) {
                builder.cachePolicy = cachePolicy;
                return this;
            }

            public OptionalStep metrics(Metrics metrics) {
                builder.metrics = metrics;
                return this;
            }

            public OptionalStep errorParser(ErrorParser errorParser) {
                builder.errorParser = errorParser;
                return this;
            }
        }

        public static class ParserStep {
            private final Builder builder;

            public ParserStep(Builder builder) {
                this.builder = builder;
            }

            public OptionalStep parser(ResponseMapper parser) {
                builder.parser = parser;
                return new OptionalStep(builder);
            }
        }

        public static class RequestStep {
            private final Builder builder;

            public RequestStep(Builder builder) {
                this.builder = builder;
            }

            public ParserStep request(OperationDescriptor request) {
                builder.request = request;
                return new ParserStep(builder);
            }
        }

        public static class CacheStep {
            private final Builder builder;

            public CacheStep(Builder builder) {
                this.builder = builder;
            }

            public RequestStep cache(Interceptor cache) {
                builder.cache = cache;
                return new RequestStep(builder);
            }
        }

        public static class MethodStep {
            private final Builder builder;

            public MethodStep(Builder builder) {
                this.builder = builder;
            }

            public CacheStep method(HttpOperationFactory client) {
                builder.method = client;
                return new CacheStep(builder);
            }
        }

        public static class DispatchQueueStep {
            private final Builder builder;

            public DispatchQueueStep(Builder builder) {
                this.builder = builder;
            }

            public MethodStep dispatchQueue(DispatchQueue dispatchQueue) {
                builder.dispatchQueue = dispatchQueue;
                return new MethodStep(builder);
            }
        }

        public static class OperationQueueStep {
            private final Builder builder;

            public OperationQueueStep(Builder builder) {
                this.builder = builder;
            }

            public DispatchQueueStep operationQueue(OperationQueue operationQueue) {
                builder.operationQueue = operationQueue;
                return new DispatchQueueStep(builder);
            }
        }

        public static class TaskQueueStep {
            private final Builder builder;

            public TaskQueueStep(Builder builder) {
                this.builder = builder;
            }

            public OperationQueueStep taskQueue(SerialTaskQueue taskQueue) {
                builder.taskQueue = taskQueue;
                return new OperationQueueStep(builder);
            }
        }
    }
}
