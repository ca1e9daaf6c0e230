/*
 * Abstract binding whose single view field is a nested QuizFragmentBinding, with a bindable
 * QuizState view model. Both inflate overloads end in ViewDataBinding.inflateInternal with layout
 * id AppResources.ResourceIdTable.O0, and the shorter one supplies DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed2.QuizState;
import app.resources.AppResources;

public abstract class ItemContentBinding2 extends ViewDataBinding {

    @NonNull
    public final QuizFragmentBinding contentView;

    @Bindable
    protected QuizState viewModel;

    protected ItemContentBinding2(Object _bindingComponent, View _root, int _localFieldCount, QuizFragmentBinding contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        // contentView is a child binding object rather than a View, so callers reach the nested
        // layout's views through that binding's own fields.
        this.contentView = contentView;
    }

    @NonNull
    public static ItemContentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.ResourceIdTable.O0, root, attachToRoot, component);
    }
}
