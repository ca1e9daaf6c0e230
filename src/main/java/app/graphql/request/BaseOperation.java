/*
 * Abstract base for request operations: it keeps the injection context, operation name and
 * endpoint given to the constructor and makes its own RequestBodyBuilder, while subclasses build
 * the Operation from a name, variables and a response parser.
 */
package app.graphql.request;

import app.codec.ResponseParser;

import injection.InjectionContext;

import java.util.Map;

import app.operation.Operation;

public abstract class BaseOperation {

    protected abstract Operation buildRequest(String operationName, Map<String, Object> variables, ResponseParser responseAdapter);

    private final InjectionContext client;
    private final String operationName;
    private final String endpoint;

    private final RequestBodyBuilder serializer;

    public BaseOperation(InjectionContext client, String operationName, String endpoint) {
        this.client = client;
        this.operationName = operationName;
        this.endpoint = endpoint;
        this.serializer = new RequestBodyBuilder();
    }

}
