/*
 * Holds one image view, two text views and a bindable ObservableButtonState, with setViewModel
 * left for a concrete subclass; it has no inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import buttons.ObservableButtonState;

public abstract class ImageTwoTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected ObservableButtonState viewModel;

  /**
   * Stores the views found by the subclass; the base constructor receives the component, the root
   * view and the number of observed local fields.
   */
  protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ObservableButtonState viewModel);
}
