/*
 * Serializable read-only set of audience criteria: an authentication status, cohort lists with an
 * inclusion mode, flags with a filter mode, and a ticketing status.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface AudienceFilter extends Serializable {

    Audience getAuthenticationStatus();

    List<String> getCohorts();

    List<String> getCohortsExclude();

    InclusionMode getCohortsFilterType();

    List<String> getCohortsInclude();

    List<String> getFlags();

    FilterMode getFlagsFilterType();

    TicketFilter getTicketingStatus();

}
