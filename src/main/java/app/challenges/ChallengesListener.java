/*
 * Callbacks for closing, text messages and loading-state changes.
 */
package app.challenges;

public interface ChallengesListener {
  void onClose();

  void onMessage(String string);

  void onLoadingChanged(boolean flag);
}
