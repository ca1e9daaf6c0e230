/*
 * Contract for recording named events with a properties string, setting an identity and flushing.
 */
package app.analytics3;

public interface AnalyticsSink {
    void track(String eventName, String properties);

    void identify(String uniqueId);

    void flush();
}
