/*
 * Base binding with no view fields and a Jumbotron field, plus static factories that inflate
 * R.layout.binding and return the result as this type. The three-argument form uses the default
 * binding component from DataBindingUtil and delegates to the four-argument form, which calls
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed2.Jumbotron;
import app.resources.R;

public abstract class InflatedBinding2 extends ViewDataBinding {
    protected Jumbotron mData;

    protected InflatedBinding2(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    public static InflatedBinding2 inflate(@NonNull LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Passes the application-wide default component, so callers without a custom component get
        // the standard adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InflatedBinding2 inflate(@NonNull LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object DataBindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not an
        // InflatedBinding2; with attachToRoot true, the inflated view is also added to root.
        return (InflatedBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.binding, root, attachToRoot, DataBindingComponent);
    }

}
