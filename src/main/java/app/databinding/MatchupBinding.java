/*
 * Declares a binding for a matchup layout with two included spinner bindings, one per team, a logo
 * image, a score text and a TeamScorePage model; all four view parts are final and set once here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.scoring.TeamScorePage;

public abstract class MatchupBinding extends ViewDataBinding {
  @NonNull
  public final SpinnerBindingBase mTeamA;

  @NonNull
  public final SpinnerBindingBase mTeamB;

  @NonNull
  public final ImageView mLogo;

  @NonNull
  public final TextView mScore;

  @Bindable
  protected TeamScorePage mViewModel;

  /**
   * The local field count goes unchanged to the base class, which sizes its slots for observed
   * values from it.
   */
  protected MatchupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinnerBindingBase mTeamA, SpinnerBindingBase mTeamB, ImageView mLogo, TextView mScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTeamA = mTeamA;
    this.mTeamB = mTeamB;
    this.mLogo = mLogo;
    this.mScore = mScore;
  }

}
