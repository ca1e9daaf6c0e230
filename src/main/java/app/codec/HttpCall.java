package app.codec;

/** One prepared HTTP call; setCallback performs it and reports to the callback. */
public interface HttpCall {

    void setCallback(OperationCallback callback);

    void cancel();

    String getMethod();

    String getUrl();
}
