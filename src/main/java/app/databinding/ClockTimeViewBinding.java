package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.button.HeaderItem;

/**
 * Binding of the clock_time layout: one label that shows a HeaderItem. The layout's binding
 * implements setModel and keeps the value in model.
 */
public abstract class ClockTimeViewBinding extends ViewDataBinding {

    protected HeaderItem model;

    protected ClockTimeViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(HeaderItem model);
}
