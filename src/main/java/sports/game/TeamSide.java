/*
 * Names which side of a game a team plays on, home or away.
 */
package sports.game;

public enum TeamSide {
    HOME, AWAY
}
