/*
 * Read-only view of a question title and its untyped list of choices.
 */
package app.predictor;

import java.util.List;

public interface LockedQuestion {
   List getChoices();

   String getTitle();
}
