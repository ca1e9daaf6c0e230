/*
 * Contract for a match card's bindable data, read through typed getters and data binding
 * Observable callbacks; MatchCardImpl answers each getter from a keyed store.
 */
package app.model;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;
import app.button.ButtonState;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface MatchCard extends ViewModel2, Observable {
	ImageSource getErrorIcon();

	boolean isButtonDark();

	TextModel getScore();

	ButtonState getSubmitButton();

	TextModel getDescription();

	TextModel getTitle();

	TextModel getVsLabel();

	ImageSource getHomeTeamLogo();

	ImageSource getAwayTeamLogo();
}
