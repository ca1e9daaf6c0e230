/*
 * Abstract base for the page_header layout's binding. It holds the title text view, the icon image
 * view and a protected PredictorItemProperties slot, and it leaves setViewModel to a subclass. The
 * static factories inflate that layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import feed.predictor.PredictorItemProperties;
import app.resources.ResourceIdTable;

public abstract class PageHeaderBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    protected PredictorItemProperties viewModel;

    protected PageHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public static PageHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageHeaderBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout is bound to a subclass of this type; otherwise it throws
        // ClassCastException.
        return (PageHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdTable.page_header, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(PredictorItemProperties predictorItemProperties);
}
