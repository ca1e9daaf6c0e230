/*
 * Contract for a club card's bindable data, read through typed getters and watched through data
 * binding Observable callbacks; ClubCardImpl answers each getter from a keyed value store.
 */
package app.model;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.club.PointsViewState;
import app.model.state.TextModel;

public interface ClubCard extends ViewModel2, Observable {
	ImageSource getBannerImage();

	ButtonViewModel getInfoButton();

	boolean isButtonDark();

	PointsViewState getClub1909Points();

	TextModel getDescription();

	TextModel getTitle();

	TextModel getVsLabel();

	ImageSource getHomeTeamLogo();

	ButtonViewModel getStartButton();

	ImageSource getAwayTeamLogo();
}
