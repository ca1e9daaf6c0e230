/*
 * Declares the abstract binding for an animated header. It keeps final references to a logo image,
 * two spacers, an included stat-item binding, a Lottie animation view, a main image and a close
 * image, plus a CardViewState model that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.model.CardViewState;

public abstract class AnimatedHeaderBinding extends ViewDataBinding {

    public final ImageView logoView;

    public final Space topSpacer;

    public final Space bottomSpacer;

    public final ItemStatBinding overlayView;

    public final LottieAnimationView animationView;

    public final ImageView imageView;

    public final ImageView closeView;

    protected CardViewState mViewModel;

    protected AnimatedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logoView, Space topSpacer, Space bottomSpacer,
        ItemStatBinding overlayView,
        LottieAnimationView animationView, ImageView imageView,
        ImageView closeView) {
        // The binding component, root view and count of observed local fields go to
        // ViewDataBinding before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.overlayView = overlayView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.closeView = closeView;
    }

    public abstract void setViewModel(CardViewState ViewModel);

}
