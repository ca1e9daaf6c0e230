/*
 * Base type for the simple_header layout. It exposes no views, only the SkipScreenModel field that
 * the concrete subclass fills in setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.SkipScreenModel;
import resources.Layout;

public abstract class SimpleHeaderBinding extends ViewDataBinding {

    protected SkipScreenModel mViewModel;

    protected SimpleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static SimpleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates simple_header through the given binding component. The three-argument overload
        // passes the default component.
        return (SimpleHeaderBinding)ViewDataBinding.inflateInternal(inflater, Layout.simple_header, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(SkipScreenModel ViewModel);
}
