package visibility;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewVisibility {
    public static final void setVisibilityHidden(View view, boolean hidden) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A hidden view is GONE, so it also gives up its layout space.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public static final void setVisibilityAnimated(final View view, final boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Nothing to do when already fully shown, or when hiding a view that is not visible.
        if ((view.getVisibility() == View.VISIBLE && visible && view.getAlpha() == 1.0f) || (view.getVisibility() != View.VISIBLE && !visible)) {
            return;
        }
        // Cancelling drops the end action of any running fade, so an earlier call cannot set the
        // final visibility over this one.
        view.animate().cancel();
        // A gone view starts from zero alpha, so showing it fades in from nothing.
        if (view.getVisibility() == View.GONE) {
            view.setAlpha(0.0f);
        }
        // The view stays visible while it fades out as well. The end action sets the final
        // visibility.
        view.setVisibility(View.VISIBLE);
        // A hardware layer, used only while animating. The end action resets it to none.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.animate().alpha(visible ? 1.0f : 0.0f).withEndAction(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ViewVisibility.finishVisibilityAnimation(view, visible);
            }
        }).start();
    }

    private static final void finishVisibilityAnimation(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "$this_setVisibilityAnimated");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        view.animate().setListener(null);
    }
}
