/*
 * Static helpers that set a LoadingButton's text colour or disabled background colour, each first
 * checking the button with Kotlin's checkNotNullParameter, which reports a null under the name
 * "view".
 */
package app.ui.button;

import com.dordetro.app.common.view.LoadingButton;

import kotlin.jvm.internal.Intrinsics;

public abstract class ButtonColors2 {

    public static final void setTextColor(LoadingButton loadingButton, int color) {
        Intrinsics.checkNotNullParameter(loadingButton, "view");
        loadingButton.setTextColor(color);
    }

    public static final void setDisabledBackground(LoadingButton loadingButton, int color) {
        Intrinsics.checkNotNullParameter(loadingButton, "view");
        loadingButton.setDisabledBackgroundColor(color);
    }
}
