/*
 * Receives the locked-question card's primary and secondary button presses and its dismissal.
 */
package app.model;

public interface LockedQuestionListener {

    void onPrimaryAction();

    void onSecondaryAction();

    void onDismiss();
}
