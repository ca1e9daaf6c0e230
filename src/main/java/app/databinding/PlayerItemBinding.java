/*
 * Abstract data binding holding two images and two text views for a Header2 model, which
 * subclasses receive through setViewModel and keep in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.challenges.Header2;

/**
 * Binding class to display the [Header2]
 * @see Header2
 */
public abstract class PlayerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  /**
   * The viewModel to display
   * @see Header2
   */
  protected Header2 mViewModel;

  /**
   * Only stores the four views that the subclass resolves; the argument order matches the field
   * order, images first, then subtitle before title.
   */
  protected PlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(
      @Nullable Header2 viewModel);
}
