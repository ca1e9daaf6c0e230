/*
 * Builds POST operations for query requests. buildRequest wraps the query and variables in a
 * QueryPayload, and every service lookup uses the authenticated_http qualifier. If a CallFactory
 * is bound under it, buildRequest returns a ChainedOperation that builds the RequestOperation
 * through a deferred factory; otherwise it builds that operation at once.
 */
package app.auth2;

import java.util.Map;

import challenge.ChallengeApiClient;
import app.codec.HttpOperationFactory;
import app.codec.ResponseParser;
import app.graphql.request.QueryPayload;
import app.graphql.request.RequestBodyBuilder;
import app.graphql.request.ResponseDataReader;
import app.http.HeaderInterceptor;
import injection.InjectionContext;
import app.operation.ChainedOperation;
import app.operation.DispatchQueue;
import app.operation.Operation;
import app.operation.OperationQueue;
import app.operation.RequestOperation;
import app.operation.SerialTaskQueue;
import app.metrics.Metrics;
import qualifier.Qualifier;
import scopes.Scopes;
import http.request.HttpRequest;
import net.eltaria.CallFactory;

public class QuizPostRequest extends ChallengeApiClient {
    private final InjectionContext services;
    private final String path;
    private final String resource;
    private final RequestBodyBuilder bodyEncoder;

    /**
     * path is resolved against the context's base URI. resource becomes the POST path on every
     * request.
     */
    QuizPostRequest(InjectionContext context, String path, String resource) {
        super(context, path, resource);
        this.services = context;
        this.path = path;
        this.resource = resource;
        this.bodyEncoder = new RequestBodyBuilder();
    }

    private Operation buildOperation(ResponseParser parser, Scopes scope, QueryPayload payload) {
        // The request goes to resource, asks for JSON and carries the payload encoded as
        // application/json by bodyEncoder.
        HttpRequest request = HttpRequest.post(this.resource).header("Accept", "application/json")
                .body(this.bodyEncoder.buildRequest(payload, "application/json", false, true))
                .build(this.services);

        // The queues, HTTP method factory, header interceptor and metrics all come from the scope
        // passed in, so they are the ones bound under authenticated_http.
        return RequestOperation.builder().url(this.services.getBaseUri().resolve(this.path))
                .taskQueue(this.services.find(SerialTaskQueue.class, scope))
                .operationQueue(this.services.find(OperationQueue.class, scope))
                .dispatchQueue(this.services.find(DispatchQueue.class, scope))
                .method(this.services.find(HttpOperationFactory.class, scope))
                .cache((HeaderInterceptor) this.services.find(HeaderInterceptor.class, scope))
                .request(request)
                .parser(new ResponseDataReader(parser))
                .metrics(this.services.find(Metrics.class, scope))
                .build();
    }

    private Operation buildOperationDeferred(ResponseParser parser, Scopes scope, QueryPayload payload) {
        return buildOperation(parser, scope, payload);
    }

    @Override
    protected Operation buildRequest(String query, Map variables, ResponseParser parser) {
        // Built per call and final so the lambda below can capture it along with payload.
        final Scopes scope = Scopes.builder(Qualifier.class).with("value", "authenticated_http").build();
        final QueryPayload payload = new QueryPayload(query, variables);
        // A null result here means no CallFactory is bound under this qualifier, which selects the
        // direct branch.
        CallFactory callFactory = this.services.find(CallFactory.class, scope);
        Operation op;

        if (callFactory != null) {
            // The lambda puts off building the RequestOperation until ChainedOperation asks for
            // it, and the callFactory is handed to the chain.
            op = new ChainedOperation(() -> buildOperationDeferred(parser, scope, payload), callFactory);
        } else {
            op = buildOperation(parser, scope, payload);
        }

        return op;
    }
}
