/*
 * Abstract binding for a layout with a single ImageView. It keeps that view and a bindable
 * EventViewModel, and leaves setViewModel for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import event.EventViewModel;

public abstract class AvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected EventViewModel mViewModel;

  /**
   * The local field count is passed to ViewDataBinding, which uses it to size its slots for
   * observable listeners.
   */
  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable EventViewModel viewModel);
}
