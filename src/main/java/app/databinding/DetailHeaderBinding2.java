/*
 * Holds the seven views of a detail header layout (title, subtitle, image, badge, container, price
 * and footer) and the BadgeContent shown in them. A concrete subclass passes the views into the
 * constructor and implements setViewModel, which stores the model in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.challenge.BadgeContent;

public abstract class DetailHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView footer;

  @Bindable
  protected BadgeContent mViewModel;

  protected DetailHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ImageView image, TextView badge, ConstraintLayout container,
      TextView price, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.badge = badge;
    this.container = container;
    this.price = price;
    this.footer = footer;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind of the
   * views.
   */
  public abstract void setViewModel(@Nullable BadgeContent viewModel);
}
