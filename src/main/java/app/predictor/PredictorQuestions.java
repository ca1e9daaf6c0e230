package app.predictor;

import java.util.Date;
import java.util.List;

/**
 * The questions of a predictor game for one team, and the time predictions close (the game
 * start). The default methods give the same values under the names some screens use.
 */
public interface PredictorQuestions {

    int id();

    String getTitle();

    String getTeam();

    Integer getNhlTeamId();

    boolean isHome();

    String getQuestion1();

    String getQuestion2();

    String getQuestion3();

    String getQuestion4();

    String getQuestion5();

    LockedQuestion getQuestion6();

    Date getEndTime();

    List getPlayers();

    default String getQuestion1Title() {
        return getQuestion1();
    }

    default String getQuestion2Title() {
        return getQuestion2();
    }

    default String getQuestion3Title() {
        return getQuestion3();
    }

    default String getQuestion4Title() {
        return getQuestion4();
    }

    default String getQuestion5Title() {
        return getQuestion5();
    }

    default LockedQuestion getLockedQuestionData() {
        return getQuestion6();
    }

    default List getPlayerInfos() {
        return getPlayers();
    }

    default boolean isHomeFirst() {
        return isHome();
    }

    /** True while predictions are accepted: before the end time (always, when it is unknown). */
    default boolean open() {
        return getEndTime() == null || new Date().before(getEndTime());
    }

    default Date getStartDate() {
        return getEndTime();
    }
}
