package app.metrics;

/** Receives the outcome of each HTTP operation (status, duration). */
public interface Metrics {
    void onCallCompleted(String url, int statusCode, long durationMillis);
}
