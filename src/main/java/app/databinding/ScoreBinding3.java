/*
 * Declares a binding for a layout with four text views and a PlayerScreenModel. The views are
 * fixed once in the constructor, and storing the model is left to the concrete class that
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.card.PlayerScreenModel;

public abstract class ScoreBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView mFirstText;

  @NonNull
  public final TextView mSecondText;

  @NonNull
  public final TextView mThirdText;

  @NonNull
  public final TextView mFourthText;

  @Bindable
  protected PlayerScreenModel mViewModel;

  /**
   * Each text view is stored in a final public field, so callers can reach the views directly
   * without a lookup.
   */
  protected ScoreBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mFirstText, TextView mSecondText, TextView mThirdText, TextView mFourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFirstText = mFirstText;
    this.mSecondText = mSecondText;
    this.mThirdText = mThirdText;
    this.mFourthText = mFourthText;
  }

  public abstract void setViewModel(@Nullable PlayerScreenModel ViewModel);

}
