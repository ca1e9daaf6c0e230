/*
 * Declares a binding for a layout of three text views and four image views that displays a
 * SportItem. Subclasses pass the views in through the constructor and bind the protected
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.section.SportItem;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final TextView detailView;

  @Bindable
  protected SportItem mViewModel;

  /**
   * Each view is stored once in a final field. The three TextViews and four ImageViews are
   * interchangeable by type, so callers must pass them in exactly this parameter order or views
   * end up silently swapped.
   */
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView, TextView nameView, ImageView badgeView, TextView subtitleView,
      ImageView leftIconView, ImageView rightIconView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.nameView = nameView;
    this.badgeView = badgeView;
    this.subtitleView = subtitleView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.detailView = detailView;
  }
}
