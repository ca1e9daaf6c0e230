/*
 * Serializable season span given by start and end years, both nullable.
 */
package app.graph;

import java.io.Serializable;

public interface SeasonRange extends Serializable {
  Integer getEndYear();
  Integer getStartYear();
}
