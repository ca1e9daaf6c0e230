/*
 * Describes a bindable card with an image source and URL, a caption, an author and a
 * bottom-divider hidden flag.
 */
package app.media.card;

import bindable.BindableModel;
import app.button.ImageSource;
import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;

public interface ImageCard extends BindableModel {
  Boolean isBottomDividerHidden();

  LabeledViewModel getAuthor();

  TextModel getCaption();

  ImageSource getImage();

  String getImageUrl();
}
