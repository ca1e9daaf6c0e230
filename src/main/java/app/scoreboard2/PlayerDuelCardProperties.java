/*
 * Declares the eight field keys PlayerDuelCard stores and observes its values under, and the
 * ordered list of them passed to DirtyTrackedModel.
 */
package app.scoreboard2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

/**
 * Field keys of PlayerDuelCard.
 */
public class PlayerDuelCardProperties extends DirtyTrackedModel {
  /**
   * PlayerDuelCard exposes several keys under other interface names: cardPosition via
   * getScoreboard(), teamLogo via getTeamIcon(), periodTime via getScore().
   */
  public static final NamedFieldKey cardPosition = new NamedFieldKey("cardPosition", "getCardPosition", "setCardPosition", SectionPosition.class);

  public static final NamedFieldKey teamLogo = new NamedFieldKey("teamLogo", "getTeamLogo", "setTeamLogo", ImageSource.class);

  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);

  public static final NamedFieldKey periodTime = new NamedFieldKey("periodTime", "getPeriodTime", "setPeriodTime", TextModel.class);

  public static final NamedFieldKey playStrength = new NamedFieldKey("playStrength", "getPlayStrength", "setPlayStrength", TextModel.class);

  public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);

  /**
   * leftPlayer is read by getAwayPlayer() and rightPlayer by getHomePlayer(), so swapping these
   * two keys swaps which player is returned as home and away.
   */
  public static final NamedFieldKey leftPlayer = new NamedFieldKey("leftPlayer", "getLeftPlayer", "setLeftPlayer", PlayerViewModel.class);

  public static final NamedFieldKey rightPlayer = new NamedFieldKey("rightPlayer", "getRightPlayer", "setRightPlayer", PlayerViewModel.class);

  /**
   * Must stay below the keys, since static fields initialize in textual order; the unmodifiable
   * wrapper blocks changes to the list.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(cardPosition, teamLogo, title, periodTime, playStrength, description, leftPlayer, rightPlayer));

  public PlayerDuelCardProperties(PlayerDuelCard playerDuelCard, boolean dataBound, boolean enableChangeNotification) {
    super(playerDuelCard, dataBound, enableChangeNotification, PlayerDuelCardProperties.propertyFields);
  }
}
