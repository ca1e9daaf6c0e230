/*
 * Read-only serializable view of a code and its vote total, which may be null.
 */
package app.graph;

import java.io.Serializable;

public interface PollResult extends Serializable {

    String getCode();

    Integer getTotalVotes();
}
