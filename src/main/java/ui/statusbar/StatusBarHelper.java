/*
 * Sets the window's system UI flags so content lays out behind the status bar, and adds the light
 * status bar flag, which gives dark icons, when dark is true.
 */
package ui.statusbar;

import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatusBarHelper {
    public static final void applyStatusBarStyle(Window window, boolean dark) {
        Intrinsics.checkNotNullParameter(window, "$this$updateStatusBar");
        int flags = dark ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
        // setSystemUiVisibility replaces the whole flag set, so any other flag on the decor view
        // is cleared; the call is skipped when the flags already match.
        if (decorView.getSystemUiVisibility() != flags) {
            View decorView2 = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView2, "decorView");
            decorView2.setSystemUiVisibility(flags);
        }
    }
}
