/*
 * Declares a binding for a screen built from a shimmer loading layout, header, content, footer and
 * root ConstraintLayouts, a vertical scroll view, a WebView, a divider, a spacer and five images.
 * It carries a DialogState model that a subclass stores and binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.button.DialogState;
import com.dordetro.app.common.view.VerticalScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final VerticalScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final WebView webView;

  /**
   * The field is named mViewModel2 while the setter is setViewModel. Nothing here writes it; that
   * is left to the subclass implementing the setter.
   */
  @Bindable
  protected DialogState mViewModel2;

  /**
   * Each of the fourteen views is assigned once to a final field. Five ImageViews and four
   * ConstraintLayouts share types, so arguments must follow the declared order exactly or views
   * are silently swapped.
   */
  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, ImageView logoImage, ImageView badgeImage,
      ImageView avatarImage, ConstraintLayout headerLayout, Space spacer,
      ConstraintLayout contentLayout, ImageView bannerImage, ImageView closeImage,
      ConstraintLayout footerLayout, VerticalScrollView scrollView,
      ConstraintLayout rootLayout, View dividerView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.logoImage = logoImage;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.spacer = spacer;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    this.closeImage = closeImage;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.webView = webView;
  }

  /**
   * Implemented by the concrete binding. This class only declares the views and the DialogState
   * slot; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable DialogState viewModel);
}
