/*
 * Holds a content frame, a bottom tab bar and an overlay frame, with setModel left to subclasses
 * for a HomeViewModel. The constructor passes the root view and local field count to
 * ViewDataBinding and stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

import com.dordetro.app.main.BottomTabBarView;

public abstract class MainTabBinding extends ViewDataBinding {

  // views
  @NonNull public final FrameLayout contentFrame;
  @NonNull public final BottomTabBarView tabBarView;
  @NonNull public final FrameLayout overlayFrame;
  // variables
  protected HomeViewModel mModel;

  /**
   * The tab bar comes first among the view arguments.
   */
  protected MainTabBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final BottomTabBarView tabBarView,
      final FrameLayout contentFrame,
      final FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBarView = tabBarView;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
  }

  public abstract void setModel(@Nullable HomeViewModel Model);
}
