/*
 * Read-only view of a player entry's display fields and player flag.
 */
package app.predictor;

public interface PlayerData {
   boolean isPlayer();

   String getImageUrl();

   String getBackendValue();

   String name();

   String getNumber();
}
