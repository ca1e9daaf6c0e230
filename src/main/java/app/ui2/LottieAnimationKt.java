/*
 * Shows a Lottie view and plays its animation, then from an end listener hides the view and runs a
 * completion callback.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LottieAnimationKt {
    public static final void playAnimationThen(final LottieAnimationView animationView, final Function0<Unit> onCompletion) {
        Intrinsics.checkNotNullParameter(animationView, "<this>");
        Intrinsics.checkNotNullParameter(onCompletion, "onCompletion");
        animationView.setVisibility(View.VISIBLE);
        AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                animationView.setVisibility(View.GONE);
                onCompletion.invoke();
                // Clearing every animator listener on the view, not only this one, keeps this
                // listener from firing again on a later play.
                animationView.removeAllAnimatorListeners();
            }
        };
        animationView.addAnimatorListener(animationListener);
        animationView.playAnimation();
    }
}
