/*
 * Abstract binding for a layout with one TextView and a bindable TitledItem. Static inflate
 * helpers create the binding from a layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.AppResources;
import app.tickets.TitledItem;

public abstract class LabelBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected TitledItem mViewModel;

  protected LabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Uses the default binding component set for the data binding runtime.
   */
  @NonNull
  public static LabelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through the data binding runtime. When attachToRoot is true the new view
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static LabelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LabelBinding2>inflateInternal(inflater,
        AppResources.ResourceIdTable.c5, root, attachToRoot, component);
  }
}
