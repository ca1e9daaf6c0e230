/*
 * Builds RequestOperations for two request paths, /postgamequiz and /predictor. Each path gets a
 * POST with a JSON body mapped from the caller's object and a GET with no body. Every method looks
 * up services under the authenticated_http qualifier. A bound CallFactory gets a ChainedOperation
 * whose OperationFactory builds the operation later; otherwise it is built immediately. Both
 * branches resolve baseUrl against the context's base URI and choose their body mapper and
 * response parser through the load methods, which fall back to a new default instance.
 */
package app.auth2;

import app.codec.AbstractHttpOperation;
import app.codec.HttpOperationFactory;
import app.http.HeaderInterceptor;
import injection.InjectionContext;
import app.operation.ChainedOperation;
import app.operation.DispatchQueue;
import app.operation.Operation;
import app.operation.OperationQueue;
import app.operation.RequestOperation;
import app.operation.SerialTaskQueue;
import app.postgame3.PostGameMapper;
import app.postgame3.PostGameRequest;
import app.postgame3.RequestMapper;
import app.predictor.PredictorGameConverter;
import app.predictor.PredictorMapper;
import app.predictor.PredictorRequestBody;
import app.metrics.Metrics;
import qualifier.Qualifier;
import scopes.Scopes;
import http.request.HttpRequest;
import net.eltaria.CallFactory;

public final class QuizRequestFactoryImpl implements QuizRequestFactory {
    private final InjectionContext services;
    /**
     * Only assigned in the constructor. It supplies the URL for all four operations, both the
     * post-game and the predictor ones, while each HttpRequest carries its own path.
     */
    private String baseUrl;

    public QuizRequestFactoryImpl(InjectionContext context, String postGameBaseUrl) {
        this.services = context;
        this.baseUrl = postGameBaseUrl;
    }

    @Override
    public Operation createQuizForGame(PostGameRequest postGameRequest) {
        // Final so the anonymous OperationFactory can capture it. Every lookup in this method, in
        // either branch, uses this qualifier.
        final Scopes scope = Scopes.builder(Qualifier.class).with("value", "authenticated_http").build();
        // The null check below picks the branch, so binding or removing a CallFactory under
        // authenticated_http changes how every operation here is built.
        CallFactory callFactory = services.find(CallFactory.class, scope);
        Operation operation;

        if (callFactory != null) {
            // Everything inside create() runs when ChainedOperation calls it. Each call maps
            // postGameRequest into a new body and looks up the mapper again, so a mapper
            // registered later is picked up.
            operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
                @Override
                public Operation create() {
                    HttpRequest httpRequest = HttpRequest.post("/postgamequiz")
                            .body(getQuizConfig(QuizRequestFactoryImpl.this).buildRequestBody(postGameRequest, "application/json", false, true))
                            .build(getServices(QuizRequestFactoryImpl.this));

                    // The anonymous class reaches the factory's private state through the static
                    // accessors at the end of the class.
                    return RequestOperation.builder().url(getServices(QuizRequestFactoryImpl.this).getBaseUri().resolve(getBaseUrl(QuizRequestFactoryImpl.this)))
                            .taskQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(SerialTaskQueue.class, scope))
                            .operationQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(OperationQueue.class, scope))
                            .dispatchQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(DispatchQueue.class, scope))
                            .method(getServices(QuizRequestFactoryImpl.this)
                                    .find(HttpOperationFactory.class, scope))
                            .cache((HeaderInterceptor) getServices(QuizRequestFactoryImpl.this)
                                    .find(HeaderInterceptor.class, scope))
                            .request(httpRequest)
                            .parser(getGameConfig(QuizRequestFactoryImpl.this))
                            .metrics(getServices(QuizRequestFactoryImpl.this).find(Metrics.class, scope))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, callFactory);
        } else {
            // This branch reproduces the chained one step for step but uses the fields directly,
            // and builds the operation once, right now.
            HttpRequest httpRequest = HttpRequest.post("/postgamequiz")
                    .body(loadQuizConfig().buildRequestBody(postGameRequest, "application/json", false, true))
                    .build(this.services);

            operation = RequestOperation.builder().url(this.services.getBaseUri().resolve(this.baseUrl))
                    .taskQueue(this.services.find(SerialTaskQueue.class, scope))
                    .operationQueue(this.services.find(OperationQueue.class, scope))
                    .dispatchQueue(this.services.find(DispatchQueue.class, scope))
                    .method(this.services.find(HttpOperationFactory.class, scope))
                    .cache((HeaderInterceptor) this.services.find(HeaderInterceptor.class, scope))
                    .request(httpRequest)
                    .parser(loadGameConfig())
                    .metrics(this.services.find(Metrics.class, scope))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }

        return operation;
    }

    @Override
    public Operation createPostGameQuiz() {
        final Scopes scope = Scopes.builder(Qualifier.class).with("value", "authenticated_http").build();
        CallFactory callFactory = services.find(CallFactory.class, scope);
        Operation operation;

        if (callFactory != null) {
            operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
                @Override
                public Operation create() {
                    // A GET with no body. Like every request in this class it sets no Accept
                    // header, unlike QuizPostRequest.
                    HttpRequest httpRequest = HttpRequest.get("/postgamequiz").build(getServices(QuizRequestFactoryImpl.this));

                    return RequestOperation.builder().url(getServices(QuizRequestFactoryImpl.this).getBaseUri().resolve(getBaseUrl(QuizRequestFactoryImpl.this)))
                            .taskQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(SerialTaskQueue.class, scope))
                            .operationQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(OperationQueue.class, scope))
                            .dispatchQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(DispatchQueue.class, scope))
                            .method(getServices(QuizRequestFactoryImpl.this)
                                    .find(HttpOperationFactory.class, scope))
                            .cache((HeaderInterceptor) getServices(QuizRequestFactoryImpl.this)
                                    .find(HeaderInterceptor.class, scope))
                            .request(httpRequest)
                            .parser(getGameConfig(QuizRequestFactoryImpl.this))
                            .metrics(getServices(QuizRequestFactoryImpl.this).find(Metrics.class, scope))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, callFactory);
        } else {
            // Same GET as the chained branch, built at once against this.services.
            HttpRequest httpRequest = HttpRequest.get("/postgamequiz").build(this.services);

            operation = RequestOperation.builder().url(this.services.getBaseUri().resolve(this.baseUrl))
                    .taskQueue(this.services.find(SerialTaskQueue.class, scope))
                    .operationQueue(this.services.find(OperationQueue.class, scope))
                    .dispatchQueue(this.services.find(DispatchQueue.class, scope))
                    .method(this.services.find(HttpOperationFactory.class, scope))
                    .cache((HeaderInterceptor) this.services.find(HeaderInterceptor.class, scope))
                    .request(httpRequest)
                    .parser(loadGameConfig())
                    .metrics(this.services.find(Metrics.class, scope))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }

        return operation;
    }

    @Override
    public Operation createQuizForPredictor(PredictorRequestBody predictorRequestBody) {
        final Scopes scope = Scopes.builder(Qualifier.class).with("value", "authenticated_http").build();
        CallFactory callFactory = services.find(CallFactory.class, scope);
        Operation operation;

        if (callFactory != null) {
            operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
                @Override
                public Operation create() {
                    // The predictor body comes from a PredictorGameConverter, bound or default,
                    // applied to predictorRequestBody on each create().
                    HttpRequest httpRequest = HttpRequest.post("/predictor")
                            .body(getPredictorQuizConfig(QuizRequestFactoryImpl.this).buildRequestBody(predictorRequestBody, "application/json", false, true))
                            .build(getServices(QuizRequestFactoryImpl.this));

                    // The URL comes from the same baseUrl used for the post-game requests; only
                    // the request path differs.
                    return RequestOperation.builder().url(getServices(QuizRequestFactoryImpl.this).getBaseUri().resolve(getBaseUrl(QuizRequestFactoryImpl.this)))
                            .taskQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(SerialTaskQueue.class, scope))
                            .operationQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(OperationQueue.class, scope))
                            .dispatchQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(DispatchQueue.class, scope))
                            .method(getServices(QuizRequestFactoryImpl.this)
                                    .find(HttpOperationFactory.class, scope))
                            .cache((HeaderInterceptor) getServices(QuizRequestFactoryImpl.this)
                                    .find(HeaderInterceptor.class, scope))
                            .request(httpRequest)
                            .parser(getPredictorConfig(QuizRequestFactoryImpl.this))
                            .metrics(getServices(QuizRequestFactoryImpl.this).find(Metrics.class, scope))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, callFactory);
        } else {
            // Same body mapping as the chained branch, done once when the operation is created.
            HttpRequest httpRequest = HttpRequest.post("/predictor")
                    .body(loadPredictorQuizConfig().buildRequestBody(predictorRequestBody, "application/json", false, true))
                    .build(this.services);

            operation = RequestOperation.builder().url(this.services.getBaseUri().resolve(this.baseUrl))
                    .taskQueue(this.services.find(SerialTaskQueue.class, scope))
                    .operationQueue(this.services.find(OperationQueue.class, scope))
                    .dispatchQueue(this.services.find(DispatchQueue.class, scope))
                    .method(this.services.find(HttpOperationFactory.class, scope))
                    .cache((HeaderInterceptor) this.services.find(HeaderInterceptor.class, scope))
                    .request(httpRequest)
                    .parser(loadPredictorConfig())
                    .metrics(this.services.find(Metrics.class, scope))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        return operation;
    }

    @Override
    public Operation createPredictorQuiz() {
        final Scopes scope = Scopes.builder(Qualifier.class).with("value", "authenticated_http").build();

        CallFactory callFactory = services.find(CallFactory.class, scope);
        Operation operation;

        if (callFactory != null) {
            operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
                @Override
                public Operation create() {
                    // A GET on /predictor; it shares the PredictorMapper parser with
                    // createQuizForPredictor.
                    HttpRequest httpRequest = HttpRequest.get("/predictor").build(getServices(QuizRequestFactoryImpl.this));

                    return RequestOperation.builder().url(getServices(QuizRequestFactoryImpl.this).getBaseUri().resolve(getBaseUrl(QuizRequestFactoryImpl.this)))
                            .taskQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(SerialTaskQueue.class, scope))
                            .operationQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(OperationQueue.class, scope))
                            .dispatchQueue(getServices(QuizRequestFactoryImpl.this)
                                    .find(DispatchQueue.class, scope))
                            .method(getServices(QuizRequestFactoryImpl.this)
                                    .find(HttpOperationFactory.class, scope))
                            .cache((HeaderInterceptor) getServices(QuizRequestFactoryImpl.this)
                                    .find(HeaderInterceptor.class, scope))
                            .request(httpRequest)
                            .parser(getPredictorConfig(QuizRequestFactoryImpl.this))
                            .metrics(getServices(QuizRequestFactoryImpl.this).find(Metrics.class, scope))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, callFactory);
        } else {
            // Built at once, with no body, against this.services.
            HttpRequest httpRequest = HttpRequest.get("/predictor")
                    .build(this.services);

            operation = RequestOperation.builder().url(this.services.getBaseUri().resolve(this.baseUrl))
                    .taskQueue(this.services.find(SerialTaskQueue.class, scope))
                    .operationQueue(this.services.find(OperationQueue.class, scope))
                    .dispatchQueue(this.services.find(DispatchQueue.class, scope))
                    .method(this.services.find(HttpOperationFactory.class, scope))
                    .cache((HeaderInterceptor) this.services.find(HeaderInterceptor.class, scope))
                    .request(httpRequest)
                    .parser(loadPredictorConfig())
                    .metrics(this.services.find(Metrics.class, scope))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }

        return operation;
    }

    /**
     * This and the five accessors below give the anonymous OperationFactory classes access to
     * private fields and methods. The four config accessors call a load method, so each use
     * repeats the lookup.
     */
    static String getBaseUrl(QuizRequestFactoryImpl factory) {
        return factory.baseUrl;
    }

    static InjectionContext getServices(QuizRequestFactoryImpl factory) {
        return factory.services;
    }

    static PostGameMapper getGameConfig(QuizRequestFactoryImpl factory) {
        return factory.loadGameConfig();
    }

    static RequestMapper getQuizConfig(QuizRequestFactoryImpl factory) {
        return factory.loadQuizConfig();
    }

    static PredictorMapper getPredictorConfig(QuizRequestFactoryImpl factory) {
        return factory.loadPredictorConfig();
    }

    static PredictorGameConverter getPredictorQuizConfig(QuizRequestFactoryImpl factory) {
        return factory.loadPredictorQuizConfig();
    }

    /**
     * Looked up with findOrNull and no qualifier, unlike the authenticated_http lookups above.
     * When nothing is bound, every call returns a new PostGameMapper.
     */
    private PostGameMapper loadGameConfig() {
        PostGameMapper mapper = this.services.findOrNull(PostGameMapper.class);
        return mapper == null ? new PostGameMapper() : mapper;
    }

    /**
     * Same fallback for the request body mapper: the bound RequestMapper, else a new one each
     * call.
     */
    private RequestMapper loadQuizConfig() {
        RequestMapper mapper = this.services.findOrNull(RequestMapper.class);
        return mapper == null ? new RequestMapper() : mapper;
    }

    /**
     * The bound PredictorMapper, else a new one on each call.
     */
    private PredictorMapper loadPredictorConfig() {
        PredictorMapper mapper = this.services.findOrNull(PredictorMapper.class);
        return mapper == null ? new PredictorMapper() : mapper;
    }

    /**
     * The bound PredictorGameConverter, else a new one on each call.
     */
    private PredictorGameConverter loadPredictorQuizConfig() {
        PredictorGameConverter config = this.services.findOrNull(PredictorGameConverter.class);
        return config == null ? new PredictorGameConverter() : config;
    }
}
