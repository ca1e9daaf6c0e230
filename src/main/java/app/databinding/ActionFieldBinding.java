/*
 * Abstract base binding that only holds an ImageSource variable for subclasses, and forwards the
 * observable slot count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;

public abstract class ActionFieldBinding extends ViewDataBinding {
  protected ImageSource mField;

  protected ActionFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
