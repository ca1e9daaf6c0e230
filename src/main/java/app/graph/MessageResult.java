/*
 * Serializable outcome holding validation errors, a pool-state result and a success flag.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface MessageResult extends Serializable {
  List<ValidationError> getMessages();

  MonthlyPoolState getResult();

  Boolean getSuccessful();
}
