/*
 * Abstract binding for the player controls layout. It holds the views the layout exposes,
 * including a nested GameCardContentBinding, plus a GameFeedCard model, and leaves the binding of
 * that model to a subclass through setViewModel. The inflate overloads build the layout through
 * the data binding library; the shorter overload uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.game.GameFeedCard;
import app.resources.ResourceIdTable;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final GameCardContentBinding includedBar;

    public final ConstraintLayout container2;

    public final View divider;

    public final View headerView;

    public final TextView titleView;

    public final TextView subtitleView;

    protected GameFeedCard viewModel;

    /**
     * Stores each view reference once; the fields are public and final, so callers reach the views
     * without any lookup.
     */
    protected PlayerControlsBinding(Object bindingComponent, View root, int localFieldCount,
        GameCardContentBinding includedBar, ConstraintLayout container2, View divider,
        View headerView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.includedBar = includedBar;
        this.container2 = container2;
        this.divider = divider;
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates using the component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal inflates the player controls layout and returns its binding;
        // attachToRoot decides whether the result is added to root.
        return ViewDataBinding.<PlayerControlsBinding>inflateInternal(inflater, ResourceIdTable.player_controls, root, attachToRoot, component);
    }

    public abstract void setViewModel(GameFeedCard viewModel);
}
