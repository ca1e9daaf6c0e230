package visibility;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewVisibility {
    public static final void setVisibilityHidden(View view, boolean hidden) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 8 is View.GONE, so a hidden view also gives up its layout space. 0 is View.VISIBLE.
        view.setVisibility(hidden ? 8 : 0);
    }

    public static final void setVisibilityAnimated(final View view, final boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Nothing to do when already fully shown, or when hiding a view that is not visible.
        if ((view.getVisibility() == 0 && visible && view.getAlpha() == 1.0f) || (view.getVisibility() != 0 && !visible)) {
            return;
        }
        // Cancelling drops the end action of any running fade, so an earlier call cannot set the
        // final visibility over this one.
        view.animate().cancel();
        // A gone view starts from zero alpha, so showing it fades in from nothing.
        if (view.getVisibility() == 8) {
            view.setAlpha(0.0f);
        }
        // The view stays visible while it fades out as well. The end action sets the final
        // visibility.
        view.setVisibility(0);
        // 2 is a hardware layer, used only while animating. The end action resets it to 0, which
        // is none.
        view.setLayerType(2, null);
        view.animate().alpha(visible ? 1.0f : 0.0f).withEndAction(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ViewVisibility.finishVisibilityAnimation(view, visible);
            }
        }).start();
    }

    private static final void finishVisibilityAnimation(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "$this_setVisibilityAnimated");
        view.setVisibility(visible ? 0 : 8);
        view.setLayerType(0, null);
        view.animate().setListener(null);
    }
}
