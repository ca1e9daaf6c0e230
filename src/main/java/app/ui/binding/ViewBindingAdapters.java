/*
 * Static binding adapters that write view-model values straight onto plain views: background
 * colour, image, elevation, click action and visibility; none keeps state between calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import action.Action;

import app.viewmodel2.Tag;

import color.Color2;

/** Binding adapters for plain views. */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /**
     * A null colour leaves the current background unchanged.
     */
    public static void bindBackgroundColor(View view, Color2 color) {
        if (color != null) {
            view.setBackgroundColor(color.getIntValue());
        }
    }

    public static void bindImageDrawable(ImageView view, Tag code) {
        ViewBindings2.bindImageDrawable(view, code);
    }

    public static void bindElevation(View view, float value) {
        view.setElevation(value);
    }

    /**
     * Treats value as dp and multiplies it by the screen density, so 4 at density 2.75 gives 11
     * pixels.
     */
    public static void bindElevationDp(View view, float value) {
        view.setElevation(value * view.getResources().getDisplayMetrics().density);
    }

    public static void bindClick(View view, Action action) {
        // setOnClickListener also makes the view clickable, so the next line is needed to turn
        // that off again for a null action.
        view.setOnClickListener(action != null ? v -> action.run() : null);
        view.setClickable(action != null);
    }

    public static void bindVisibility(View view, boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
