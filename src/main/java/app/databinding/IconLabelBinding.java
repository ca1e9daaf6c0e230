/*
 * Abstract data binding for a row with a label between a start icon and an end icon, fed a
 * NavigationBarItem through the subclass's setViewModel. The two inflate overloads share one path
 * into inflateInternal with the icon_label layout id, the shorter one supplying DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;
import app.ui.cell.NavigationBarItem;

/**
 * Binding class to display the [NavigationBarItem]
 * @see NavigationBarItem
 */
public abstract class IconLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView endIcon;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final ImageView startIcon;
  /**
   * The viewModel to display
   * @see NavigationBarItem
   */
  protected NavigationBarItem mViewModel;

  /**
   * The argument order differs from the field order, with the end icon before the start icon, so
   * subclasses must pass the views in exactly this order.
   */
  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView endIcon, ImageView startIcon, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.labelText = labelText;
  }

  public abstract void setViewModel(
      @Nullable NavigationBarItem viewModel);

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, following LayoutInflater.
    return ViewDataBinding.<IconLabelBinding>inflateInternal(inflater, ResourceIdTable.icon_label, root, 
        attachToRoot, component);
  }
}
