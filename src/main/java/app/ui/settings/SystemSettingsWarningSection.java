/*
 * Bindable contract for a settings warning block: a warning image, a title text and a
 * go-to-settings button model.
 */
package app.ui.settings;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public abstract interface SystemSettingsWarningSection
  extends BindableModel
{
  public abstract ImageSource getWarningImage();
  
  public abstract TextModel getTitle();
  
  public abstract ButtonViewModel getGotoSettingsButton();
}
