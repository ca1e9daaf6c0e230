/*
 * Read-only view of a recorded outcome: its name, notification ids, session, timing and weight.
 */
package dv;

import bv.OutcomeSession;

import org.json.JSONArray;

public interface OutcomeEvent {
    String getName();

    JSONArray getNotificationIds();

    OutcomeSession getSession();

    long getSessionTime();

    long getTimestamp();

    float getWeight();
}
