/*
 * Runs a Retrofit call synchronously and turns the outcome into a ResponseHolder: success yields a
 * holder around a bare placeholder object, an HTTP error yields a NetworkFailure carrying URL,
 * status code and messages, and an I/O failure, rethrown as an unchecked exception by the
 * requester, is caught and wrapped as a NetworkFailure too. The body of a successful response is
 * never read, so the result carries no mapped data.
 */
package com.dranotix.voltron;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dranotix.voltron.internal.DataMapper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

class GoogleAnalyticsRetrofitExecutor<R,D> extends NetworkExecutor<Response<R>, D> {
    private GoogleAnalyticsRetrofitExecutor(DataMapper<Response<R>, D> mapper, NetworkRequester<Response<R>> networkRequester) {
        super(mapper, networkRequester);
    }
    private boolean hasMapper() {
        return mapper != null;
    }
    static <R,D> GoogleAnalyticsRetrofitExecutor withMapper(DataMapper<Response<R>, D> mapper, Call<R> call) {
        return new GoogleAnalyticsRetrofitExecutor(mapper, new Retrofit2Requester(call));
    }
    static <R> GoogleAnalyticsRetrofitExecutor withOutMapper(Call<R> call) {
        return new GoogleAnalyticsRetrofitExecutor(null, new Retrofit2Requester(call));
    }
    public NetworkFailure buildNetworkFailure(Response<R> response) {
        NetworkFailure networkError = new NetworkFailure(response.message());
        networkError.setUrl(response.raw().request().url().toString());
        networkError.setHttpCode(response.raw().code());
        networkError.setServerMessage(response.raw().message());
        return networkError;
    }
    @NonNull
    @Override
    public ResponseHolder<D> onExecute() {
        try {
            final Response<R> response = networkRequester.makeRequest();
            if (response.isSuccessful()) {
                    return new ResponseHolder<D>(new Object());
            } else {
                NetworkFailure networkError = buildNetworkFailure(response);
                // Closing the error body releases the underlying connection once the failure
                // details have been copied out.
                response.errorBody().close();
                return new ResponseHolder<D>(networkError);
            }
        } catch (RuntimeException e) {
            Log.e("TAG", e.getMessage());
            return new ResponseHolder<>(new NetworkFailure(e));
        }
    }
    protected static class Retrofit2Requester<R> implements NetworkRequester<Response<R>> {
        private final Call<R> call;
        protected Retrofit2Requester(Call<R> call) {
            this.call = call;
        }
        @Override
        public Response<R> makeRequest() {
            try {
                return call.execute();
            } catch (IOException e) {
                // Wraps the checked IOException so the RuntimeException handler in onExecute turns
                // it into a failure holder.
                throw new RuntimeException(e);
            }
        }
        @Override
        public void cancel() {
            // Cancelling the underlying call can interrupt a request that is blocked in execute on
            // another thread.
            call.cancel();
        }

    }
}
