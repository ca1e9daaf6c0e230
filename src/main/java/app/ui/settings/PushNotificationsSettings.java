/*
 * Bindable contract for the push notification settings screen: a system settings warning section,
 * a main labeled switch, a description text and a section of option switches.
 */
package app.ui.settings;

import app.deeplink2.SwitchableItem;
import app.model.state.TextModel;
import bindable.BindableModel;

public abstract interface PushNotificationsSettings
  extends BindableModel
{
  public abstract SystemSettingsWarningSection getSystemSettingsWarningSection();
  
  public abstract SwitchableItem getPushNotificationsLabeledSwitch();
  
  public abstract TextModel getPushNotificationsDescription();
  
  public abstract LabeledSwitchContainerSection getPushNotificationsOptionsSection();
}
