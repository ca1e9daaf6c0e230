/*
 * Suspend-style senders for outcome events, whether plain, valued, unique or session-end, each
 * resuming with the resulting OutcomeEvent.
 */
package dv;

import oz.Continuation;

public interface OutcomeEventSender {
    Object sendOutcomeEvent(String name, Continuation<? super OutcomeEvent> continuation);

    Object sendOutcomeEventWithValue(String name, float value, Continuation<? super OutcomeEvent> continuation);

    /**
     * Identified by a duration instead of a name.
     */
    Object sendSessionEndOutcomeEvent(long duration, Continuation<? super OutcomeEvent> continuation);

    Object sendUniqueOutcomeEvent(String name, Continuation<? super OutcomeEvent> continuation);
}
