/*
 * Declares the binding for the game card content layout. It exposes nine views, three of them
 * nested bindings and one a Lottie animation, plus a GameListItem variable that concrete
 * subclasses receive through setContent. GameCardBinding2 includes this layout and passes its
 * gameCard item to setContent whenever that item or the card changes, and on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.game.model.GameListItem;

public abstract class GameCardContentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout cardLayout;
  @NonNull
  public final View dividerView;
  // variables
  protected GameListItem contentModel;
  @NonNull
  public final ItemBaseBinding logoView;
  @NonNull
  public final View bottomDividerView;
  @NonNull
  public final ItemBinding2 headerView;
  @NonNull
  public final LottieAnimationView animationView;
  @NonNull
  public final ItemBinding2 infoView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;

  /**
   * Views are passed in a different order from their declaration: headerView, logoView, infoView,
   * animationView first. Subclasses must follow this parameter order, and the several View and
   * TextView parameters would still compile if swapped.
   */
  protected GameCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBinding2 headerView, ItemBaseBinding logoView, ItemBinding2 infoView,
      LottieAnimationView animationView, ConstraintLayout cardLayout, View dividerView,
      TextView titleView, View bottomDividerView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.logoView = logoView;
    this.infoView = infoView;
    this.animationView = animationView;
    this.cardLayout = cardLayout;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.bottomDividerView = bottomDividerView;
    this.subtitleView = subtitleView;
  }

  /**
   * GameCardBinding2 calls this with null when its card or the card's gameCard is null.
   */
  public abstract void setContent(@Nullable GameListItem item);
}
