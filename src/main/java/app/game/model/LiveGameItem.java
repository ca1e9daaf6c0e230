/*
 * Read-only view of a live game: home and away scores, info, and time remaining.
 */
package app.game.model;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface LiveGameItem extends BindableModel{
  TextModel getHomeScore();

  TextModel getInfo();

  TextModel getTimeRemaining();

  TextModel getAwayScore();
}
