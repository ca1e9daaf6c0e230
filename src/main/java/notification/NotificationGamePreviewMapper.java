package notification;

import app.json.JsonObject;

/** Maps a push payload's JSON object to a {@link NotificationGamePreview}. */
public final class NotificationGamePreviewMapper {
    private NotificationGamePreviewMapper() {
    }

    public static NotificationGamePreview parse(JsonObject json) {
        return new NotificationGamePreview(NotificationPayloads.team(json.getObject("home_team")),
                NotificationPayloads.team(json.getObject("away_team")), NotificationPayloads.game(json.getObject("game")));
    }
}
