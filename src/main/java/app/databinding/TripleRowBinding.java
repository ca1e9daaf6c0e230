/*
 * View binding for a LinearLayout holding three required child views, which bind finds by id and
 * exposes as fields; getRoot returns the layout itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class TripleRowBinding implements ViewBinding {

    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Private, so instances come only from bind.
     */
    private TripleRowBinding(@NonNull LinearLayout rootLayout, @NonNull View one, @NonNull View two, @NonNull View three) {
        this.rootLayout = rootLayout;
        this.firstView = one;
        this.secondView = two;
        this.thirdView = three;
    }

    @NonNull
    public static TripleRowBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view in the exception message.
        int id = ViewIds.firstView;
        View viewOne = ViewBindings.findChildViewById(rootView, id);
        if (viewOne != null) {
            id = ViewIds.secondView;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo != null) {
                id = ViewIds.thirdView;
                View viewThree = ViewBindings.findChildViewById(rootView, id);
                if (viewThree != null) {
                    // rootView must be a LinearLayout; otherwise the cast throws
                    // ClassCastException.
                    return new TripleRowBinding((LinearLayout) rootView, viewOne, viewTwo, viewThree);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
