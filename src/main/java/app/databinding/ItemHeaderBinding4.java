/*
 * Pairs a title text view with an image view and a bindable ArticleItem, and builds instances from
 * the itemHeader layout. It declares no setViewModel, so the model field is reached only by
 * subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.list.ArticleItem;
import app.resources.ResourceIdTable;

public abstract class ItemHeaderBinding4 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected ArticleItem viewModel;

  protected ItemHeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
  }

  @NonNull
  public static ItemHeaderBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so both inflate forms end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates ResourceIdTable.itemHeader under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ItemHeaderBinding4>inflateInternal(inflater, ResourceIdTable.itemHeader, root, attachToRoot, component);
  }
}
