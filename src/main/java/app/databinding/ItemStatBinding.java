/*
 * Abstract binding for a stat item with a label, an icon and a value view; it holds a bindable
 * HasBackButton view model that subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.HasBackButton;

public abstract class ItemStatBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected HasBackButton viewModel;

  /**
   * Keeps the three views passed in from the inflated layout.
   */
  protected ItemStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ImageView iconView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.iconView = iconView;
    this.valueView = valueView;
  }

  public abstract void setViewModel(@Nullable HasBackButton viewModel);
}
