/*
 * Read-only contract for a bindable poll card body: title, icon, description, a button and that
 * button's state.
 */
package app.model;

import bindable.BindableModel;

import app.button.ButtonState;
import app.button.ImageSource;

import app.indicator.ButtonViewModel;

import app.model.state.TextModel;

public interface PollCardContent extends BindableModel {

    TextModel getTitle();

    ImageSource getIcon();

    ButtonViewModel getButton();

    TextModel getDescription();

    ButtonState getButtonState();

}
