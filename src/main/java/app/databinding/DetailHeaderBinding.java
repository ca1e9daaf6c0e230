/*
 * Abstract holder for a header card's views: title, subtitle and footer texts, an icon, a loading
 * button and a linear container. Its bound data is a promo card, which subclasses apply through
 * setDetail.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.PromoCard;
import com.dordetro.app.common.view.LoadingButton;

public abstract class DetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LoadingButton button;
    @NonNull
    public final TextView subtitle;
    /**
     * The constructor does not assign this field, so it stays null until a subclass sets it.
     */
    protected PromoCard mData;
    @NonNull
    public final LinearLayout container;

    /**
     * Only stores the views passed in. The argument order differs from the field order, and footer
     * comes last.
     */
    protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView title, ImageView icon, LoadingButton button, TextView subtitle,
                                  LinearLayout container, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.button = button;
        this.subtitle = subtitle;
        this.container = container;
        this.footer = footer;
    }

    public abstract void setDetail(@Nullable PromoCard detail);
}
