/*
 * Holds the layout's title TextView and a TitleViewModel field for subclasses. It declares no
 * setter, and the constructor only stores the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.title.TitleViewModel;

public abstract class TitleTextBinding2 extends ViewDataBinding {

    protected TitleViewModel viewModel;
    public final TextView titleView;

    protected TitleTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;

    }
}
