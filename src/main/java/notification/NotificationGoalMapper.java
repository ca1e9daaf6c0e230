/*
 * Static mapper that reads a goal payload's keys (scorer, primary_assist, secondary_assist,
 * play_strength, timestamp, home_team, away_team, game) and hands each nested object to
 * NotificationPayloads.
 */
package notification;

import app.json.JsonObject;

/** Maps a push payload's "goal" JSON object to a {@link NotificationGoal}. */
public final class NotificationGoalMapper {
    private NotificationGoalMapper() {
    }

    public static NotificationGoal parse(JsonObject json) {
        // A null json throws NullPointerException here; only the nested objects are null-checked,
        // in NotificationPayloads.
        return new NotificationGoal(NotificationPayloads.player(json.getObject("scorer")),
                NotificationPayloads.player(json.getObject("primary_assist")),
                NotificationPayloads.player(json.getObject("secondary_assist")),
                json.getStringOrNull("play_strength"), json.getStringOrNull("timestamp"),
                NotificationPayloads.team(json.getObject("home_team")), NotificationPayloads.team(json.getObject("away_team")),
                NotificationPayloads.game(json.getObject("game")));
    }
}
