/*
 * Holds the static composition local for Dimensions. A read with no provider above it falls back
 * to the Dimensions built by DefaultDimensions. As a static local, changing the provided value
 * recomposes the whole provided subtree instead of tracking single readers.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * CompositionLocal to provide Dimensions data
 */
public abstract class DimensionsLocal {
    private static final ProvidableCompositionLocal dimensionsLocal = CompositionLocalKt.staticCompositionLocalOf(DefaultDimensions.INSTANCE);

    static final class DefaultDimensions extends Lambda implements Function0 {
        public static final DefaultDimensions INSTANCE = new DefaultDimensions();

        DefaultDimensions() {
            super(0);
        }

        @Override
        public final Dimensions invoke() {
            // Default factory used only when no ancestor provides a value.
            return new Dimensions();
        }
    }

    public static final ProvidableCompositionLocal getDimensionsLocal() {
        return dimensionsLocal;
    }
}
