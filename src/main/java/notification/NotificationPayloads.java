/*
 * Package-private helpers for the three mappers. Each turns one nested JSON object into a value
 * and returns null for a null object, so a mapper can pass getObject's result straight in.
 */
package notification;

import app.json.JsonObject;

/** Reads the parts shared by the notification payloads: teams, players and the game. */
final class NotificationPayloads {
    private NotificationPayloads() {
    }

    static NotificationTeam team(JsonObject json) {
        if (json == null) {
            return null;
        }
        // Goals and shots are boxed Integers, which can hold null rather than 0 when no number is
        // given.
        return new NotificationTeam(json.getStringOrNull("code"), json.getStringOrNull("name"),
                json.getStringOrNull("record"), json.getIntegerOrNull("goals"), json.getIntegerOrNull("shots"));
    }

    static NotificationPlayer player(JsonObject json) {
        if (json == null) {
            return null;
        }
        return new NotificationPlayer(json.getStringOrNull("name"), json.getStringOrNull("team_code"),
                json.getStringOrNull("image_url"), json.getIntegerOrNull("goal_total"));
    }

    static NotificationGameInfo game(JsonObject json) {
        if (json == null) {
            return null;
        }
        return new NotificationGameInfo(json.getStringOrNull("type"), json.getStringOrNull("date"),
                json.getStringOrNull("venue"), json.getStringOrNull("period"), json.getStringOrNull("time_remaining"));
    }
}
