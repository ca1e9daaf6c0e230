package app.game;

import bindable.BindableModel;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import sports.game.TeamSide;

/**
 * Read-only view of the game header's bindable values; GameBinding implements each getter with a
 * key from GameProperties.
 */
public interface GameFields extends BindableModel {

  ImageSource getBackgroundImage();

  ButtonViewModel getPrimaryActionButton();

  ImageSource getLeftTeamImage();

  TextModel getLeftTeamRecord();

  ImageSource getRightTeamImage();

  TextModel getTimeAndLocation();

  TeamSide getGameVenue();

  TextModel getVersus();

  TextModel getDate();

  TextModel getRightTeamRecord();

  TextModel getSponsorTitle();

  ImageSource getSponsorLogo();

  ButtonViewModel getSecondaryActionButton();
}
