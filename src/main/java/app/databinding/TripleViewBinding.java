/*
 * Abstract binding for the cards_screen layout. It exposes a title TextView and two included
 * bindings, one TwoImageBinding and one TwoTextBinding, and takes a CardsScreenModel through
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.CardsScreenModel;
import app.resources.ResourceIdTable;

public abstract class TripleViewBinding extends ViewDataBinding {
  public final TwoImageBinding firstButton;

  public final TwoTextBinding secondButton;

  public final TextView titleText;

  protected CardsScreenModel viewModel;

  protected TripleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoImageBinding firstButton, TwoTextBinding secondButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(CardsScreenModel viewModel);

  public static TripleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the data-binding library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TripleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates cards_screen under root, attaching it only when attachToRoot is true, and returns
    // the binding made for it.
    return ViewDataBinding.inflateInternal(inflater, ResourceIdTable.cards_screen, root, attachToRoot, component);
  }

}
