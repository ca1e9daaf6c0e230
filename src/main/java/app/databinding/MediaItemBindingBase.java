/*
 * Abstract base of a data binding that keeps the layout's title TextView and a protected
 * MediaItemViewModel slot for a subclass to fill. Unlike the sibling bases, it declares no setter
 * for that slot.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import action.Action;
import app.button.ImageSource;
import media.MediaItemViewModel;
import res.Dimens;
import app.model.state.TextModel;
import app.binding.BindingAdapters;
import app.ui.binding.ViewBindingAdapters;

/**
 * Holds the views of the layout that MediaItemBinding binds; the subclass sets the bound model.
 */
public abstract class MediaItemBindingBase extends ViewDataBinding {
    public final TextView titleView;
    protected MediaItemViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
     * register.
     */
    protected MediaItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
