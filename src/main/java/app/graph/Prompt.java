/*
 * Serializable read-only pair of an action string and display text.
 */
package app.graph;

import java.io.Serializable;

public interface Prompt extends Serializable {
  String getAction();

  String getText();
}
