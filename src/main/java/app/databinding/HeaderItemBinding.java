/*
 * Keeps icon, title, subtitle and action views as public fields and declares setModel for
 * subclasses to push a BannerModel into them. The constructor hands the root view and local field
 * count to ViewDataBinding, then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.promo.BannerModel;

public abstract class HeaderItemBinding extends ViewDataBinding {

  // views
  @NonNull public final ImageView iconView;
  @NonNull public final TextView subtitleView;
  @NonNull public final TextView titleView;
  @NonNull public final TextView actionView;
  // variables
  protected BannerModel mModel;

  /**
   * Arguments arrive title first, not in field declaration order.
   */
  protected HeaderItemBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final TextView titleView,
      final ImageView iconView,
      final TextView subtitleView,
      final TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  public abstract void setModel(@Nullable BannerModel Model);
}
