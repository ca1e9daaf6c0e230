/*
 * Abstract base for a data binding that gives callers direct references to a card header's views:
 * four image views, three text views plus a title, and a nested footer binding. The constructor
 * only stores the views it is handed and passes the binding setup to ViewDataBinding. Finding the
 * views in a layout and binding data to them is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.ClubCard;

public abstract class CardHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView actionView;
    @NonNull
    public final SingleTextBinding footerBinding;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView timeView;



    protected ClubCard presenter;

    protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView avatarView
        , TextView titleView
        , ImageView badgeView
        , ImageView actionView
        , SingleTextBinding footerBinding
        , TextView subtitleView
        , TextView detailView
        , TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.actionView = actionView;
        this.footerBinding = footerBinding;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.timeView = timeView;
    }
}
