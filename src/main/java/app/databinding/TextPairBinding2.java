/*
 * Abstract binding exposing a title and a subtitle TextView, with a LabeledViewModel field that
 * subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.deeplink2.LabeledViewModel;

public abstract class TextPairBinding2 extends ViewDataBinding {
  public final TextView subtitleText;

  public final TextView titleText;

  protected LabeledViewModel viewModel;

  /**
   * Argument order: subtitleText comes before titleText.
   */
  protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(LabeledViewModel viewModel);
}
