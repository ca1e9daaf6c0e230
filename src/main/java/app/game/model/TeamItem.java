/*
 * Read-only view of a team: a logo image plus name and info texts.
 */
package app.game.model;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface TeamItem extends BindableModel{
  ImageSource getLogo();

  TextModel getName();

  TextModel getInfo();
}
