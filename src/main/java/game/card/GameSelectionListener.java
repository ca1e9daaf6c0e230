package game.card;

/**
 * Filename: GameSelectionListener.java
 * Purpose: Provides callback for game being selected from GameItem.
 */
public interface GameSelectionListener
{
    /**
     * Receives the id of the game the user picked.
     */
    void onGameSelected(String gameId);
}
