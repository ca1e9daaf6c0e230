/*
 * Serializable contract exposing a layout's team-assignment sections and its playoff type.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface ContentLayout extends Serializable {

    List<TeamAssignment> getSections();

    PlayoffType getType();
}
