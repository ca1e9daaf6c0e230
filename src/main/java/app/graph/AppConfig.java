/*
 * Serializable, read-only view of app settings: cohorts, the current season range, button-block
 * messages and a tickets FAQ URL.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface AppConfig extends Serializable {
    public List<Cohort> getAppReviewCohorts();
    public Cohort getBellCenterCohort();
    public SeasonRange getCurrentSeason();
    public List<ButtonBlock> getMessages();
    public String getTicketsFaqUrl();
}
