/*
 * Abstract data binding base for a layout with one TextView and a TextModel; its two inflate
 * methods build the concrete binding for the LayoutIds.ITEM_TITLE layout through
 * ViewDataBinding.inflateInternal.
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

// Binding class for the subtitle text on this layout; holds the bound TextView reference.
public abstract class ItemTitleBinding extends ViewDataBinding {

    public final TextView subtitleText;

    protected TextModel viewModel;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
    }

    // Abstract data binding setter; implemented by the generated binding.
    public abstract void setViewModel(TextModel textModel);

    /**
     * Passes the default binding component from DataBindingUtil, so it behaves like the
     * four-argument overload called with that component.
     */
    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root; the cast assumes the binding
     * created for this layout extends this class.
     */
    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_TITLE, root, attachToRoot, component);
    }
}
