package app.graph;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only profile of the signed-in fan: names, flags, cohorts, loyalty program and segment.
 */
public interface User extends Serializable {
    List<Cohort> getCohorts();

    String getFirstName();

    List<String> getFlags();

    String getLastName();

    LoyaltyCard getLoyaltyProgram();

    HeaderValues getSegment();
}
