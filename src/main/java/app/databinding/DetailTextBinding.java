/*
 * Declares a binding for a layout that pairs a label text view with a value text view and holds a
 * PlayerLabeledValue model. Both views are fixed at construction and never reassigned, and storing
 * the model is left to whichever concrete class implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.buttonlist.PlayerLabeledValue;

public abstract class DetailTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView mLabel;

  @NonNull
  public final TextView mValue;

  @Bindable
  protected PlayerLabeledValue mViewModel;

  protected DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mLabel, TextView mValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLabel = mLabel;
    this.mValue = mValue;
  }

  public abstract void setViewModel(@Nullable PlayerLabeledValue ViewModel);

}
