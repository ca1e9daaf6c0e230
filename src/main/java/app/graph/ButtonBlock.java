/*
 * Read-only view of a button block: its action label, identifier and text.
 */
package app.graph;

import java.io.Serializable;

public interface ButtonBlock extends Serializable {
  ActionLabel getButton();
  
  String getId();
  
  String getText();
}
