/*
 * Declares the twelve field keys of GameLabelsModel: eleven TextModel labels and the Boolean
 * isHidden, each with its property name, getter name, setter name and value type. The keys are
 * gathered into propertyFields, which the constructor hands to DirtyTrackedModel along with the
 * model and its two flags.
 */
package app.calendar2;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class GameLabelsProperties extends DirtyTrackedModel {
  /**
   * Each key pairs a property name with accessor names and a class, and GameLabelsModel's getters
   * and builder use these same static instances.
   */
  public static final NamedFieldKey<TextModel> titleLabel = new NamedFieldKey<>("titleLabel", "getTitleLabel", "setTitleLabel", TextModel.class);
  public static final NamedFieldKey<TextModel> homeLabel = new NamedFieldKey<>("homeLabel", "getHomeLabel", "setHomeLabel", TextModel.class);
  public static final NamedFieldKey<TextModel> awayLabel = new NamedFieldKey<>("awayLabel", "getAwayLabel", "setAwayLabel", TextModel.class);
  public static final NamedFieldKey<TextModel> specialEventLabel = new NamedFieldKey<>("specialEventLabel", "getSpecialEventLabel", "setSpecialEventLabel", TextModel.class);
  public static final NamedFieldKey<TextModel> winIndicator = new NamedFieldKey<>("winIndicator", "getWinIndicator", "setWinIndicator", TextModel.class);
  public static final NamedFieldKey<TextModel> winLabel = new NamedFieldKey<>("winLabel", "getWinLabel", "setWinLabel", TextModel.class);
  public static final NamedFieldKey<TextModel> lossIndicator = new NamedFieldKey<>("lossIndicator", "getLossIndicator", "setLossIndicator", TextModel.class);
  public static final NamedFieldKey<TextModel> lossLabel = new NamedFieldKey<>("lossLabel", "getLossLabel", "setLossLabel", TextModel.class);
  public static final NamedFieldKey<TextModel> overtimeLossIndicator = new NamedFieldKey<>("overtimeLossIndicator", "getOvertimeLossIndicator", "setOvertimeLossIndicator", TextModel.class);
  public static final NamedFieldKey<TextModel> overtimeLossLabel = new NamedFieldKey<>("overtimeLossLabel", "getOvertimeLossLabel", "setOvertimeLossLabel", TextModel.class);
  public static final NamedFieldKey<TextModel> preseasonLabel = new NamedFieldKey<>("preseasonLabel", "getPreseasonLabel", "setPreseasonLabel", TextModel.class);
  /**
   * This is the only key that is not a TextModel, and GameLabelsModel.applyDefaults fills it when
   * a build leaves it unset.
   */
  public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
  /**
   * The order here is the order DirtyTrackedModel receives, and because the list is unmodifiable
   * the key set is fixed once the class loads.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(titleLabel, homeLabel, awayLabel, specialEventLabel, winIndicator, winLabel, lossIndicator, lossLabel, overtimeLossIndicator, overtimeLossLabel, preseasonLabel, isHidden));

  public GameLabelsProperties(GameLabelsModel model, boolean includeDirty, boolean initialLoad) {
    super(model, includeDirty, initialLoad, propertyFields);
  }

}
