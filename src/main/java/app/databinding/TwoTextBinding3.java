/*
 * Base binding holding a primaryText and a secondaryText label for an IntroItem. The constructor
 * only stores the two views and passes the component, root and local field count to
 * ViewDataBinding. Subclasses implement setViewModel to store the item in mViewModel and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import intro.IntroItem;

abstract public class TwoTextBinding3 extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView primaryText;

  @NonNull
  public final android.widget.TextView secondaryText;

  protected IntroItem mViewModel;

    protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(@Nullable IntroItem ViewModel);

}
