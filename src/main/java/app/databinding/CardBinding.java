/*
 * Base binding for a layout with a title text, a value text and a ConstraintLayout container. The
 * views are stored as passed, and mItem is protected for the ErrorState2 that a subclass's setItem
 * receives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;

public abstract class CardBinding extends ViewDataBinding {

    protected ErrorState2 mItem;

    public final TextView title;
    public final TextView value;
    public final ConstraintLayout container;

    /**
     * localFieldCount goes straight to ViewDataBinding; the views arrive already found by the
     * caller.
     */
    protected CardBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView value, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.value = value;
        this.container = container;
    }

    public abstract void setItem(ErrorState2 errorState);
}
