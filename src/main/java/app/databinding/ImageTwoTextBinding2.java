/*
 * Base binding holding an image and two text views for a NoTicketsViewModel; the subclass
 * constructor supplies the views, and each subclass implements setViewModel to push the model into
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tickets.NoTicketsViewModel;

public abstract class ImageTwoTextBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected NoTicketsViewModel viewModel;

    protected ImageTwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable NoTicketsViewModel noTicketsViewModel);
}
