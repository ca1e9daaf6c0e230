/*
 * Declares the abstract data-binding holder for a layout made of an ad FrameLayout, a divider
 * View, and title and subtitle TextViews. A generated subclass passes the views it has already
 * found to the protected constructor, which stores them in public final fields. That subclass also
 * implements setViewModel to bind a SelectableRow, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.scoring.SelectableRow;

public abstract class AdContainerBinding extends ViewDataBinding {

  public final FrameLayout adContainer;

  public final View divider;

  public final TextView titleView;

  public final TextView subtitleView;

  protected SelectableRow mViewModel;

  protected AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adContainer, View divider, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable SelectableRow ViewModel);
}
