/*
 * Singleton accessor that reads the Dimensions currently provided through DimensionsLocal.
 * Composables inside AppTheme.render see the instance created there, and others get the default.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Gives access to the theme's dimensions from a composable context.
 */
public final class ThemeDimensions {
    public static final ThemeDimensions INSTANCE = new ThemeDimensions();

    private ThemeDimensions() {
    }

    public final Dimensions getDimensions(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1973480743, changed, -1, "com.dordetro.app.compose.theme.HabsTheme.<get-dimensions> (HabsTheme.kt:24)");
        }
        // consume must run during composition with the active composer. The cast holds because
        // only Dimensions values are provided or defaulted here.
        Dimensions dimensions = (Dimensions) composer.consume(DimensionsLocal.getDimensionsLocal());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return dimensions;
    }
}
