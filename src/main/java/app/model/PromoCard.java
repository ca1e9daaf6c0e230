/*
 * Bindable model contract for a promo card, read through getters for its texts, icon and two
 * buttons.
 */
package app.model;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface PromoCard extends BindableModel {
	ButtonViewModel getActionButton();

	ButtonState getSubmitButton();

	TextModel getDescription();

	ImageSource getIcon();

	TextModel getTitle();
}
