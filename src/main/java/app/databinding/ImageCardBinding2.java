/*
 * Abstract data-binding base for an image card that keeps references to two ImageViews, the card's
 * ConstraintLayout and a FrameLayout container, plus the ModeItem that a concrete subclass
 * receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.modeswitch.ModeItem;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    public final ImageView logoView;
    public final ConstraintLayout cardLayout;
    public final ImageView iconView;
    public final FrameLayout container;

    /**
     * Null until a subclass assigns it; being protected, only subclasses and this package can
     * write it.
     */
    protected ModeItem mViewModel;

    protected ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView logoView, ConstraintLayout cardLayout, ImageView iconView,
                                FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.cardLayout = cardLayout;
        this.iconView = iconView;
        this.container = container;
    }

    public abstract void setViewModel(ModeItem viewModel);
}
