package feed.predictor;

import app.button.ImageSource;

import app.model.state.TextModel;

import color.Color2;

import bindable.BindableModel;

/**
 * A read-only binding view of a predictor item's logo, color, percentage text and number, and
 * selection state.
 */
public interface PredictorItemProperties extends BindableModel {

	ImageSource getTeamLogo();

	Color2 getTeamColor();

	TextModel getPercentage();

	int getPercentageValue();

	boolean isSelected();
}
