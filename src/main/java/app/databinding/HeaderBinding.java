/*
 * Abstract binding for the game summary header layout. It holds public references to the header's
 * avatar, badge and icon images, its name, status and detail texts, and its root layout, together
 * with a bindable GameFeedItem view model. The inflate methods create a concrete instance from the
 * layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.game.GameFeedItem;
import app.resources.AppResources;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView detailView;

  @Bindable
  protected GameFeedItem viewModel;

  /**
   * Keeps the seven views found in the layout so callers can reach them without looking them up.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ConstraintLayout rootLayout, TextView nameView, ImageView badgeView,
      ImageView iconView, TextView statusView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.rootLayout = rootLayout;
    this.nameView = nameView;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.statusView = statusView;
    this.detailView = detailView;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates AppResources.layout.header_game_summary against the parent and returns the binding;
   * as with LayoutInflater, attachToParent decides whether the new view is added to the parent.
   */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, AppResources.layout.header_game_summary, parent, attachToParent, component);
  }
}
