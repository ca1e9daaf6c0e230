package app.graph;

import java.io.Serializable;

/**
 * Serializable win, loss and overtime-loss counts. They are boxed Integers, so any may be null.
 */
public interface TeamRecord extends Serializable {
    Integer getLosses();

    Integer getOvertimeLosses();

    Integer getWins();
}
