package om;

import android.content.Context;

/** Reads resource values for a context. */
public final class ResourceValues {
    private ResourceValues() {
    }

    /** The bool resource {@code resId} of the context's resources. */
    public static boolean getBoolean(Context context, int resId) {
        return context.getResources().getBoolean(resId);
    }
}
