/*
 * Getter contract for a challenge badge: a multipliers list, three images, a rich-text description
 * and an action button, layered on BindableModel.
 */
package app.feed.challenge;

import bindable.BindableModel;
import app.button.ButtonState;
import app.button.ImageSource;
import java.util.List;
import app.richtext.RichTextContainer;

public interface BadgeContent extends BindableModel {
  List getMultipliers();

  ImageSource getMultipleImage();

  RichTextContainer getRichDescription();

  ImageSource getHeaderTitleImage();

  ImageSource getHeaderBackgroundImage();

  ButtonState getActionButton();
}
