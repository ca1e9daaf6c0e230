/*
 * Declares getters for a user's first and last name, cohorts, flags, loyalty program and segment,
 * and no setters.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

/**
 * Basic biographical information for a user.
 */
public interface UserProfile extends Serializable {
  public List<Cohort> getCohorts();
  public String getFirstName();
  public List<String> getFlags();
  public String getLastName();
  public LoyaltyCard getLoyaltyProgram();
  public HeaderValues getSegment();
}
