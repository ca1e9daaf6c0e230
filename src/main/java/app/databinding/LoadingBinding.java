/*
 * Declares the abstract data-binding holder for the common_delete_loading layout: a ProgressBar
 * and a TextView, driven by a ButtonState passed to setState. The two static factories inflate
 * that layout and return the concrete binding. One uses the default DataBindingComponent and the
 * other a caller-supplied component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import resources.ResourceLayouts;

public abstract class LoadingBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final TextView loadingText;

  protected ButtonState mState;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  public abstract void setState(@Nullable ButtonState State);

  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both factories yield a binding for the same layout.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root. If root is null, nothing is
    // attached.
    return (LoadingBinding) ViewDataBinding.inflateInternal(inflater, ResourceLayouts.common_delete_loading, root, attachToRoot, bindingComponent);
  }
}
