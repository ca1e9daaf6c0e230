/*
 * Holds seven view references for a frame-based item (a plain view, two images, three texts and
 * the root FrameLayout), plus a bindable PlayerViewModel. Instances come from the frameItem layout
 * through the pair of inflate methods, the shorter one passing the default binding component. A
 * concrete subclass fills in setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.header.PlayerViewModel;
import app.resources.ResourceIdTable;

public abstract class FrameItemBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  protected PlayerViewModel viewModel;

  protected FrameItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View view, ImageView imageView1, ImageView imageView2, TextView titleText,
      TextView subtitleText, TextView detailText, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @NonNull
  public static FrameItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the layout by ResourceIdTable.frameItem and casts the inflated binding to this
    // type.
    return ViewDataBinding.<FrameItemBinding2>inflateInternal(inflater, ResourceIdTable.frameItem, root, attachToRoot, component);
  }
}
