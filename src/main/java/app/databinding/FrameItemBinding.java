/*
 * Holds a row made of a frame container, a divider and two text views, with a SelectableRow as its
 * view model. It also offers inflate helpers that build the binding straight from the frame_item
 * layout. Both inflate overloads end in ViewDataBinding.inflateInternal; the shorter one only
 * supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.Layouts;
import app.ui.scoring.SelectableRow;

public abstract class FrameItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    protected SelectableRow viewModel;

    protected FrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout
        , View dividerView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(@Nullable SelectableRow ViewModel);

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding class for frame_item is this type or a subclass of
        // it; otherwise it throws ClassCastException.
        return (FrameItemBinding) ViewDataBinding.inflateInternal(inflater, Layouts.frame_item, root, attachToRoot, component);
    }
}
