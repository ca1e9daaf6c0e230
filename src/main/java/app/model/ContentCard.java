/*
 * Extends CardContent with getters for the texts, image and action, primary and secondary buttons
 * a content card shows.
 */
package app.model;

import app.model.CardContent;
import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface ContentCard extends CardContent {
	ButtonState getActionButton();

	ImageSource getImage();

	ButtonViewModel getSecondaryButton();

	ButtonViewModel getPrimaryButton();

	TextModel getContent();

	TextModel getTitle();
}
