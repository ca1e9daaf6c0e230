/*
 * Abstract data binding for a layout with a frame, an icon and a label, meant to show a
 * CardContent held in mViewModel. Both inflate overloads end in inflateInternal with the frame
 * layout id. Unlike the sibling bindings it declares no setter for its model.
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

import app.model.CardContent;
import app.resources.ResourceIdTable;

/**
 * Binding class to display the [CardContent]
 * @see CardContent
 */
public abstract class FrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView labelText;
  /**
   * The viewModel to display
   * @see CardContent
   */
  protected CardContent mViewModel;

  /**
   * Stores the three views resolved by the subclass; the field annotations state that none of them
   * is null.
   */
  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }


  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then takes the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrameBinding>inflateInternal(inflater, ResourceIdTable.frame, root, 
        attachToRoot, component);
  }
}
