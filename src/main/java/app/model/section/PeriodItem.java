/*
 * Bindable contract for a period entry: scorer, assists, time and play-strength texts, plus an
 * image and a team logo.
 */
package app.model.section;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface PeriodItem extends BindableModel {
	TextModel getAssists();
	ImageSource getImage();
	TextModel getPlayStrength();
	TextModel getScorer();
	TextModel getTime();
    ImageSource getTeamLogo();
}
