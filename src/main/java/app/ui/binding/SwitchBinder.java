/*
 * Two-way binding between a ToggleModel and a Switch. Enabled and hidden state and the checked
 * value flow from model to view, and user toggles are written back through setIsOn.
 */
package app.ui.binding;

import android.widget.CompoundButton;
import android.widget.Switch;

import app.toggle.ToggleModel;

import kotlin.jvm.internal.Intrinsics;

public class SwitchBinder implements ViewStateBinder {
    private final void invokeCheckChanged(ToggleModel viewModel, CompoundButton button, boolean it) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        viewModel.setIsOn(it);
    }

    public void bind(Switch view, final ToggleModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ViewStateBinder.DefaultImpls.bindEnabled(this, view, viewModel);
        // The old listener is detached before setChecked, so applying the model's own value does
        // not call setIsOn. The new listener is attached only after the view matches the model.
        view.setOnCheckedChangeListener(null);
        Boolean isOn = viewModel.getIsOn();
        // A null isOn throws here instead of defaulting to unchecked.
        Intrinsics.checkNotNullExpressionValue(isOn, "it");
        view.setChecked(isOn);
        view.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean it) {
                SwitchBinder.this.invokeCheckChanged(viewModel, compoundButton, it);
            }
        }));
    }
}
