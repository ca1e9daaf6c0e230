/*
 * Abstract binding for a header card: it exposes an icon, three text views and a status view that
 * is itself an included ListModelBinding, and holds a Settings view model for the concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pb.Settings;

public abstract class HeaderCardBinding extends ViewDataBinding {

    /**
     * An included layout's binding rather than a plain view, so its own views are reached through
     * it.
     */
    public final ListModelBinding statusView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    protected Settings viewModel;

    protected HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ListModelBinding statusView, ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
