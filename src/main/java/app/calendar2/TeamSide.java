/*
 * Team side values: HOME, AWAY, SPECIAL and NONE.
 */
package app.calendar2;

public enum TeamSide {
    HOME,
    AWAY,
    SPECIAL,
    NONE
}
