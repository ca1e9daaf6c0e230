/*
 * Abstract data-binding base that keeps the included loading-button binding, passed once through
 * the constructor, and a protected Challenge state field for subclasses to assign.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.challenges.Challenge;

public abstract class ActionBinding extends ViewDataBinding {
    protected Challenge mState;
    public final app.databinding.LoadingButtonLayoutBinding actions;

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.LoadingButtonLayoutBinding actions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
    }
}
