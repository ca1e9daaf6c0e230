/*
 * Abstract binding with no view fields, only a SystemSettingsWarningSection model that subclasses
 * receive through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.settings.SystemSettingsWarningSection;

public abstract class SingleFieldBinding extends ViewDataBinding {
  protected SystemSettingsWarningSection viewModel;

  protected SingleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SystemSettingsWarningSection viewModel);
}
