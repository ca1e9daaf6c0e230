package app.graph;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only standings group: a Conference type and its teams in order.
 */
public interface TeamAssignment extends Serializable {

    List<Team> getTeams();

    Conference getType();
}
