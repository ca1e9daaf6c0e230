/*
 * Serializable mutation outcome: validation messages, a challenge answer result and a success
 * flag.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

/**
 * MutationResponse
 */
public interface MutationResponse extends Serializable {

    List<ValidationError> getMessages();

    GraphChallengeAnswer getResult();

    Boolean getSuccessful();
}
