package notification;

import app.json.JsonObject;

/** Maps a push payload's JSON object to a {@link NotificationGameStatus}. */
public final class NotificationGameStatusMapper {
    private NotificationGameStatusMapper() {
    }

    public static NotificationGameStatus parse(JsonObject json) {
        return new NotificationGameStatus(NotificationPayloads.team(json.getObject("home_team")),
                NotificationPayloads.team(json.getObject("away_team")), NotificationPayloads.game(json.getObject("game")));
    }
}
