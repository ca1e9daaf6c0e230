/*
 * Declares the five field keys of the push notification settings screen: the warning section,
 * labeled switch, description, options section and hidden flag. Each key ties a property name to
 * getter and setter names and a value class. The constructor hands the fixed list of keys, with
 * the section model and two flags, to DirtyTrackedModel.
 */
package app.ui.settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.deeplink2.SwitchableItem;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PushNotificationsSettingsProperties
  extends DirtyTrackedModel
{
  public static final NamedFieldKey systemSettingsWarningSection = new NamedFieldKey("systemSettingsWarningSection", "getSystemSettingsWarningSection", "setSystemSettingsWarningSection", SystemSettingsWarningSection.class);
  public static final NamedFieldKey pushNotificationsLabeledSwitch = new NamedFieldKey("pushNotificationsLabeledSwitch", "getPushNotificationsLabeledSwitch", "setPushNotificationsLabeledSwitch", SwitchableItem.class);
  public static final NamedFieldKey pushNotificationsDescription = new NamedFieldKey("pushNotificationsDescription", "getPushNotificationsDescription", "setPushNotificationsDescription", TextModel.class);
  public static final NamedFieldKey pushNotificationsOptionsSection = new NamedFieldKey("pushNotificationsOptionsSection", "getPushNotificationsOptionsSection", "setPushNotificationsOptionsSection", LabeledSwitchContainerSection.class);
  /**
   * PushNotificationsSettingsSection's Builder has no setter for this key, so there it receives
   * its value from applyDefaults.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
  public static final List<? extends NamedFieldKey> propertyFields;
  
  static
  {
    // The list is unmodifiable, so the key set is fixed once the class loads.
    propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { systemSettingsWarningSection, pushNotificationsLabeledSwitch, pushNotificationsDescription, pushNotificationsOptionsSection, isHidden }));
  }
  
  public PushNotificationsSettingsProperties(PushNotificationsSettingsSection dataModel, boolean cheapChangeNotifications, boolean cheapInitialization)
  {
    super(dataModel, cheapChangeNotifications, cheapInitialization, propertyFields);
  }
}
