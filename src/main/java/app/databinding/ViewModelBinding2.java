/*
 * Abstract binding with no view fields, holding only a bindable QuestionScreen model for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.button2.QuestionScreen;

public abstract class ViewModelBinding2 extends ViewDataBinding {

    @Bindable
    protected QuestionScreen mViewModel;

    protected ViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
