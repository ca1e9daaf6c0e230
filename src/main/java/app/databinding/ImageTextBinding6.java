/*
 * Declares the view fields and inflate helpers for the widget_news_medium layout, with an
 * ArticleItem model slot for a subclass to bind. tierBadge holds a nested layout's binding rather
 * than a view. The two inflate overloads differ only in whether the default DataBindingComponent
 * is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.list.ArticleItem;
import resources.Layouts;

public abstract class ImageTextBinding6 extends ViewDataBinding {
    public final ImageView icon;
    public final ImageView logo;
    public final TextView title;
    public final ListModelBinding tierBadge;
    public final TextView subtitle;
    public final TextView caption;
    protected ArticleItem viewModel;

    /**
     * The parameters come in a different order from the fields, with tierBadge before logo, so
     * callers must pass the views in this order.
     */
    protected ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon2, TextView title2, ListModelBinding tierBadge2, ImageView logo2, TextView subtitle2, TextView caption2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon2;
        this.title = title2;
        this.tierBadge = tierBadge2;
        this.logo = logo2;
        this.subtitle = subtitle2;
        this.caption = caption2;
    }

    public static ImageTextBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTextBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ImageTextBinding6) ViewDataBinding.inflateInternal(inflater, Layouts.widget_news_medium, root, attachToRoot, component);
    }
}
