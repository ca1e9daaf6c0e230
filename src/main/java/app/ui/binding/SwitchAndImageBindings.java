/*
 * Static entry points that build a fresh binder per call and delegate to it. bindImage returns
 * early on a null model and leaves the view as it was. bindSwitch instead rejects a null model
 * with the Kotlin null check.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.Switch;

import app.indicator.ButtonViewModel;
import app.toggle.ToggleModel;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchAndImageBindings {
    public static final SwitchAndImageBindings INSTANCE = new SwitchAndImageBindings();

    private SwitchAndImageBindings() {
    }

    public static void bindImage(ImageView view, ButtonViewModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (viewModel == null) {
            return;
        } else {
            (new ImageItemBinder()).bind(view, viewModel);
        }
    }

    public static void bindSwitch(Switch view, ToggleModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        (new SwitchBinder()).bind(view, viewModel);
    }
}
