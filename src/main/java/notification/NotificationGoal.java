/*
 * Immutable value built by NotificationGoalMapper from one JSON object. Players come from
 * NotificationPayloads.player, teams and the game from team and game, and play strength and
 * timestamp stay raw strings. An assist whose object is null stays null, so readers check both
 * assists before use.
 */
package notification;

/** The "goal" payload: the scorer, the assists, the play strength, the clock and the game. */
public final class NotificationGoal {
    private final NotificationPlayer scorer;
    private final NotificationPlayer primaryAssist;
    private final NotificationPlayer secondaryAssist;
    private final String playStrength;
    private final String timestamp;
    private final NotificationTeam homeTeam;
    private final NotificationTeam awayTeam;
    private final NotificationGameInfo game;

    /**
     * Eight arguments in a fixed order. The two assists and the two teams share types, so swapped
     * arguments still compile.
     */
    public NotificationGoal(NotificationPlayer scorer, NotificationPlayer primaryAssist, NotificationPlayer secondaryAssist,
                            String playStrength, String timestamp, NotificationTeam homeTeam, NotificationTeam awayTeam,
                            NotificationGameInfo game) {
        this.scorer = scorer;
        this.primaryAssist = primaryAssist;
        this.secondaryAssist = secondaryAssist;
        this.playStrength = playStrength;
        this.timestamp = timestamp;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.game = game;
    }

    public NotificationPlayer getScorer() {
        return scorer;
    }

    public NotificationPlayer getPrimaryAssist() {
        return primaryAssist;
    }

    public NotificationPlayer getSecondaryAssist() {
        return secondaryAssist;
    }

    public String getPlayStrength() {
        return playStrength;
    }

    public String getTimestamp() {
        return timestamp;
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
        // Only scorer, strength and time are printed; the assists, teams and game are left out.
        return "NotificationGoal(scorer=" + scorer + ", strength=" + playStrength + ", time=" + timestamp + ")";
    }
}
