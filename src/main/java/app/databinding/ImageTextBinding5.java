/*
 * Abstract binding base holding six views of a layout (a main image, a badge image and four text
 * views) plus a PlayerHeaderView model field. A subclass passes the views through the constructor
 * and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.buttonlist.PlayerHeaderView;

public abstract class ImageTextBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Available to subclasses; nothing here assigns it.
     */
    protected PlayerHeaderView mViewModel;

    /**
     * Views arrive in the order image, title, subtitle, date, badge, footer, which differs from
     * the field order.
     */
    protected ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView titleView, TextView subtitleView, TextView dateView, ImageView badgeImage, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.badgeImage = badgeImage;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable PlayerHeaderView PlayerHeaderView);
}
