/*
 * A serializable, read-only view of a season span, with its start and end years as strings.
 */
package app.graph;

import java.io.Serializable;

public interface GraphSeasonRange extends Serializable {
  String getEndYear();

  String getStartYear();
}
