/*
 * Keeps a view reference and a model slot only; any logic that moves mTitleModel onto titleLabel
 * belongs to a subclass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import action.Action;
import app.model.TitleItem;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.resources.ResourceIdGroupTwo;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout that TitleBindingImpl binds; the subclass sets the bound model.
 */
public abstract class TitleBindingBase extends ViewDataBinding {
    public final android.widget.TextView titleLabel;
    /**
     * Null until a subclass stores a model; this class never reads or writes it.
     */
    protected TitleItem mTitleModel;

    protected TitleBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleLabel = titleLabel;
    }
}
