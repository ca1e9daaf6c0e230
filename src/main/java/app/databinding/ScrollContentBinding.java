/*
 * Abstract binding for a layout with a scroll view, three text views and two plain views, plus a
 * bindable SimpleDialogView. Subclasses implement setViewModel, while getViewModel and the inflate
 * helpers are shared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.detail.SimpleDialogView;
import app.resources.AppResources;

public abstract class ScrollContentBinding extends ViewDataBinding {
    public final View dividerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView footerView;

    public final View separatorView;

    @Bindable
    protected SimpleDialogView mViewModel;

    protected ScrollContentBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, TextView titleView, TextView subtitleView, ScrollView scrollView, TextView footerView, View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.footerView = footerView;
        this.separatorView = separatorView;
    }

    public abstract void setViewModel(@Nullable SimpleDialogView viewModel);

    /**
     * Returns the mViewModel field, which stays null unless a subclass assigns it.
     */
    @Nullable
    public SimpleDialogView getViewModel() {
        return mViewModel;
    }

    /**
     * Falls back to the default binding component.
     */
    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot set to false. The returned root view is therefore
     * detached, and the caller has to add it to a container.
     */
    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ScrollContentBinding>inflateInternal(inflater,
                AppResources.ResourceIdTable.P4, null, false, component);
    }
}
