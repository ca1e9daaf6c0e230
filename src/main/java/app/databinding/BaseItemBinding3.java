package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.indicator.ProgressItemViewModel;

/**
 * Base binding class to display the [ProgressItemViewModel]
 * @see ProgressItemViewModel
 */
public abstract class BaseItemBinding3 extends ViewDataBinding {
  /**
   * The viewModel to display
   * @see ProgressItemViewModel
   */
  protected ProgressItemViewModel mViewModel;

  /**
   * Holds no views and declares no setViewModel. Subclasses own both the views and how mViewModel
   * is set.
   */
  protected BaseItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
