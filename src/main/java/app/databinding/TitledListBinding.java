/*
 * Declares a binding for a title TextView above a LinearLayout of items. It carries a
 * ContentScreen model that a subclass stores and binds via setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.connections.ContentScreen;

public abstract class TitledListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout itemsLayout;

  @Bindable
  protected ContentScreen mViewModel;

  /**
   * Both views are stored once in public final fields and are never reassigned.
   */
  protected TitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout itemsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.itemsLayout = itemsLayout;
  }

  public abstract void setViewModel(@Nullable ContentScreen viewModel);
}
