/*
 * Abstract binding that holds two image views and three text views, plus a protected TitledCard
 * model. It declares no setter, so a subclass must provide one and fill mViewModel before anything
 * is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scoreboard2.TitledCard;

public abstract class ImageTextsBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final ImageView badgeImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  protected TitledCard mViewModel;

  protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView badgeImage, TextView titleText, TextView subtitleText,
      TextView descriptionText) {
    // The local field count tells ViewDataBinding how many observed slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

}
