package app.graph;

import java.io.Serializable;

/**
 * Read-only string pair. It extends Serializable, so implementations must be serializable.
 */
public interface KeyValue extends Serializable {

  /**
   * Return the key.
   */
  String getKey();

  /**
   * Return the value.
   */
  String getValue();
}
