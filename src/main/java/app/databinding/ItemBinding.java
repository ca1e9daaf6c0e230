package app.databinding;

import app.ui.binding.ViewBindings2;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout that ClockHeaderBindingImpl binds; the subclass sets the bound model.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public final android.widget.TextView title;
    public final ListModelBinding toolbar;
    public final android.widget.ImageView icon;
    public final android.widget.ImageView badge;
    public final android.widget.TextView subtitle;
    protected app.article.Article data;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView title, ListModelBinding toolbar, android.widget.ImageView icon, android.widget.ImageView badge, android.widget.TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.toolbar = toolbar;
        this.icon = icon;
        this.badge = badge;
        this.subtitle = subtitle;
    }

    public abstract void setData(app.article.Article value);
}
