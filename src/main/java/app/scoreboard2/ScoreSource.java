/*
 * Read access to a home and an away score; GameScore implements it.
 */
package app.scoreboard2;

public interface ScoreSource {
    int getHomeScore();
    int getAwayScore();
}
