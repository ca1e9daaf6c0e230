/*
 * Abstract base binding that holds a Challenge variable for subclasses, with a constructor that
 * only forwards the observable slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.challenges.Challenge;

public abstract class FieldBinding extends ViewDataBinding {
    protected Challenge mField;

    protected FieldBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
