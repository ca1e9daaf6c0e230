/*
 * Abstract binding that exposes an overlay layout's icon, frame container, title, subtitle and
 * root layout as public fields; it holds no view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  /**
   * Stores the five views found in the layout so callers can reach them directly.
   */
  protected OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, FrameLayout container, TextView titleView, ConstraintLayout rootLayout,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
  }
}
