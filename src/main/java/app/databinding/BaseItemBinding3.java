package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;

/**
 * Base binding class to display the [ButtonViewModel]
 * @see ButtonViewModel
 */
public abstract class BaseItemBinding3 extends ViewDataBinding {
  /**
   * The viewModel to display
   * @see ButtonViewModel
   */
  protected ButtonViewModel mViewModel;

  /**
   * Holds no views and declares no setViewModel. Subclasses own both the views and how mViewModel
   * is set.
   */
  protected BaseItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
