/*
 * Base binding for a row with one titleText label and a LabeledViewModel. The constructor only
 * stores the view and passes the component, root and local field count up, while subclasses
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.deeplink2.LabeledViewModel;

abstract public class PlayerAttributesItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView titleText;

  protected LabeledViewModel mViewModel;

    protected PlayerAttributesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
            this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable LabeledViewModel ViewModel);

}
