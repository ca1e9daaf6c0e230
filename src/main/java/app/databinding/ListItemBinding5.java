/*
 * Holds a row's icon, caption, title, value and footer text views plus two nested
 * LabelValueBinding panels, with a protected MatchViewModel field for subclasses. The constructor
 * forwards the root view and local field count to ViewDataBinding and stores every view without
 * reading any model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.MatchViewModel;

public abstract class ListItemBinding5 extends ViewDataBinding {

  // views
  @Nullable public final LabelValueBinding leftPanel;
  @NonNull public final ImageView iconView;
  @NonNull public final TextView captionView;
  @NonNull public final TextView titleView;
  @NonNull public final TextView valueView;
  /**
   * Both side panels are nullable, so either may be null and needs a check before use.
   */
  @Nullable public final LabelValueBinding rightPanel;
  @NonNull public final TextView footerView;
  // variables
  protected MatchViewModel mModel;

  /**
   * The title view is the first view argument, ahead of the left panel, which differs from field
   * order.
   */
  protected ListItemBinding5(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final TextView titleView,
      final LabelValueBinding leftPanel,
      final ImageView iconView,
      final TextView captionView,
      final TextView valueView,
      final LabelValueBinding rightPanel,
      final TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftPanel = leftPanel;
    this.iconView = iconView;
    this.captionView = captionView;
    this.valueView = valueView;
    this.rightPanel = rightPanel;
    this.footerView = footerView;
  }
}
