/*
 * Declares the binding for a toolbar layout with an ad banner, two loading buttons, a toolbar and
 * a header card that may be absent. A concrete subclass passes in views it has already found, and
 * setViewModel gives it the ConnectionsView variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.CommonAdBannerView;
import com.dordetro.app.common.view.ToolbarView;

import app.connections.ConnectionsView;

public abstract class AdToolbarBinding extends ViewDataBinding {

  protected ConnectionsView viewModel;
  // views
  @NonNull
  public final CommonAdBannerView adBannerView;
  /**
   * This is the only view field marked Nullable, so callers must check it before use. Every other
   * view is guaranteed by the constructor's callers.
   */
  @Nullable
  public final MotionCardBinding headerView;

  @NonNull
  public final LoadingButtonBinding2 leftButton;

  @NonNull
  public final LoadingButtonBinding2 rightButton;

  @NonNull
  public final ToolbarView toolbarView;

  protected AdToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAdBannerView adBannerView, MotionCardBinding headerView,
      LoadingButtonBinding2 leftButton, LoadingButtonBinding2 rightButton,
      ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerView = adBannerView;
    this.headerView = headerView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toolbarView = toolbarView;
  }

  public abstract void setViewModel(@Nullable ConnectionsView item);
}
