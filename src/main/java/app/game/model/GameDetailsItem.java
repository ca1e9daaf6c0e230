/*
 * Read-only view of a game header: two bindable indicators plus info, offline label and venue
 * texts.
 */
package app.game.model;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface GameDetailsItem extends BindableModel{
  BindableModel getOfflineGameIndicator();

  TextModel getGameInfo();

  TextModel getOfflineLabel();

  BindableModel getLiveGameIndicator();

  TextModel getVenue();
}
