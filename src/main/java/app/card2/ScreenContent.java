/*
 * Read contract for a screen card: its ScreenData plus header image, icon, colour and title,
 * layered on observable card view state.
 */
package app.card2;

import app.button.ImageSource;
import app.button.ObservableView;
import color.Color2;
import app.model.CardViewState;
import app.model.state.TextModel;

public interface ScreenContent extends ObservableView, CardViewState {
  ScreenData getInfo();

  ImageSource getHeaderBackgroundImage();

  ImageSource getHeaderIcon();

  Color2 getHeaderBackgroundColor();

  TextModel getHeaderTitle();
}
