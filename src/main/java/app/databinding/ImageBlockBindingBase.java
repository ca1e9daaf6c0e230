package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.article.ContentItem;

/**
 * No setViewModel is declared here; subclasses assign viewModel themselves.
 */
public abstract class ImageBlockBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView valueView;
    public final ImageView iconView;
    protected ContentItem viewModel;

    /**
     * Order: title, date, value, divider, icon; the divider is a plain View.
     */
    protected ImageBlockBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView dateView, TextView valueView, View dividerView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.dateView = dateView;
        this.valueView = valueView;
        this.dividerView = dividerView;
        this.iconView = iconView;
    }
}
