/*
 * Abstract binding for a layout with a LinearLayout container and one text view, driven by a
 * Goalies model. The constructor only stores the two views; subclasses implement setViewModel to
 * supply the model kept in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.roster2.Goalies;

public abstract class ListBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView textView;

    @Bindable
    protected Goalies mViewModel;

    protected ListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable Goalies viewModel);
}
