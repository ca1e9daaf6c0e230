/*
 * Read-only view of a player with an int id and a name.
 */
package app.predictor;

public interface PlayerInfo {
   int id();

   String name();
}
