/*
 * Declares the four field keys of the settings warning (its image, title, go-to-settings button
 * and hidden flag) and passes them as one fixed list, with the warning model and two flags, to
 * DirtyTrackedModel.
 */
package app.ui.settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SystemSettingsWarningProperties
  extends DirtyTrackedModel
{
  public static final NamedFieldKey warningImage = new NamedFieldKey("warningImage", "getWarningImage", "setWarningImage", ImageSource.class);
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
  public static final NamedFieldKey gotoSettingsButton = new NamedFieldKey("gotoSettingsButton", "getGotoSettingsButton", "setGotoSettingsButton", ButtonViewModel.class);
  /**
   * The value class is the boxed Boolean, so setters may pass null, which applyDefaults in
   * SystemSettingsWarning replaces.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
  public static final List<? extends NamedFieldKey> propertyFields;
  
  static
  {
    // The list follows the declaration order, with the image first and isHidden last.
    propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { warningImage, title, gotoSettingsButton, isHidden }));
  }
  
  public SystemSettingsWarningProperties(SystemSettingsWarning dataModel, boolean cheapChangeNotifications, boolean cheapInitialization)
  {
    super(dataModel, cheapChangeNotifications, cheapInitialization, propertyFields);
  }
}
