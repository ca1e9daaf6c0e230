/*
 * Abstract binding for a search bar layout that exposes an EditText, two TextViews and an
 * ImageButton, with a FormField as its bindable view model. The inflate overloads create the
 * concrete subclass through ViewDataBinding.inflateInternal using layout id
 * AppResources.ResourceIdTable.o0.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.AppResources;

import form.field.FormField;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final ImageButton clearButton;

    @Bindable
    protected FormField viewModel;

    protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, TextView hintText, TextView resultText, ImageButton clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.hintText = hintText;
        this.resultText = resultText;
        this.clearButton = clearButton;
    }

    /**
     * Abstract, so its behavior comes from the concrete subclass; outside callers cannot set the
     * protected field directly.
     */
    public abstract void setViewModel(FormField viewModel);

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, AppResources.ResourceIdTable.o0, root, attachToRoot, component);
    }
}
