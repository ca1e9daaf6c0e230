/*
 * Holds the three views of the image card layout and inflates that layout into a binding. Both
 * inflate methods go through inflateWithComponent: the short form supplies the default
 * DataBindingComponent, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;

public abstract class ImageCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View divider;

    /**
     * Stores the views that the concrete subclass found in the inflated layout; the local field
     * count goes straight to ViewDataBinding.
     */
    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.divider = divider;
    }

    @NonNull
    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageCardBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Whether the inflated view is attached to root follows attachToRoot, as with
        // LayoutInflater.
        return (ImageCardBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdTable.image_card, root, attachToRoot, component);
    }

}
