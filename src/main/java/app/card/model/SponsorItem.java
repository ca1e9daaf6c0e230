/*
 * Contract for a bindable sponsor model that exposes a logo and a label.
 */
package app.card.model;

import app.button.ImageSource;
import app.model.state.TextModel;

import bindable.BindableModel;

public interface SponsorItem extends BindableModel {
    ImageSource getLogo();

    TextModel getLabel();
}
