/*
 * Read-only vote tally for one player: external id, name and total votes.
 */
package app.graph;

import java.io.Serializable;

public interface PlayerVote extends Serializable {
  Integer getExternalId();
  
  String getName();
  
  Integer getTotalVotes();
}
