/*
 * Abstract binding for the widget_question_choice layout with no view fields, only a
 * QuestionStyles model slot that a subclass stores and binds through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.button2.QuestionStyles;
import resources.Layouts;

public abstract class InflatableBinding extends ViewDataBinding {
    protected QuestionStyles viewModel;

    public abstract void setViewModel(QuestionStyles questionStyles);

    protected InflatableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static InflatableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overload without a component passes the default DataBindingComponent; both cast the
     * inflated binding to this type.
     */
    public static InflatableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (InflatableBinding) ViewDataBinding.inflateInternal(inflater, Layouts.widget_question_choice, root, attachToRoot, component);
    }
}
