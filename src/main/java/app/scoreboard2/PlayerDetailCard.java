/*
 * Read-only, observable view model for a player detail card. It exposes nine display values
 * (texts, images and a background color) to androidx data binding.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;
import color.Color2;

public interface PlayerDetailCard extends ViewModel2, Observable {
    ImageSource getHeadShot();
    ImageSource getTeamLogoSmall();
    TextModel getPlayerName();
    TextModel getPeriodTime();
    ImageSource getTeamLogoBig();
    TextModel getDescription();
    TextModel getDuration();
    TextModel getTitle();
    Color2 getBackgroundColor();

}
