/*
 * Serializable contract exposing an ordered list of Cohort entries.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface ExternalViewers
    extends Serializable
{


    List<Cohort> getCohorts();



}
