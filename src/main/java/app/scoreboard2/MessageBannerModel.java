/*
 * Getter contract for an observable banner view model: title and message text, an image, a tap
 * Action, and boolean flags for content and margins.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface MessageBannerModel extends ViewModel2, Observable {
  Action getTap();

  boolean hasImageHorizontalMargins();

  boolean hasVerticalMargins();

  ImageSource getImage();

  TextModel getMessage();

  TextModel getTitle();

  boolean hasContent();

  boolean hasTitleTopMargin();
}
