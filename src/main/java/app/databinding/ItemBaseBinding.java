/*
 * Base binding with no view references of its own. It keeps an ErrorState2 in mItem and leaves
 * setItem to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;

public abstract class ItemBaseBinding extends ViewDataBinding {

    protected ErrorState2 mItem;

    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ErrorState2 errorState);
}
