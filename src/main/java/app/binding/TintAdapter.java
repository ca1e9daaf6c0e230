package app.binding;

import android.content.res.ColorStateList;
import android.view.View;

import color.Color2;

/**
 * Binding adapters that tint a view's background with a model color.
 */
public final class TintAdapter {
    private TintAdapter() {
    }

    public static void bindTint(View view, Color2 color) {
        view.setBackgroundTintList(color != null ? ColorStateList.valueOf(color.getIntValue()) : null);
    }

    public static void applyTint(View view, Color2 color) {
        bindTint(view, color);
    }
}
