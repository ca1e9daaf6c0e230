/*
 * Pairs a code with its total number of votes, through getters only.
 */
package app.graph;

import java.io.Serializable;

public interface VoteCount extends Serializable {
  public String getCode();
  public Integer getTotalVotes();
}
