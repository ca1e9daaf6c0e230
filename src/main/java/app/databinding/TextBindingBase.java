/*
 * Holds one label view and the TextModel a subclass binds. The static inflate methods build the
 * text layout into a binding typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;
import app.resources.LayoutIds;

public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView labelView;
    protected TextModel viewModel;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setViewModel(TextModel viewModel);

    public static TextBindingBase inflate(LayoutInflater inflate, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's app-wide default component, which is null when none has
        // been set.
        return inflate(inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextBindingBase inflate(LayoutInflater inflate, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root. The cast requires the
        // binding for the text layout to extend this class.
        return (TextBindingBase) ViewDataBinding.inflateInternal(inflate, LayoutIds.text, root, attachToRoot, component);
    }
}
