/*
 * Abstract base for a binding that shows a TextModel in one TextView. It holds the view and the
 * current item, and each subclass implements setItem to store the item and update titleView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  protected TextModel item;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable TextModel Item);
}
