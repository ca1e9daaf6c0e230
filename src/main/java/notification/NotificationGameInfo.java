/*
 * Immutable value filled by NotificationPayloads.game from the game object of a push payload. All
 * five fields, the clock included, are plain strings, and nothing is parsed or checked.
 */
package notification;

/** The game of a push notification: its type, ISO date, venue, period and clock. */
public final class NotificationGameInfo {
    private final String type;
    private final String date;
    private final String venue;
    private final String period;
    private final String timeRemaining;

    public NotificationGameInfo(String type, String date, String venue, String period, String timeRemaining) {
        this.type = type;
        this.date = date;
        this.venue = venue;
        this.period = period;
        this.timeRemaining = timeRemaining;
    }

    public String type() {
        return type;
    }

    public String date() {
        return date;
    }

    public String getVenue() {
        return venue;
    }

    public String getPeriod() {
        return period;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    @Override
    public String toString() {
        // Venue and timeRemaining are left out, so two games that differ only there print alike.
        return "NotificationGameInfo(type=" + type + ", date=" + date + ", period=" + period + ")";
    }
}
