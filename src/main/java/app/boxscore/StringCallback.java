/*
 * Callback with one method that receives a string named playerId.
 */
package app.boxscore;

public interface StringCallback {
    void onText2(String playerId);
}
