/*
 * Abstract binding for the toolbar_layout layout, holding an included LoginFormBinding and a
 * MenuViewModel variable whose setter subclasses implement. Both inflate overloads end in
 * ViewDataBinding.inflateInternal; the first supplies DataBindingUtil's default component and the
 * second passes the caller's component through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.form.MenuViewModel;
import app.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final LoginFormBinding mToolbar;
  protected MenuViewModel mModel;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginFormBinding Toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mToolbar = Toolbar;
  }

  public abstract void setModel(MenuViewModel model);

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers without their own component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.toolbar_layout and returns the binding that the data
    // binding library creates for it, typed as ToolbarLayoutBinding.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }
}
