/*
 * Abstract binding with no view fields that keeps a HomeView model slot, which subclasses set and
 * bind through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home2.HomeView;

public abstract class SingleFieldBinding3 extends ViewDataBinding {
    protected HomeView viewModel;

    public abstract void setViewModel(HomeView homeView);

    protected SingleFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
