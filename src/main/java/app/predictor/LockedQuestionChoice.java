/*
 * Read-only view of one choice: its id and display title.
 */
package app.predictor;

public interface LockedQuestionChoice {
   String id();

   String getTitle();
}
