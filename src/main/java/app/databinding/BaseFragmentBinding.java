/*
 * Abstract binding base that holds a bindable PlayerStatsSummary view model for subclasses and
 * passes its construction arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.stats.PlayerStatsSummary;

public abstract class BaseFragmentBinding extends ViewDataBinding {
  @Bindable
  protected PlayerStatsSummary viewModel;

  protected BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
