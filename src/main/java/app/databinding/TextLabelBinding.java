package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import app.model.state.TextModel;

/**
 * Holds the views of the layout that TextBinding2 binds; the subclass sets the bound model.
 */
public abstract class TextLabelBinding extends ViewDataBinding {
    protected TextModel model;

    protected TextLabelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
