package app.ui.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a view to a rounded rectangle of the given corner radius. */
public final class ViewOutlineProviderUtil {
    private ViewOutlineProviderUtil() {
    }

    public static void roundedRectOutline(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
