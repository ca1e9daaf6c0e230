/*
 * Abstract binding for a scrolling screen with close and share buttons, an overlay view, a title,
 * a frame container and an embedded toolbar binding; it holds a bindable ClubLoginState that
 * concrete subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import login.club.ClubLoginState;

public abstract class ScrollableBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final FrameLayout container;

  /**
   * The toolbar is itself a binding object, so its views are reached through its own fields.
   */
  @NonNull
  public final ItemCardBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected ClubLoginState viewModel;

  /**
   * Keeps the seven views and the nested binding passed in from the layout.
   */
  protected ScrollableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, ImageView closeButton, ImageView shareButton, FrameLayout container,
      ItemCardBinding toolbar, TextView titleText, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.container = container;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable ClubLoginState viewModel);
}
