/*
 * Declares the binding for a header item with a title and a divider. A concrete subclass receives
 * a TextModel through setItem and can keep it in the protected item field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

public abstract class ItemHeaderBinding3 extends ViewDataBinding {

  // views
  @NonNull
  public final View dividerView;
  // variables
  protected TextModel item;
  @NonNull
  public final TextView titleView;

  protected ItemHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable TextModel item);
}
