/*
 * Serializable contract for a poll answer's id, label and total number of answers.
 */
package app.graph;

import java.io.Serializable;

public interface PollAnswer extends Serializable {

    Integer getAnsweredTotal();

    String getId();

    String getLabel();
}
