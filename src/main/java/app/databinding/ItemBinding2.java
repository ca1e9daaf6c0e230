/*
 * Declares a binding that carries a TeamItem view model and no view references of its own.
 * Concrete subclasses implement setViewModel, which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.game.model.TeamItem;

public abstract class ItemBinding2 extends ViewDataBinding {
  @Bindable
  protected TeamItem mViewModel;

  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TeamItem viewModel);
}
