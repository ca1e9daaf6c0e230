/*
 * Declares how outcomes, unique outcomes and valued outcomes are recorded.
 */
package analytics;

public interface AnalyticsTracker {
    void addOutcome(String idOutcome);
    void addUniqueOutcome(String idOutcome);
    void addOutcomeWithValue(String outcome, float value);
}
