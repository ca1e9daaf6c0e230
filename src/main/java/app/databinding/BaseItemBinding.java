/*
 * Abstract binding base that passes its component, root and observed-field count to
 * ViewDataBinding and holds a LabeledIndicator model for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.list.section.LabeledIndicator;

public abstract class BaseItemBinding extends ViewDataBinding {

    protected LabeledIndicator mModel;
    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
