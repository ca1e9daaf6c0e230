package app.graph;

import java.io.Serializable;

/**
 * Boxed Boolean, so implementations can return null as well as true and false.
 */
public interface OpenStatus extends Serializable {

  /**
   * When true this indicates the item is open.
   */
  Boolean getIsOpen();
}
