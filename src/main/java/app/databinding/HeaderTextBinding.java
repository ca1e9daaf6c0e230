/*
 * Base type for a layout with a logo and three text lines, all exposed as public final views, plus
 * the PlayerViewModel the concrete binding holds. setViewModel is left to the subclass, which
 * decides how the model reaches those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.recycler.PlayerViewModel;

public abstract class HeaderTextBinding extends ViewDataBinding {

    public final ImageView logo;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    protected PlayerViewModel mViewModel;

    protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
    public abstract void setViewModel(PlayerViewModel ViewModel);
}
