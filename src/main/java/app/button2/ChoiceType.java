/*
 * The two kinds of choice: a player row or a simple styled answer.
 */
package app.button2;

public enum ChoiceType {
    PLAYER,
    SIMPLE_CHOICE
}
