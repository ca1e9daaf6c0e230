/*
 * Declares a binding base that carries a bindable Choice view model for subclasses, with no views
 * or setters of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.button2.Choice;

public abstract class BaseViewModelBinding extends ViewDataBinding {
  @Bindable
  protected Choice mViewModel;

  protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
