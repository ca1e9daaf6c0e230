/*
 * Abstract binding for a loading item with an image, a progress bar and a title; it holds a
 * bindable ButtonState view model that subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import app.resources.AppResources;

public abstract class LoadingBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ButtonState viewModel;

  protected LoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar progressBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ButtonState viewModel);

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates AppResources.layout.item_loading_2 against the parent, adding the view only when
   * attachToParent is true, and returns the binding typed as LoadingBinding2.
   */
  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LoadingBinding2>inflateInternal(inflater, AppResources.layout.item_loading_2, parent, attachToParent, component);
  }
}
