/*
 * Read-only, serializable view of a draft pick: overall number, round, team and year.
 */
package app.graph;

import java.io.Serializable;

public interface DraftPick extends Serializable {
	public Integer getOverall();
	public Integer getRound();
	public Team getTeam();
	public Integer getYear();
}
