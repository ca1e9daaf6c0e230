/*
 * Static binding adapters that push single values onto views: background colour, drawables
 * resolved from Tags via the shared DrawableResolver, corner radius, click actions and hidden
 * state. Each drawable adapter writes its result even when it is null, so a missing resolver or an
 * unresolved tag clears the drawable. The compound-drawable adapters each set one side and null
 * the other three. Binding two sides on one TextView therefore keeps only the last one applied.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import action.Action;

import app.viewmodel2.Tag;

import color.Color2;

import kotlin.jvm.internal.Intrinsics;

import ui.statusbar.DimensionUtils;
import ui.statusbar.ViewExtensionsKt;

import visibility.ViewVisibility;

public final class ViewBindings2 {
    public static final ViewBindings2 INSTANCE = new ViewBindings2();

    private ViewBindings2() {
    }

    public static void bindBackgroundColor(View view, Color2 color) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(color, "color");
        view.setBackgroundColor(color.getIntValue());
    }

    /**
     * The code is passed to the resolver without a null check of its own.
     */
    public static void bindImageDrawable(ImageView view, Tag code) {
        Intrinsics.checkNotNullParameter(view, "view");
        DrawableResolver resolver = DrawableResolverHolder.getResolver();
        Drawable drawable = null;
        if (resolver != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            drawable = resolver.resolveDrawable(context, code);
        }
        view.setImageDrawable(drawable);
    }

    public static void bindBottomDrawable(TextView view, Tag code) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable top;
        {
            DrawableResolver resolver = DrawableResolverHolder.getResolver();
            if (resolver != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                top = resolver.resolveDrawable(context, code);
            } else {
                top = null;
            }
        }
        // The drawable goes into the bottom slot only; start, top and end are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, top);
    }

    public static void bindElevation(View view, float value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Applies the value as a corner radius in pixels, with no conversion.
        ViewExtensionsKt.setCornerRadius(view, value);
    }

    public static void bindElevationDp(View view, float value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Converts the dp value to pixels with DimensionUtils.dpToPx before applying it as a
        // corner radius.
        ViewExtensionsKt.setCornerRadius(view, DimensionUtils.dpToPx(value));
    }

    public static void bindStartDrawable(TextView view, Tag code) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable start;
        {
            DrawableResolver resolver = DrawableResolverHolder.getResolver();
            if (resolver != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                start = resolver.resolveDrawable(context, code);
            } else {
                start = null;
            }
        }
        view.setCompoundDrawablesWithIntrinsicBounds(start, null, null, null);
    }

    public static void bindEndDrawable(TextView view, Tag code) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable end;
        {
            DrawableResolver resolver = DrawableResolverHolder.getResolver();
            if (resolver != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                end = resolver.resolveDrawable(context, code);
            } else {
                end = null;
            }
        }
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
    }

    public static void bindClick(View view, final Action action) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null action removes the listener and marks the view non-clickable, so an action from
        // an earlier bind cannot fire. Setting a non-null listener makes the view clickable again.
        if (action != null) {
            view.setOnClickListener(it -> invokeClick(action, it));
        } else {
            view.setOnClickListener((View.OnClickListener) null);
            view.setClickable(false);
        }
    }

    private static final void invokeClick(Action action, View it) {
        action.run();
    }

    public static void bindVisibility(View view, boolean value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the same helper that VisibilityBinder applies to a model's isHidden flag.
        ViewVisibility.setVisibilityHidden(view, value);
    }
}
