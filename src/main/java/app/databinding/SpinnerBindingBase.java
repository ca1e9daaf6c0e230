package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.tabs.ToggleViewModel;

/**
 * Base for a single-spinner layout; subclasses bind a ToggleViewModel through setViewModel.
 */
public abstract class SpinnerBindingBase extends ViewDataBinding {
    public final Spinner spinner;
    protected ToggleViewModel viewModel;

    public abstract void setViewModel(ToggleViewModel viewModel);

    protected SpinnerBindingBase(Object bindingComponent, View root, int localFieldCount, Spinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }
}
