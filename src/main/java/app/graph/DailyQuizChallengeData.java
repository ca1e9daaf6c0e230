package app.graph;

import java.io.Serializable;
import java.util.List;

/**
 * Outcome of an action: validation messages, a Participation result and a success flag.
 */
public interface DailyQuizChallengeData extends Serializable {

  /**
   * Any errors.
   */
  List<ValidationError> getMessages();

  /**
   * The results of this action.
   */
  Participation getResult();

  /**
   * When true the operation was successful.
   */
  Boolean getSuccessful();
}
