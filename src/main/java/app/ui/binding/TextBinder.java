/*
 * Binds a TextModel to a TextView: hidden state, text and optional text colour.
 */
package app.ui.binding;

import android.widget.TextView;

import app.model.state.TextModel;

import color.Color2;

import kotlin.jvm.internal.Intrinsics;

public class TextBinder implements VisibilityBinder {
    public void bind(TextView view, TextModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        VisibilityBinder.DefaultImpls.bindVisibility(this, view, viewModel);
        view.setText(viewModel.getText());
        Color2 color = viewModel.getTextColor();
        // A null colour leaves the view's current text colour in place rather than resetting it.
        if (color != null) {
            view.setTextColor(color.getIntValue());
        }
    }
}
