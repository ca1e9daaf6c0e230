/*
 * Holds the fixed data of one team in a notification's game payload (code, name, record, goals and
 * shots), set once by the constructor and read back through the getters.
 */
package notification;

/** A team as a push notification's game payload describes it. */
public final class NotificationTeam {
    private final String code;
    private final String name;
    private final String record;
    /**
     * Goals and shots are boxed Integers, so either can be null and must be checked before
     * unboxing.
     */
    private final Integer goals;
    private final Integer shots;

    public NotificationTeam(String code, String name, String record, Integer goals, Integer shots) {
        this.code = code;
        this.name = name;
        this.record = record;
        this.goals = goals;
        this.shots = shots;
    }

    public String getCode() {
        return code;
    }

    public String name() {
        return name;
    }

    public String getRecord() {
        return record;
    }

    public Integer getGoals() {
        return goals;
    }

    public Integer getShots() {
        return shots;
    }

    @Override
    public String toString() {
        // The name and record are left out of the text.
        return "NotificationTeam(code=" + code + ", goals=" + goals + ", shots=" + shots + ")";
    }
}
