/*
 * Static binding adapters that each forward to the same-named method of ViewBindingAdapters, so
 * behaviour changes belong there; unlike that class, no image adapter is offered here.
 */
package app.ui.binding;

import android.view.View;

import action.Action;

import color.Color2;

/** Binding adapters for plain views: the same adapters as ViewBindingAdapters, under the name some bindings use. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void bindBackgroundColor(View view, Color2 color) {
        ViewBindingAdapters.bindBackgroundColor(view, color);
    }

    public static void bindElevation(View view, float value) {
        ViewBindingAdapters.bindElevation(view, value);
    }

    /**
     * Value is in dp and is converted to pixels by the target method.
     */
    public static void bindElevationDp(View view, float value) {
        ViewBindingAdapters.bindElevationDp(view, value);
    }

    public static void bindClick(View view, Action action) {
        ViewBindingAdapters.bindClick(view, action);
    }

    public static void bindVisibility(View view, boolean value) {
        ViewBindingAdapters.bindVisibility(view, value);
    }
}
