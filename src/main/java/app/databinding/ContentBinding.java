/*
 * Declares the common shape of a binding whose layout takes a LabelPair; subclasses implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.standings2.LabelPair;

public abstract class ContentBinding extends ViewDataBinding {

    protected ContentBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    protected LabelPair viewModel;
    public abstract void setViewModel(LabelPair viewModel);
}
