package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

/**
 * Binding class to display the [TextModel]
 * @see TextModel
 */
public abstract class CardBinding2 extends ViewDataBinding {
  /**
   * The viewModel to display
   * @see TextModel
   */
  protected TextModel mViewModel;

  /**
   * No views are held here. Subclasses must implement setViewModel, which accepts null.
   */
  protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable TextModel viewModel);
}
