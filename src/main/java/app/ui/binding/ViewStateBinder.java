/*
 * Extends visibility binding with enabled state. bindEnabled applies the model's hidden flag
 * first, then its enabled flag. Every binder here calls it before setting its own fields.
 */
package app.ui.binding;

import android.view.View;

import focus.Focusable;

import kotlin.jvm.internal.Intrinsics;

public interface ViewStateBinder extends VisibilityBinder {
    public abstract class DefaultImpls {

        public static void bindEnabled(ViewStateBinder $this, View view, Focusable viewModel) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            VisibilityBinder.DefaultImpls.bindVisibility($this, view, viewModel);
            Boolean enabled = viewModel.isEnabled();
            // A null isEnabled throws here instead of defaulting to enabled.
            Intrinsics.checkNotNullExpressionValue(enabled, "viewModel.isEnabled");
            view.setEnabled(enabled);
        }
    }
}
