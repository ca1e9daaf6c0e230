/*
 * Defines the named field keys for the attribute block, each pairing a property name with getter
 * and setter names and a value type. PlayerAttributesImpl reads and writes its values under these
 * same key instances. propertyFields lists all five keys in a fixed order and is handed, with the
 * model and its new and dirty flags, to DirtyTrackedModel.
 */
package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PlayerAttributesProperties extends DirtyTrackedModel
{
  public static final NamedFieldKey ageTitleValue = new NamedFieldKey("ageTitleValue", "getAgeTitleValue", "setAgeTitleValue", LabeledViewModel.class);
  public static final NamedFieldKey heightTitleValue = new NamedFieldKey("heightTitleValue", "getHeightTitleValue", "setHeightTitleValue", LabeledViewModel.class);
  public static final NamedFieldKey icePosition = new NamedFieldKey("icePosition", "getIcePosition", "setIcePosition", IcePosition.class);
  public static final NamedFieldKey playerNumberLabel = new NamedFieldKey("playerNumberLabel", "getPlayerNumberLabel", "setPlayerNumberLabel", TextModel.class);
  public static final NamedFieldKey weightTitleValue = new NamedFieldKey("weightTitleValue", "getWeightTitleValue", "setWeightTitleValue", LabeledViewModel.class);
  /**
   * Wrapped as unmodifiable because one list is shared by every model built from this class; a new
   * key must be added here as well.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { ageTitleValue, heightTitleValue, weightTitleValue, playerNumberLabel, icePosition }));
  
  public PlayerAttributesProperties(PlayerAttributesImpl attributes, boolean isNew, boolean isDirty)
  {
    super(attributes, isNew, isDirty, propertyFields);
  }
}
