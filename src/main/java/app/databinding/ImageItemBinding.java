/*
 * Abstract data-binding base for a single-icon item that exposes one ImageView and a
 * ButtonViewModel item, which a concrete subclass receives through setItem. The static inflate
 * methods build an instance from the image_item layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;
import app.resources.ResourceIdTable;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final ImageView icon;

    /**
     * Null until a subclass assigns it from setItem.
     */
    protected ButtonViewModel mItem;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setItem(ButtonViewModel item);

    public static ImageItemBinding inflate(LayoutInflater inflater,
                                           ViewGroup root,
                                           boolean attachToRoot) {
        // Same as the four-argument form but with the default DataBindingComponent, so callers
        // need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageItemBinding inflate(LayoutInflater inflater,
                                           ViewGroup root,
                                           boolean attachToRoot,
                                           Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout params and the
        // view is not added. This is the form a RecyclerView adapter needs, because the
        // RecyclerView attaches holder views itself.
        return ViewDataBinding.<ImageItemBinding>inflateInternal(
                inflater, ResourceIdTable.image_item, root, attachToRoot, component);
    }
}
