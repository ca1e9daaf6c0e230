/*
 * Abstract holder for a row with an icon, an avatar image and a text label, bound to a nullable
 * header view model that subclasses apply through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tickets.HeaderViewModel;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView avatar;
    /**
     * The constructor leaves this field unset, so it is null until setItem is implemented to store
     * it.
     */
    @Nullable
    protected HeaderViewModel mItem;

    /**
     * Stores the three views as passed: icon, then avatar, then label.
     */
    protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView icon, ImageView avatar, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.label = label;
    }

    public abstract void setItem(@Nullable HeaderViewModel item);
}
