/*
 * Abstract data binding base for a panel with name, description and value text views and a
 * divider, bound to a ConfirmDialogView. Its static factories inflate the panel layout and cast
 * the binding that the data binding library creates for it. How setState updates the views is left
 * to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.detail.ConfirmDialogView;
import app.resources.ResourceIdTable;

public abstract class PanelBinding extends ViewDataBinding {

    @Bindable
    protected ConfirmDialogView mViewModel;
    @NonNull
    public final TextView  nameView;
    @NonNull
    public final TextView  descriptionView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView  valueView;

    protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView  nameView
        , TextView  descriptionView
        , View dividerView
        , TextView  valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView= nameView;
        this.descriptionView= descriptionView;
        this.dividerView = dividerView;
        this.valueView= valueView;
    }

    public abstract void setState(@Nullable ConfirmDialogView state);

    @Nullable
    public ConfirmDialogView getViewModel() {
        // Returns whatever mViewModel currently holds, or null when nothing is stored.
        return mViewModel;
    }


    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        return PanelBinding.inflateWithComponent(inflater
            , DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static PanelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself. The cast throws if the layout's binding is not a PanelBinding.
        return (PanelBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdTable.panel, null, false, bindingComponent);
    }

}
