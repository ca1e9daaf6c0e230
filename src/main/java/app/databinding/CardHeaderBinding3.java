/*
 * Holds the views of a card header layout, which are a header view, two images and four text
 * views, plus the PlayerCardViewModel shown in them. Both inflate overloads end in inflateInternal
 * with the card_header layout, and the shorter one supplies DataBindingUtil's default component. A
 * concrete subclass implements setDetailModel.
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
import app.roster.PlayerCardViewModel;

public abstract class CardHeaderBinding3 extends ViewDataBinding {
  @NonNull public final View headerView;

  @NonNull public final ImageView iconView;

  @NonNull public final ImageView badgeView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView countText;

  @NonNull public final TextView actionText;

  protected PlayerCardViewModel mDetailModel;

  protected CardHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ImageView iconView, ImageView badgeView, TextView titleText,
      TextView subtitleText, TextView countText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.actionText = actionText;
  }

  @NonNull
  public static CardHeaderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @NonNull boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the default through
    // DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardHeaderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @NonNull boolean attachToRoot,
      @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated view is added to root.
    return inflateInternal(inflater, ResourceIdTable.card_header, root, attachToRoot, component);
  }

  public abstract void setDetailModel(@Nullable PlayerCardViewModel detailModel);
}
