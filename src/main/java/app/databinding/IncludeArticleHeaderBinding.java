/*
 * Typed holder for an article header layout: title and subtitle text, an icon, a badge image and
 * an included toolbar binding, plus a slot for the Article shown. Subclasses pass the views in the
 * constructor's order and implement setData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.article.Article;

public abstract class IncludeArticleHeaderBinding extends ViewDataBinding {

    public final ImageView badge;
    public final ImageView icon;
    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final ListModelBinding toolbar;
    public final TextView subtitle;
    public final TextView title;
    protected Article mData;

    protected IncludeArticleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ListModelBinding toolbar, ImageView icon, ImageView badge, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.toolbar = toolbar;
        this.icon = icon;
        this.badge = badge;
        this.subtitle = subtitle;
    }

    public abstract void setData(Article article);
}
