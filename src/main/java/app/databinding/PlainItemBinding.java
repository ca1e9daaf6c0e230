/*
 * Carries only a bindable QuestionViewModel named item, with no view references or setters, so
 * subclasses handle all binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import app.model.QuestionViewModel;

public abstract class PlainItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected QuestionViewModel item;

  protected PlainItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
