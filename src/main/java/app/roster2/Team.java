package app.roster2;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * Getters for a bindable team: name and number as text models, plus a logo image.
 */
public interface Team extends BindableModel {
  TextModel getName();

  TextModel getNumber();

  ImageSource getLogo();
}
