/*
 * Read-only serializable view: id, label, none flag and a game player.
 */
package app.graph;

import java.io.Serializable;

public interface LabeledGamePlayer extends Serializable {
  GraphPlayer getGamePlayer();

  String getId();

  Boolean getIsNone();

  String getLabel();
}
