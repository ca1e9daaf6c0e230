/*
 * Holds two text views and a bindable CardsScreenModel; a concrete subclass implements
 * setViewModel, and no inflate helpers are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.card.CardsScreenModel;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  protected CardsScreenModel viewModel;

  /**
   * Both text views come from the subclass and stay fixed in final fields after construction.
   */
  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(@Nullable CardsScreenModel viewModel);
}
