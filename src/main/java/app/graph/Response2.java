/*
 * Serializable outcome holding validation messages, a challenge progress result and a success
 * flag.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface Response2 extends Serializable {

    List<ValidationError> getMessages();

    ChallengeProgress getResult();

    Boolean getSuccessful();
}
