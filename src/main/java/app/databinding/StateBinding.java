/*
 * Abstract data-binding base with no child views of its own, holding only a protected TabsView
 * state for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tabs.TabsView;

public abstract class StateBinding extends ViewDataBinding {
    protected TabsView mViewState;

    protected StateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
