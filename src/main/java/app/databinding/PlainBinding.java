/*
 * Base binding with no view references and a PointsItem field that is not assigned here; it only
 * forwards the binding component, root view and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.challenge.PointsItem;

public abstract class PlainBinding extends ViewDataBinding {
    protected PointsItem mData;

    protected PlainBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

}
