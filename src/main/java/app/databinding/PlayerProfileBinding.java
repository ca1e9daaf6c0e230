/*
 * Declares the binding for a player profile layout with seventeen views: text fields, images,
 * plain dividers and spacers, and a ConstraintLayout. It holds a GoalEvent field but declares no
 * setter for it, so only subclasses or code in this package can fill it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.GoalEvent;

public abstract class PlayerProfileBinding extends ViewDataBinding {

  /**
   * This field is not final and starts as null until something assigns it.
   */
  protected GoalEvent profileModel;
  // views
  @NonNull
  public final TextView ageView;
  @NonNull
  public final ImageView arrowView;
  @NonNull
  public final View bottomDividerView;
  @NonNull
  public final ImageView badgeView;
  @NonNull
  public final TextView footerView;
  @NonNull
  public final TextView heightView;
  @NonNull
  public final ImageView photoView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView positionView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView weightView;
  @NonNull
  public final TextView numberView;
  @NonNull
  public final TextView teamView;
  @NonNull
  public final View spacerView;
  @NonNull
  public final TextView ratingView;
  @NonNull
  public final TextView statView;
  @NonNull
  public final View dividerView;

  /**
   * The seventeen views follow the root in a different order from the field declarations. Several
   * share the TextView or ImageView type, so a subclass that swaps two of them still compiles but
   * binds the wrong view.
   */
  protected PlayerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageView, TextView numberView, TextView nameView, ImageView photoView,
      TextView heightView, TextView positionView, TextView weightView, TextView teamView,
      TextView statView, TextView ratingView, View spacerView, ImageView badgeView,
      View dividerView, ConstraintLayout rootLayout, View bottomDividerView, ImageView arrowView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageView = ageView;
    this.numberView = numberView;
    this.nameView = nameView;
    this.photoView = photoView;
    this.heightView = heightView;
    this.positionView = positionView;
    this.weightView = weightView;
    this.teamView = teamView;
    this.statView = statView;
    this.ratingView = ratingView;
    this.spacerView = spacerView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.bottomDividerView = bottomDividerView;
    this.arrowView = arrowView;
    this.footerView = footerView;
  }
}
