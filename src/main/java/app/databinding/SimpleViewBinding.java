/*
 * Abstract binding with no view fields that only keeps an AdsHolder model slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ads.AdsHolder;

public abstract class SimpleViewBinding extends ViewDataBinding {
    protected AdsHolder viewModel;

    protected SimpleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
