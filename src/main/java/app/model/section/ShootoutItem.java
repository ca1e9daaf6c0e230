/*
 * Bindable contract for one shootout entry: scorer and result texts, home and away scores and
 * logos, the scorer's team logo and an image.
 */
package app.model.section;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface ShootoutItem extends BindableModel {
	ImageSource getAwayTeamLogo();
	TextModel getAwayTeamScore();
	ImageSource getHomeTeamLogo();
	TextModel getHomeTeamScore();
	ImageSource getImage();
	TextModel getResult();
	ImageSource getScorerTeamLogo();
	TextModel getScorer();
}
