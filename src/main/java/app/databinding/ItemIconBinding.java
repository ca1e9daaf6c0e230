/*
 * Holds an icon view and a title view for one item and declares an abstract setter that takes a
 * nullable ClubViewState. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores the two views once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.club.ClubViewState;

public abstract class ItemIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    protected ClubViewState viewModel;

    protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable ClubViewState ViewModel);
}
