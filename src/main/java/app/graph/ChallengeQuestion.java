/*
 * Getter-only serializable question: id, title, answer list and most popular answer id.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface ChallengeQuestion extends Serializable {
    List<LabeledGamePlayer> getAnswers();

    String getId();

    String getMostPopularAnswerId();

    String getTitle();
}
