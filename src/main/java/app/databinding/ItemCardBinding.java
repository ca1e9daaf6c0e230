/*
 * Declares the abstract data-binding holder for a card layout with a LinearLayout root, an icon
 * ImageView, and title and subtitle TextViews. A generated subclass hands the found views to the
 * constructor, which keeps them in public final fields. That subclass also implements setViewModel
 * to bind a nullable HeaderViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.form.HeaderViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  protected HeaderViewModel mViewModel;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable HeaderViewModel ViewModel);
}
