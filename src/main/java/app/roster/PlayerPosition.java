/*
 * Three position groups, whose declaration order fixes ordinal() and values().
 */
package app.roster;

public enum PlayerPosition {
    FORWARDS,
    DEFENSE,
    GOALIES
}
