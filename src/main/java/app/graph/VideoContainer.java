/*
 * Serializable contract that exposes one contained video.
 */
package app.graph;

import java.io.Serializable;

public interface VideoContainer extends Serializable {
  public Video2 getVideo ();
}
