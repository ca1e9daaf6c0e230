/*
 * Holds typed references to the views of a panel layout and declares the setter through which an
 * EventViewModel is supplied, leaving the binding logic to a concrete subclass. The constructor
 * passes the binding component, root view and local field count to ViewDataBinding, then stores
 * each view reference once. Because the fields are final, they stay fixed for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import event.EventViewModel;

public abstract class ContentPanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView actionView;
    /**
     * A nested binding for an included layout, not a bare view, so the header's own views are
     * reached through this object; footerView below works the same way.
     */
    @NonNull
    public final DetailsBinding headerView;
    @NonNull
    public final Space spacerView;
    @NonNull
    public final AvatarBinding footerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    /**
     * Starts as null; it is protected so the subclass that implements setViewModel can store and
     * read it.
     */
    protected EventViewModel viewModel;

    protected ContentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageView
        , TextView titleView
        , ImageView closeView
        , ImageView actionView
        , DetailsBinding headerView
        , Space spacerView
        , AvatarBinding footerView
        , NestedScrollView scrollView
        , ConstraintLayout contentLayout
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.closeView = closeView;
        this.actionView = actionView;
        this.headerView = headerView;
        this.spacerView = spacerView;
        this.footerView = footerView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }
    /**
     * Abstract: the implementing subclass decides how the view model reaches the views, and the
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable EventViewModel ViewModel);
}
