/*
 * Immutable value built by NotificationGameStatusMapper. Its fields match
 * NotificationGamePreview's, and the score and shots sit in each team's goals and shots, read by
 * NotificationPayloads.team.
 */
package notification;

/** The "game_status" payload: both teams with their score and shots, and the game. */
public final class NotificationGameStatus {
    private final NotificationTeam homeTeam;
    private final NotificationTeam awayTeam;
    private final NotificationGameInfo game;

    public NotificationGameStatus(NotificationTeam homeTeam, NotificationTeam awayTeam, NotificationGameInfo game) {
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
        // A null team or game prints as "null", so this never fails on missing parts.
        return "NotificationGameStatus(home=" + homeTeam + ", away=" + awayTeam + ", game=" + game + ")";
    }
}
