/*
 * Holds either data or a NetworkFailure, never both. hasSucceeded() depends only on whether the
 * failure is null, so a success may still carry null data.
 */
package com.dranotix.voltron;

/**
 * The outcome of a network call: data, or a failure.
 */
public class ResponseHolder<D> {
    private final D data;
    private final NetworkFailure failure;

    /**
     * The unchecked cast to D is erased at runtime. A wrongly typed argument therefore fails only
     * later, with a ClassCastException where getData()'s result is used as D.
     */
    @SuppressWarnings("unchecked")
    public ResponseHolder(Object data) {
        this.data = (D) data;
        this.failure = null;
    }

    /**
     * Passing a null failure here yields a holder that reports success with null data.
     */
    public ResponseHolder(NetworkFailure failure) {
        this.data = null;
        this.failure = failure;
    }

    public boolean hasSucceeded() {
        return failure == null;
    }

    public D getData() {
        return data;
    }

    public NetworkFailure getFailure() {
        return failure;
    }
}
