/*
 * Wraps an already inflated LinearLayout as a ViewBinding that exposes only its root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    private LinearItemBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates nothing. A null view throws NullPointerException with message rootView, and a view
     * that is not a LinearLayout fails the cast.
     */
    public static LinearItemBinding inflate(View view) {
        if (view != null) {
            return new LinearItemBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
