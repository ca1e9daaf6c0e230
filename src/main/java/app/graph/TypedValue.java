/*
 * Read-only serializable pair of strings: a type and a value.
 */
package app.graph;

import java.io.Serializable;

public interface TypedValue extends Serializable {
  String getType();

  String getValue();
}
