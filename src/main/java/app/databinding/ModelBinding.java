package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.challenges.Challenge;

/**
 * Holds a bindable Challenge model for a layout that exposes no named views.
 */
public abstract class ModelBinding extends ViewDataBinding {
  @Bindable
  protected Challenge mModel;

  protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
