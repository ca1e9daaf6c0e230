/*
 * Formats a count of seconds as minutes:seconds text.
 */
package dw;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DurationFormatter {
    public static final DurationFormatter INSTANCE = new DurationFormatter();

    private DurationFormatter() {
    }

    public static final String formatDuration(float seconds) {
        float secondsPerMinute = 60;
        // Both parts truncate toward zero. For example, 125.7 gives 2 and 5, printed as 2:05.
        // Minutes are unpadded, so 600 gives 10:00.
        String text = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (seconds / secondsPerMinute)), Integer.valueOf((int) (seconds % secondsPerMinute))}, 2));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        return text;
    }
}
