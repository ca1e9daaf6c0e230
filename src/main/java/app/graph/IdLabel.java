package app.graph;

import java.io.Serializable;

/**
 * Read-only pair. It extends Serializable, so implementations must be serializable.
 */
public interface IdLabel extends Serializable {

  /**
   * Return the id.
   */
  String getId();

  /**
   * Return the label.
   */
  String getLabel();
}
