/*
 * Declares the views and the model slot of a loading-button layout: a LoadingButton and three
 * TextViews as public final fields, and a LoginScreen view model that a subclass stores and binds
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingButtonBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.dordetro.app.common.view.LoadingButton loadingButton;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.TextView subtitleView;
  @NonNull
  public final android.widget.TextView footerView;
  // variables
  protected app.card.LoginScreen viewModel;

  /**
   * Hands root and field count to ViewDataBinding, then keeps each non-null view in its final
   * field.
   */
  protected LoadingButtonBinding(
      @Nullable Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      @NonNull com.dordetro.app.common.view.LoadingButton loadingButton,
      @NonNull android.widget.TextView titleView,
      @NonNull android.widget.TextView subtitleView,
      @NonNull android.widget.TextView footerView) {
    super(bindingComponent, root, localFieldCount);
    this.loadingButton = loadingButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  /**
   * Subclasses decide how a new LoginScreen is stored and bound.
   */
  public abstract void setViewModel(@Nullable app.card.LoginScreen ViewModel);
}
