/*
 * Fades a view out, runs an action while it is invisible, then fades it back in after a delay,
 * with both fades lasting the given duration.
 */
package app.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewAnimationKt {
    public static final void crossFadeWithAction(final View view, final long duration, final long delay, final Function0<Unit> function) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(function, "function");
        view.animate().alpha(0.0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public final void run() {
                // The end action only runs if the fade-out finishes normally, so a cancelled
                // fade-out skips both the action and the fade-in.
                ViewAnimationKt.fadeInAfterAction(function, view, duration, delay);
            }
        }).start();
    }

    private static final void fadeInAfterAction(Function0 function, View view, long duration, long delay) {
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullParameter(view, "$this_crossFadeWithAction");
        function.invoke();
        // The action runs before the fade-in starts, so content swapped in by it appears as the
        // view returns.
        view.animate().alpha(1.0f).setDuration(duration).setStartDelay(delay).withEndAction(null).start();
    }
}
