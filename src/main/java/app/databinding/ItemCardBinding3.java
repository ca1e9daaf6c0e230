/*
 * Holds references to a game item card's icon and badge images and its title, subtitle, value and
 * footer texts, plus a protected GameItem model field. It declares no model setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import game.card.GameItem;

public abstract class ItemCardBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    /**
     * Never assigned in this class.
     */
    protected GameItem mModel;

    /**
     * Each view is stored exactly as passed; localFieldCount goes to ViewDataBinding as the number
     * of observation slots.
     */
    protected ItemCardBinding3(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView, TextView valueView, ImageView badgeView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }
}
