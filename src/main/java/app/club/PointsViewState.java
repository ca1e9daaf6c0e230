/*
 * Read-only points display that a binding reads: balance text, label text and logo image.
 */
package app.club;

import bindable.BindableModel;

import app.model.state.TextModel;

import app.button.ImageSource;

public interface PointsViewState extends BindableModel {
    TextModel getPointsBalance();

    TextModel getPointsLabel();

    ImageSource getPointsLogo();
}
