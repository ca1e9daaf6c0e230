/*
 * Abstract data-binding base for the title_item layout: a single TextView paired with a TextModel
 * item that a concrete subclass stores through setItem. The static inflate methods create it from
 * ResourceIdTable.title_item via ViewDataBinding.inflateInternal, and the three-argument form
 * fills in the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;
import app.resources.ResourceIdTable;

public abstract class TitleBinding3 extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Null until a subclass assigns it from setItem.
     */
    protected TextModel mItem;

    protected TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setItem(TextModel item);

    public static TitleBinding3 inflate(LayoutInflater inflater,
                                        ViewGroup root,
                                        boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBinding3 inflate(LayoutInflater inflater,
                                        ViewGroup root,
                                        boolean attachToRoot,
                                        Object component) {
        // With attachToRoot false, root only provides layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<TitleBinding3>inflateInternal(
                inflater, ResourceIdTable.title_item, root, attachToRoot, component);
    }
}
