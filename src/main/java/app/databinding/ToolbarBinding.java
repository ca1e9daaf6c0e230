/*
 * Abstract binding base holding only a bindable Challenge view model; its constructor passes every
 * argument straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.challenges.Challenge;

public abstract class ToolbarBinding extends ViewDataBinding {
  @Bindable
  protected Challenge viewModel;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
