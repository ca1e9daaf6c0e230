/*
 * Abstract data binding base that holds one title TextView and a TabModel field for subclasses; it
 * only stores the view and declares no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.recycler.TabModel;

public abstract class TitleBinding6 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    protected TabModel viewModel;
    protected TitleBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
