/*
 * Decorator for HttpResponse: getBody, getMethod and getStatusCode all return the wrapped
 * delegate's values, so a subclass overrides only the calls it changes. A null delegate makes each
 * call throw NullPointerException.
 */
package wrapper;

import app.codec.HttpResponse;

import http.RequestMethod;

public abstract class ForwardingSource implements HttpResponse {
    private final HttpResponse delegate;

    public ForwardingSource(HttpResponse delegate) {
        this.delegate = delegate;
    }

    @Override // app.codec.HttpResponse
    public String getBody() {
        return this.delegate.getBody();
    }

    @Override // app.codec.HttpResponse
    public RequestMethod getMethod() {
        return this.delegate.getMethod();
    }

    @Override // app.codec.HttpResponse
    public int getStatusCode() {
        return this.delegate.getStatusCode();
    }
}
