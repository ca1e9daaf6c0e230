package loading;

import android.content.res.ColorStateList;

import com.dordetro.app.common.view.LoadingButton;

/**
 * Binding adapters that color a LoadingButton: its background and its content (label and spinner).
 */
public final class LoadingButtonBindingAdapters {
    private LoadingButtonBindingAdapters() {
    }

    public static void bindButtonColor(LoadingButton button, int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void bindContentColor(LoadingButton button, int color) {
        button.setTextColor(color);
    }
}
