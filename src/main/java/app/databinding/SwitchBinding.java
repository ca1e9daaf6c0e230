/*
 * Abstract base binding for a layout with one Switch view; it holds a Boolean checked state, which
 * may be null, and a SwitchableItem, each set through an abstract setter that subclasses
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import app.deeplink2.SwitchableItem;

public abstract class SwitchBinding extends ViewDataBinding {
  public final Switch switchView;
  protected Boolean mChecked;

  protected SwitchableItem mItem;

  protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setItem(SwitchableItem item);
}
