/*
 * Declares the binding for an answer choice layout: an animation view, an icon, a custom answer
 * choice view and a ConstraintLayout. These are bound to a ChoiceDialog variable that a concrete
 * subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaAnswerChoiceView;

import app.button2.ChoiceDialog;

public abstract class SeldeZaAnswerChoiceBinding3 extends ViewDataBinding {

  // views
  @NonNull
  public final GameDetailsSeldeZaAnswerChoiceView answerChoiceView;
  @NonNull
  public final LottieAnimationView animationView;
  @NonNull
  public final ImageView iconView;
  // variables
  protected ChoiceDialog viewModel;
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Views are passed as animation, icon, answer choice view, then root layout, which differs from
   * the declaration order; subclasses must follow this parameter order.
   */
  protected SeldeZaAnswerChoiceBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ImageView iconView,
      GameDetailsSeldeZaAnswerChoiceView answerChoiceView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.iconView = iconView;
    this.answerChoiceView = answerChoiceView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ChoiceDialog item);
}
