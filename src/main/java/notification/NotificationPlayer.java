/*
 * Holds the fixed data of one player named in a goal notification (name, team code, image URL and
 * goal total), set once by the constructor and read back through the getters.
 */
package notification;

/** A scorer or assisting player of a goal notification. */
public final class NotificationPlayer {
    private final String name;
    private final String teamCode;
    private final String imageUrl;
    /**
     * A boxed Integer, so it can be null; callers must check before unboxing.
     */
    private final Integer goalTotal;

    public NotificationPlayer(String name, String teamCode, String imageUrl, Integer goalTotal) {
        this.name = name;
        this.teamCode = teamCode;
        this.imageUrl = imageUrl;
        this.goalTotal = goalTotal;
    }

    public String name() {
        return name;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getGoalTotal() {
        return goalTotal;
    }

    @Override
    public String toString() {
        // Only the name and team code go into the text; the image URL and goal total are left out.
        return "NotificationPlayer(name=" + name + ", teamCode=" + teamCode + ")";
    }
}
