/*
 * Getter-only pairing of the winning and losing player of a matchup.
 */
package app.graph;

import java.io.Serializable;

public interface Matchup extends Serializable {
  public GraphPlayer getLoser();
  public GraphPlayer getWinner();
}
