package app.club;

import binding.BindableModel;

import app.model.state.TextModel;

import app.button.ImageSource;

/**
 * Points-only view state; isHidden is declared by BindableModel.
 */
public interface PointsViewState extends BindableModel {
    TextModel getPointsBalance();

    TextModel getPointsLabel();

    ImageSource getPointsLogo();
}
