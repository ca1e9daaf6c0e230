/*
 * Base binding for a layout with an icon and a label, holding a bindable Team that subclasses bind
 * through setViewModel. The static inflate methods build it from the thumbnail layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.AppResources;
import app.roster2.Team;

public abstract class ThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    // variables
    @Bindable
    protected Team viewModel;

    /**
     * The views come already located, and this only stores them in the order icon, then label.
     */
    protected ThumbnailBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView iconImage
        , @NonNull TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    public abstract void setViewModel(@Nullable Team viewModel);
    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot ) {
        // Uses the default binding component from DataBindingUtil; call inflateWithComponent to
        // supply a different one.
        return ThumbnailBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThumbnailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the thumbnail layout under the given parent with the given attach flag, and
        // returns the binding tied to the inflated root.
        return ViewDataBinding.<ThumbnailBinding>inflateInternal(inflater, AppResources.ResourceIdTable.thumbnail, root, attachToRoot, component);
    }
}
