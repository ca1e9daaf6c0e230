/*
 * Keeps the layout's Spinner as a public final field next to the TabsView model. The constructor
 * forwards the component, root and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import tabs.TabsView;

/**
 * Base for a single-spinner layout; subclasses bind a TabsView through setViewModel.
 */
public abstract class SpinnerBindingBase extends ViewDataBinding {
    public final Spinner spinner;
    protected TabsView viewModel;

    public abstract void setViewModel(TabsView viewModel);

    protected SpinnerBindingBase(Object bindingComponent, View root, int localFieldCount, Spinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }
}
