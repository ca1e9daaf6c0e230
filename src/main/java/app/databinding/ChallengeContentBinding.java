/*
 * Holds typed references to the views of a challenge layout, two Lottie animation views, a frame,
 * an image, a list, a custom scroll view and a title, plus a slot for the ChoiceQuestionItem it
 * shows. Concrete subclasses supply the views through the constructor and implement setData to
 * push the item into them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingNestedScrollView;

import app.model.ChoiceQuestionItem;

public abstract class ChallengeContentBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TouchThroughPaddingNestedScrollView scrollView;
    public final TextView titleText;
    /**
     * Left for subclasses to hold the item passed to setData; nothing in this class writes it.
     */
    protected ChoiceQuestionItem mData;

    /**
     * The views arrive in a different order from the field declarations, so a caller must follow
     * this parameter order, not the field order.
     */
    protected ChallengeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RecyclerView recyclerView, ConstraintLayout rootLayout, LottieAnimationView animationView, TouchThroughPaddingNestedScrollView scrollView, LottieAnimationView loadingAnimation, FrameLayout frameLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.loadingAnimation = loadingAnimation;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
    }

    public abstract void setData(ChoiceQuestionItem choiceQuestionItem);
}
