/*
 * Base binding contract whose default implementation maps a model's hidden flag onto a view
 * through ViewVisibility.
 */
package app.ui.binding;

import android.view.View;

import bindable.BindableModel;

import kotlin.jvm.internal.Intrinsics;

import visibility.ViewVisibility;

public interface VisibilityBinder {

    public abstract class DefaultImpls {


        public static void bindVisibility(VisibilityBinder $this, View view, BindableModel viewModel) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            Boolean hidden = viewModel.isHidden();
            // A null isHidden throws here instead of defaulting to visible.
            Intrinsics.checkNotNullExpressionValue(hidden, "viewModel.isHidden");
            ViewVisibility.setVisibilityHidden(view, hidden);
        }
    }
}
