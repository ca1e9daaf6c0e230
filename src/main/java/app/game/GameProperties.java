/*
 * Defines one NamedFieldKey per game card field. Each key holds the property name, the getter and
 * setter names, and the value type. GameBinding and its Builder use these keys to store and read
 * values in their delegate. The constructor hands the full key list to DirtyTrackedModel together
 * with a binding and two flags.
 */
package app.game;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import sports.game.TeamSide;

public class GameProperties extends DirtyTrackedModel {

  /**
   * The declared class matches the cast in GameBinding.getGameVenue; a new key should name the
   * same type its getter casts to.
   */
  public static final NamedFieldKey gameVenue = new NamedFieldKey("gameVenue", "getGameVenue",
      "setGameVenue", TeamSide.class);

  public static final NamedFieldKey backgroundImage = new NamedFieldKey("backgroundImage",
      "getBackgroundImage", "setBackgroundImage", ImageSource.class);

  public static final NamedFieldKey date = new NamedFieldKey("date", "getDate", "setDate",
      TextModel.class);

  public static final NamedFieldKey timeAndLocation = new NamedFieldKey("timeAndLocation",
      "getTimeAndLocation", "setTimeAndLocation", TextModel.class);

  public static final NamedFieldKey leftTeamImage = new NamedFieldKey("leftTeamImage",
      "getLeftTeamImage", "setLeftTeamImage", ImageSource.class);

  public static final NamedFieldKey leftTeamRecord = new NamedFieldKey("leftTeamRecord",
      "getLeftTeamRecord", "setLeftTeamRecord", TextModel.class);

  public static final NamedFieldKey versus = new NamedFieldKey("versus", "getVersus", "setVersus",
      TextModel.class);

  public static final NamedFieldKey rightTeamImage = new NamedFieldKey("rightTeamImage",
      "getRightTeamImage", "setRightTeamImage", ImageSource.class);

  public static final NamedFieldKey rightTeamRecord = new NamedFieldKey("rightTeamRecord",
      "getRightTeamRecord", "setRightTeamRecord", TextModel.class);

  public static final NamedFieldKey primaryActionButton = new NamedFieldKey("primaryActionButton",
      "getPrimaryActionButton", "setPrimaryActionButton", ButtonViewModel.class);

  public static final NamedFieldKey secondaryActionButton = new NamedFieldKey(
      "secondaryActionButton", "getSecondaryActionButton", "setSecondaryActionButton",
      ButtonViewModel.class);

  public static final NamedFieldKey sponsorTitle = new NamedFieldKey("sponsorTitle",
      "getSponsorTitle", "setSponsorTitle", TextModel.class);

  public static final NamedFieldKey sponsorLogo = new NamedFieldKey("sponsorLogo",
      "getSponsorLogo", "setSponsorLogo", ImageSource.class);

  /**
   * The getter name given here is isHidden, matching the Boolean accessor on GameBinding rather
   * than a get-prefixed name.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden",
      "setIsHidden", Boolean.class);

  /**
   * Holds all 14 keys declared above in one unmodifiable list. A new key must be added here as
   * well, or DirtyTrackedModel never receives it; any attempt to modify the list throws
   * UnsupportedOperationException.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
      Arrays.asList(GameProperties.gameVenue, GameProperties.backgroundImage,
          GameProperties.date, GameProperties.timeAndLocation, GameProperties.leftTeamImage,
          GameProperties.leftTeamRecord, GameProperties.versus, GameProperties.rightTeamImage,
          GameProperties.rightTeamRecord, GameProperties.primaryActionButton,
          GameProperties.secondaryActionButton, GameProperties.sponsorTitle,
          GameProperties.sponsorLogo, GameProperties.isHidden));

  /**
   * The binding and both flags pass to the superclass unchanged, along with the shared key list.
   */
  public GameProperties(GameBinding passedViewModel, boolean firstFlag, boolean secondFlag) {
    super(passedViewModel, firstFlag, secondFlag, propertyFields);
  }
}
