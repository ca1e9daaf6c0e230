/*
 * Abstract data-binding base for the item_holder layout that exposes no view fields and only
 * carries an IconPositionViewModel set through the subclass's setViewModel. The static inflate
 * methods create it through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;
import app.scoreboard2.IconPositionViewModel;

public abstract class ItemHolderBinding extends ViewDataBinding {

    protected IconPositionViewModel mViewModel;

    /**
     * No view references are passed in, so callers can reach the layout's views only through
     * getRoot().
     */
    protected ItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(IconPositionViewModel viewModel);

    public static ItemHolderBinding inflate(LayoutInflater inflater,
                                            ViewGroup root,
                                            boolean attachToRoot) {
        // Same as the four-argument form with the default DataBindingComponent filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHolderBinding inflate(LayoutInflater inflater,
                                            ViewGroup root,
                                            boolean attachToRoot,
                                            Object component) {
        return ViewDataBinding.<ItemHolderBinding>inflateInternal(
                inflater, ResourceIdTable.item_holder, root, attachToRoot, component);
    }
}
