/*
 * Base for executors that pair a NetworkRequester producing raw R with a DataMapper from R to D.
 * Subclasses implement onExecute(), and cancel() only forwards to the requester.
 */
package com.dranotix.voltron;

import androidx.annotation.NonNull;

import com.dranotix.voltron.internal.DataMapper;

/**
 * Runs one request and turns its answer into a ResponseHolder.
 */
abstract class NetworkExecutor<R, D> {
    protected final DataMapper<R, D> mapper;
    protected final NetworkRequester<R> networkRequester;

    NetworkExecutor(DataMapper<R, D> mapper, NetworkRequester<R> networkRequester) {
        this.mapper = mapper;
        this.networkRequester = networkRequester;
    }

    /**
     * This must not return null, because NetworkCall calls hasSucceeded() on the result without a
     * null check.
     */
    @NonNull
    public abstract ResponseHolder<D> onExecute();

    public void cancel() {
        networkRequester.cancel();
    }
}
