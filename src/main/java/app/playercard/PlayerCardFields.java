/*
 * Declares the eleven property keys of PlayerCardViewModel, each pairing a field name with getter
 * and setter names and a value type, and passes them as one list to a DirtyTrackedModel tied to a
 * given view model.
 */
package app.playercard;

import action.Action;

import scratch.binding.DirtyTrackedModel;

import color.Color2;

import app.button.ImageSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

public class PlayerCardFields extends DirtyTrackedModel {

  public static final NamedFieldKey headShot = new NamedFieldKey("headShot", "getHeadShot", "setHeadShot", ImageSource.class);

  public static final NamedFieldKey star1 = new NamedFieldKey("star1", "getStar1", "setStar1", ImageSource.class);

  public static final NamedFieldKey star2 = new NamedFieldKey("star2", "getStar2", "setStar2", ImageSource.class);

  public static final NamedFieldKey star3 = new NamedFieldKey("star3", "getStar3", "setStar3", ImageSource.class);

  public static final NamedFieldKey backgroundColor = new NamedFieldKey("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color2.class);

  public static final NamedFieldKey playerName = new NamedFieldKey("playerName", "getPlayerName", "setPlayerName", TextModel.class);

  public static final NamedFieldKey number = new NamedFieldKey("number", "getNumber", "setNumber", TextModel.class);

  public static final NamedFieldKey position = new NamedFieldKey("position", "getPosition", "setPosition", TextModel.class);

  public static final NamedFieldKey teamLogo = new NamedFieldKey("teamLogo", "getTeamLogo", "setTeamLogo", ImageSource.class);

  public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);

  /**
   * The getter name is isHidden rather than getIsHidden; PlayerCardViewModel's Builder stages no
   * value for it, so build sets it from applyDefaults.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Keeps declaration order across all eleven keys; the list is unmodifiable, so add or remove
   * throws UnsupportedOperationException.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(headShot, star1, star2, star3, backgroundColor, playerName, number, position, teamLogo, tapAction, isHidden));

  /**
   * checkSetters and ignoreChanges go unchanged to DirtyTrackedModel along with the shared key
   * list.
   */
  public PlayerCardFields(PlayerCardViewModel instance, boolean checkSetters, boolean ignoreChanges) {
    super(instance, checkSetters, ignoreChanges, propertyFields);
  }
}
