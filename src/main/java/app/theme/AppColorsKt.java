/*
 * Extension-style getters on Color.Companion that return fixed theme colours as packed Compose
 * colour values. Each call builds the value from a constant long, and a null receiver throws
 * NullPointerException.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppColorsKt {
    public static final long getPrimaryColor(Color.Companion companion) {
        // The receiver is used only for the null check. It scopes the call so it reads as a member
        // of Color.Companion.
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return ColorKt.Color(4278336129L);
    }

    public static final long getSecondaryColor(Color.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return ColorKt.Color(4291559485L);
    }

    public static final long getAccentColor(Color.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return ColorKt.Color(4282729797L);
    }

    public static final long getBackgroundColor(Color.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return ColorKt.Color(4292401626L);
    }

    public static final long getSurfaceColor(Color.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return ColorKt.Color(4285624435L);
    }
}
