/*
 * Immutable value built by NotificationGamePreviewMapper from the home_team, away_team and game
 * objects. Its shape matches NotificationGameStatus, and a null object gives a null part, since
 * NotificationPayloads returns null for it.
 */
package notification;

/** The "game_preview" payload: both teams and the game. */
public final class NotificationGamePreview {
    private final NotificationTeam homeTeam;
    private final NotificationTeam awayTeam;
    private final NotificationGameInfo game;

    public NotificationGamePreview(NotificationTeam homeTeam, NotificationTeam awayTeam, NotificationGameInfo game) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.game = game;
    }

    public NotificationTeam getHomeTeam() {
        return homeTeam;
    }

    public NotificationTeam getAwayTeam() {
        return awayTeam;
    }

    public NotificationGameInfo getGame() {
        return game;
    }

    @Override
    public String toString() {
        // String concatenation prints a null team or game as "null".
        return "NotificationGamePreview(home=" + homeTeam + ", away=" + awayTeam + ", game=" + game + ")";
    }
}
