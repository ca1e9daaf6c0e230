/*
 * Base binding holding only a bindable ChoiceQuestion model; it declares no views and no setter,
 * so subclasses supply both.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ChoiceQuestion;

public abstract class SingleFieldBinding4 extends ViewDataBinding {

    @Bindable
    protected ChoiceQuestion viewModel;

    protected SingleFieldBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
