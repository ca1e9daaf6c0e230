/*
 * Tabs that a route's destination param can name; selectTab maps them in order to indices 0 to 3.
 */
package gamedetails;

public enum GameDetailsTab {
    COVERAGE, PLAY_BY_PLAY, SUMMARY, STATS
}
