package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.standings3.TeamViewModel;

/**
 * Base for a layout with a title, an icon and a subtitle view. The views are fixed at
 * construction, while mViewModel and mVisible are protected for subclasses to set.
 */
public abstract class TitleIconBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  public final TextView subtitleView;

  protected TeamViewModel mViewModel;

  protected Boolean mVisible;

  protected TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }
}
