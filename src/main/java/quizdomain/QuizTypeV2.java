package quizdomain;

/** The type of a quiz question as the challenge API names it. */
public enum QuizTypeV2 {
    ODD("ODD"),
    PHOTO("PHOTO"),
    ROSTER("ROSTER"),
    TRIVIA("TRIVIA"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    QuizTypeV2(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }

    /** The constant of a raw value; UNKNOWN__ for a value this app does not know. */
    public static QuizTypeV2 safeValueOf(String rawValue) {
        for (QuizTypeV2 type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return UNKNOWN__;
    }
}
