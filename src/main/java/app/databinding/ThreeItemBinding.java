/*
 * Declares a binding for a title TextView and three included ImageTextBinding2 bindings. It
 * carries a TitledButtonsModel that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.TitledButtonsModel;

public abstract class ThreeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextBinding2 firstItem;

  @NonNull
  public final ImageTextBinding2 secondItem;

  @NonNull
  public final ImageTextBinding2 thirdItem;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected TitledButtonsModel mViewModel;

  /**
   * firstItem, secondItem and thirdItem share a type, so the argument order alone decides which
   * included binding lands in which field.
   */
  protected ThreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextBinding2 firstItem, ImageTextBinding2 secondItem, ImageTextBinding2 thirdItem,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable TitledButtonsModel viewModel);
}
