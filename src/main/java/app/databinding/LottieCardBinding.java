/*
 * Base binding for a question card built around a Lottie animation. It keeps the root and card
 * layouts, a title and a counter text, and a frame container. It also keeps six nested bindings
 * for the header, footer, content, stats, button and badge parts, plus a bindable QuestionScreen.
 * Subclasses supply the views through the constructor and implement setViewModel. inflate and
 * inflateWithComponent build an instance from the lottie_card layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.button2.QuestionScreen;
import app.resources.AppResources;

public abstract class LottieCardBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CardBinding buttonBinding;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final RecyclerBinding2 badgeBinding;
    @NonNull
    public final SeldeZaAnswerChoiceBinding3 statsBinding;
    @NonNull
    public final QuestionContentBindingBase contentBinding;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ListItemBinding2 footerBinding;
    @NonNull
    public final SingleTextBinding headerBinding;
    // variables
    @Bindable
    protected QuestionScreen viewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are taken by position in an order unlike the field order; two ConstraintLayouts
     * and two TextViews share a type, so a swap between them compiles but wires the wrong views.
     */
    protected LottieCardBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull LottieAnimationView animationView
        , @NonNull app.databinding.SingleTextBinding headerBinding
        , @NonNull FrameLayout container
        , @NonNull TextView titleText
        , @NonNull app.databinding.ListItemBinding2 footerBinding
        , @NonNull app.databinding.QuestionContentBindingBase contentBinding
        , @NonNull SeldeZaAnswerChoiceBinding3 statsBinding
        , @NonNull app.databinding.CardBinding buttonBinding
        , @NonNull RecyclerBinding2 badgeBinding
        , @NonNull TextView counterText
        , @NonNull ConstraintLayout cardLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.headerBinding = headerBinding;
        this.container = container;
        this.titleText = titleText;
        this.footerBinding = footerBinding;
        this.contentBinding = contentBinding;
        this.statsBinding = statsBinding;
        this.buttonBinding = buttonBinding;
        this.badgeBinding = badgeBinding;
        this.counterText = counterText;
        this.cardLayout = cardLayout;
    }
    public abstract void setViewModel(@Nullable QuestionScreen viewModel);
    @Nullable
    public QuestionScreen getViewModel() {
        return viewModel;
    }
    @NonNull
    public static LottieCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates lottie_card under the given parent with the given attach flag and binding
        // component, and returns the binding tied to the inflated root.
        return ViewDataBinding.<LottieCardBinding>inflateInternal(inflater, AppResources.ResourceIdTable.lottie_card, root, attachToRoot, component);
    }
    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot ) {
        // Uses the default component held by DataBindingUtil; call inflateWithComponent to supply
        // a different one.
        return LottieCardBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
