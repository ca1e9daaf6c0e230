/*
 * Declares the binding for the loading_button_2 layout. The static inflate methods create that
 * layout and return its concrete binding, and a subclass implements setViewModel, which stores the
 * model read back by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

import app.message.ButtonMessageViewModel;

/**
 * Exposes the five views of loading_button_2 and the ButtonMessageViewModel they show. All view
 * fields are non-null.
 */
public abstract class LoadingButtonBinding4 extends ViewDataBinding {
  @NonNull
  public final LoadingButton loadButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected ButtonMessageViewModel mViewModel;

  protected LoadingButtonBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton loadButton, ImageView icon, TextView title, View divider, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadButton = loadButton;
    this.icon = icon;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable ButtonMessageViewModel viewModel);

  @Nullable
  public ButtonMessageViewModel getViewModel() {
    // Returns the last model stored by the concrete setViewModel, and null before any is set.
    return mViewModel;
  }

  @NonNull
  public static LoadingButtonBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingButtonBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<LoadingButtonBinding4>inflateInternal(inflater, com.dordetro.app.R.layout.loading_button_2, null, false, component);
  }
}
