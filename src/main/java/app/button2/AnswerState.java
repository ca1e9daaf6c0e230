/*
 * Enumerates three answer outcomes: CORRECT, WRONG and UNKNOWN.
 */
package app.button2;

public enum AnswerState {
    CORRECT,
    WRONG,
    UNKNOWN
}
