/*
 * Abstract ViewDataBinding base that holds a nullable TextModel for subclasses and forwards
 * construction, including the local field count, to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    @Nullable
    protected TextModel viewModel;

    protected ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
