package app.graph;

import java.io.Serializable;
import java.util.List;

/**
 * A quiz with its answers.
 */
public interface Quiz extends Serializable {
    /**
     * Returns a list of quiz answers.
     * 
     * @return list of quiz answers
     */
    List<PollAnswer> getAnswers();

    /**
     * Returns the quiz ID.
     * 
     * @return ID
     */
    String getId();

    /**
     * Returns the quiz image URL.
     * 
     * @return image URL
     */
    String getImageUrl();

    /**
     * Returns the quiz participation count.
     * 
     * @return participation count
     */
    Integer getParticipationsCount();

    /**
     * Returns the quiz title.
     * 
     * @return title
     */
    String getTitle();
}
