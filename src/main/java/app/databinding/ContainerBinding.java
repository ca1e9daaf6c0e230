/*
 * Declares the binding for the container layout, pairing a frame, a nested content binding, an
 * icon and a title with a GameDetailContent variable. The static inflate methods build an instance
 * by inflating R.layout.container through ViewDataBinding.inflateInternal, and the concrete type
 * takes its data through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.card.model.GameDetailContent;

public abstract class ContainerBinding extends ViewDataBinding {

  protected GameDetailContent viewModel;
  // views
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final GameCardContentBinding contentBinding;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order: titleView comes before iconView, so
   * subclasses must pass them in this order.
   */
  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, GameCardContentBinding contentBinding, TextView titleView,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentBinding = contentBinding;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil, which is null when none
   * has been set.
   */
  public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast only works if the binding generated for R.layout.container extends
    // ContainerBinding; otherwise it throws ClassCastException.
    return (ContainerBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.container, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable GameDetailContent item);
}
