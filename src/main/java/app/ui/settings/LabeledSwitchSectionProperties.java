/*
 * Declares the two field keys of a labeled switch section, its container list and its hidden flag,
 * and passes them as a fixed list, with the section and two flags, to DirtyTrackedModel.
 */
package app.ui.settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class LabeledSwitchSectionProperties
  extends DirtyTrackedModel
{
  /**
   * The key is typed as raw List, so it records no element type.
   */
  public static final NamedFieldKey labeledSwitchContainers = new NamedFieldKey("labeledSwitchContainers", "getLabeledSwitchContainers", "setLabeledSwitchContainers", List.class);
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
  public static final List<? extends NamedFieldKey> propertyFields;
  
  static
  {
    propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { labeledSwitchContainers, isHidden }));
  }
  
  public LabeledSwitchSectionProperties(LabeledSwitchSection dataModel, boolean cheapChangeNotifications, boolean cheapInitialization)
  {
    super(dataModel, cheapChangeNotifications, cheapInitialization, propertyFields);
  }
}
