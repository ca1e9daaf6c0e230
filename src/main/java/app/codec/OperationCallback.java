package app.codec;

/** Receives the outcome of an {@link HttpCall}. */
public interface OperationCallback {

    void onResponse(HttpResponse response);

    void onFailure(HttpResult result);
}
