/*
 * Read-only, serializable pair of string lists, one of headers and one of values.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface HeaderValues extends Serializable {
  List<String> getHeaders();

  List<String> getValues();
}
