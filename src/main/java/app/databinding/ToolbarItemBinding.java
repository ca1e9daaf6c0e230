/*
 * Binds a toolbar item layout without any observers. bind looks up five required child views by id
 * under a ConstraintLayout root and returns a holder for them, and getRoot returns that root. The
 * lookups run in a fixed order inside a labeled block. The first view not found breaks out of the
 * block with id still holding that view's id, which is turned into a resource name for the
 * exception message.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;

public final class ToolbarItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View topView;
    @NonNull
    public final View middleView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View overlayView;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present.
     */
    private ToolbarItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView,
                               @NonNull View topView, @NonNull View middleView, @NonNull View bottomView,
                               @NonNull View overlayView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, already cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static ToolbarItemBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips the return and falls to the throw. id is reassigned before each
        // lookup, so it always names the view that failed; for example, if top is absent, id
        // equals Ids.top when control reaches the throw.
        missingId: {
            id = Ids.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = Ids.top;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = Ids.middle;
            View middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
                break missingId;
            }

            id = Ids.bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = Ids.overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when all five
            // children were found.
            return new ToolbarItemBinding((ConstraintLayout) rootView, dividerView, topView,
                    middleView, bottomView, overlayView);
        }
        // getResourceName turns the numeric id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
