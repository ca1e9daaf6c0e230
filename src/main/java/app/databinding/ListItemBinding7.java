/*
 * Abstract data-binding base with an icon ImageView and a title TextView, whose model is an
 * ErrorState2 that concrete subclasses keep in viewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;

public abstract class ListItemBinding7 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    protected ErrorState2 viewModel;

    public abstract void setViewModel(ErrorState2 errorState);

    protected ListItemBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView2, TextView titleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView2;
        this.titleView = titleView2;
    }
}
