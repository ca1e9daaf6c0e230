package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of a child layout that a data binding includes without binding it
 * (ActionButtonBinding3 and GameFragmentBinding, slot 13): it binds no model and only holds the
 * included root.
 */
public final class ChildBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ChildBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildBinding bind(@NonNull View rootView) {
        return new ChildBinding(rootView);
    }
}
