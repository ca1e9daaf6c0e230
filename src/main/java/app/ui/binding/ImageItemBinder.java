/*
 * Binds a ButtonViewModel onto an ImageView: enabled and hidden state, selection, a click listener
 * that runs the model's tap action, and background and image drawables resolved through the shared
 * DrawableResolver. Each drawable is touched only when the model supplies a tag, so a null tag
 * leaves whatever the view already shows. A tag with no registered resolver, or one that resolves
 * to nothing, clears that drawable.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import action.Action;

import app.indicator.ButtonViewModel;
import app.viewmodel2.Tag;

import kotlin.jvm.internal.Intrinsics;

public class ImageItemBinder implements ViewStateBinder {
    /**
     * A model with no tap action makes the click a no-op rather than an error.
     */
    private final void invokeClick(ButtonViewModel viewModel, View it) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Action tap = viewModel.getTap();
        if (tap != null) {
            tap.run();
        }

    }

    public void bind(ImageView view, final ButtonViewModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ViewStateBinder.DefaultImpls.bindEnabled(this, view, viewModel);
        Boolean selected = viewModel.isSelected();
        Intrinsics.checkNotNullExpressionValue(selected, "viewModel.isSelected");
        view.setSelected(selected);
        // The lambda captures the viewModel of this call, so rebinding a reused view replaces the
        // listener with one for the new model.
        view.setOnClickListener((it) -> {
            this.invokeClick(viewModel, it);
        });
        Tag backgroundImageResource = viewModel.getBackgroundImageResource();

        // A null tag keeps the existing background; a non-null tag always writes, possibly null.
        if(backgroundImageResource != null) {
            DrawableResolver resolver = DrawableResolverHolder.getResolver();
            Drawable background;
            if (resolver != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                background = resolver.resolveDrawable(context, backgroundImageResource);
            } else {
                background = null;
            }
            view.setBackground(background);
        }

        Drawable src = null;
        Tag imageResource = viewModel.getImageResource();

        // Same rule as the background: no tag leaves the current image, while an unresolved tag
        // clears it.
        if (imageResource != null) {
            DrawableResolver resolver = DrawableResolverHolder.getResolver();
            if (resolver != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                src = resolver.resolveDrawable(context, imageResource);
            } else {
                src = null;
            }
            view.setImageDrawable(src);
        }
    }
}
