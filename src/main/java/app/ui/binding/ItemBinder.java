/*
 * Binds a ButtonViewModel onto a TextView: enabled and hidden state, title text, selection, a
 * click listener that runs the tap action, and a background resolved through the shared
 * DrawableResolver. Unlike ImageItemBinder, it never reads the model's image resource.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import action.Action;

import app.indicator.ButtonViewModel;
import app.viewmodel2.Tag;

import kotlin.jvm.internal.Intrinsics;

public class ItemBinder implements ViewStateBinder {
    private final void invokeClick(ButtonViewModel viewModel, View it) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Action tap = viewModel.getTap();
        if (tap != null) {
            tap.run();
        }

    }

    public void bind(TextView view, final ButtonViewModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Visibility and enabled state are applied before the text, so a hidden model still gets
        // its title set.
        ViewStateBinder.DefaultImpls.bindEnabled(this, view, viewModel);
        view.setText(viewModel.getTitle());
        Boolean selected = viewModel.isSelected();
        Intrinsics.checkNotNullExpressionValue(selected, "viewModel.isSelected");
        view.setSelected(selected);
        view.setOnClickListener((it) -> {
            this.invokeClick(viewModel, it);
        });
        // A null tag leaves the existing background. A tag with no registered resolver, or one
        // that resolves to nothing, clears it.
        Tag img = viewModel.getBackgroundImageResource();
        if (img != null) {
            DrawableResolver resolver = DrawableResolverHolder.getResolver();
            TextView textView = view;
            Drawable background;
            if (resolver != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                background = resolver.resolveDrawable(context, img);
            } else {
                background = null;
            }

            textView.setBackground(background);
        }


    }
}
