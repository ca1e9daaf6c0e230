/*
 * Holds two ImageViews, start and end, as public final fields, and a protected CardsScreenModel
 * that subclasses store and bind through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView imageViewStart;
  @NonNull
  public final android.widget.ImageView imageViewEnd;
  // variables
  protected app.card.CardsScreenModel viewModel;

  /**
   * Passes root and field count to ViewDataBinding and keeps both images as given.
   */
  protected TwoImageBinding(
      @Nullable Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      @NonNull android.widget.ImageView imageViewStart,
      @NonNull android.widget.ImageView imageViewEnd) {
    super(bindingComponent, root, localFieldCount);
    this.imageViewStart = imageViewStart;
    this.imageViewEnd = imageViewEnd;
  }

  public abstract void setViewModel(@Nullable app.card.CardsScreenModel ViewModel);
}
