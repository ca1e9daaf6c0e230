/*
 * Declares a binding that holds one Spinner and a TabsView view model field; subclasses store the
 * model and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import tabs.TabsView;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    protected SpinnerFormBinding(Object bindingComponent, View root, int localFieldCount
            , Spinner spinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }
    public final Spinner spinner;
    protected TabsView viewModel;
    public abstract void setViewModel(TabsView viewModel);
}
