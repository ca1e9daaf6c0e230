/*
 * Abstract binding base for a card layout. The constructor stores ten views that the caller has
 * already resolved as final public fields, among them a loading action button, a ConstraintLayout,
 * a Barrier and several text and image views. mViewModel holds the bound MatchCard. No setter or
 * binding logic is declared here, so a concrete subclass has to supply both.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

import app.model.MatchCard;

public abstract class ActionCardBinding extends ViewDataBinding {
    public final TextView titleView;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final ConstraintLayout contentLayout;

    public final ImageView statusIcon;

    public final TextView subtitleView;

    public final LoadingButton actionButton;

    public final TextView captionView;

    public final Barrier actionBarrier;

    public final TextView footerView;

    protected MatchCard mViewModel;

    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleView, ImageView startIcon, ImageView endIcon, ConstraintLayout contentLayout,
                                ImageView statusIcon, TextView subtitleView, LoadingButton actionButton, TextView captionView,
                                Barrier actionBarrier, TextView footerView) {
        // _localFieldCount sets how many objects the base class can observe at once. Nothing is
        // bound yet when the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.contentLayout = contentLayout;
        this.statusIcon = statusIcon;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.captionView = captionView;
        this.actionBarrier = actionBarrier;
        this.footerView = footerView;
    }
}
