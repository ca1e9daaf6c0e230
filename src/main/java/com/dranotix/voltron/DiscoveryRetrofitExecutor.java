/*
 * Adapts a Retrofit call to NetworkExecutor. create wraps the call in a requester that runs it
 * synchronously and can cancel it. onExecute turns the outcome into a ResponseHolder: mapped data
 * for a 2xx reply, otherwise a NetworkFailure carrying the URL, code and message.
 */
package com.dranotix.voltron;

import androidx.annotation.NonNull;

import com.dranotix.voltron.internal.DataMapper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a Discovery call: a successful answer is mapped to its data, any other is a failure.
 */
class DiscoveryRetrofitExecutor<R, D> extends NetworkExecutor<Response<R>, D> {

    /**
     * Private, so instances come only from create.
     */
    private DiscoveryRetrofitExecutor(DataMapper<Response<R>, D> mapper, NetworkRequester<Response<R>> requester) {
        super(mapper, requester);
    }

    static <R, D> DiscoveryRetrofitExecutor<R, D> create(DataMapper<Response<R>, D> mapper, final Call<R> call) {
        return new DiscoveryRetrofitExecutor<>(mapper, new NetworkRequester<Response<R>>() {
            @Override
            public Response<R> makeRequest() {
                try {
                    // execute blocks the calling thread until the reply arrives.
                    return call.execute();
                } catch (IOException e) {
                    // Wrapping the checked IOException lets it pass through makeRequest, and
                    // onExecute's RuntimeException handler turns it into a failure.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void cancel() {
                // Cancels the underlying Retrofit call, which also ends a blocked execute.
                call.cancel();
            }
        });
    }

    @NonNull
    @Override
    public ResponseHolder<D> onExecute() {
        try {
            Response<R> response = networkRequester.makeRequest();
            // isSuccessful means a status code from 200 to 299; any other code, such as 404,
            // becomes a failure instead of being mapped.
            if (response.isSuccessful()) {
                return new ResponseHolder<D>(mapper.map(response));
            }
            // response.message is the HTTP reason phrase and serves as both the failure text and
            // the server message.
            NetworkFailure failure = new NetworkFailure(response.message());
            failure.setUrl(response.raw().request().url().toString());
            failure.setHttpCode(response.code());
            failure.setServerMessage(response.message());
            return new ResponseHolder<D>(failure);
        } catch (RuntimeException e) {
            // Catches transport errors wrapped above as well as any RuntimeException thrown by the
            // mapper.
            return new ResponseHolder<D>(new NetworkFailure(e));
        }
    }
}
