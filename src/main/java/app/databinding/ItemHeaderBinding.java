/*
 * Holds a nested toolbar binding, an icon view and a protected FeedCardView field for a header
 * item. The constructor only forwards the component, root and field count to ViewDataBinding and
 * stores the two references. No view model setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dossier.feed.FeedCardView;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ListModelBinding toolbar;
    @NonNull
    public final ImageView iconView;
    protected FeedCardView viewModel;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListModelBinding toolbar
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.iconView = iconView;
    }
}
