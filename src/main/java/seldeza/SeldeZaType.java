package seldeza;

/**
 * Game state based on usual hockey game.
 */

public enum SeldeZaType {

    GAME_EVENT,
    STOPPAGE,
    PERIOD_START,
    SHOOTOUT_START,
    EMPTY_PLAY_BY_PLAY,
    AD;

    /**
     * Both a regular period start and the shootout start count as a period start.
     */
    public boolean isStartOfPeriod() {
        return this == PERIOD_START || this == SHOOTOUT_START;
    }
}
