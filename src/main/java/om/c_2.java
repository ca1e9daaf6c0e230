package om;

import android.content.Context;

/** Reads resource values for a context. */
public final class c_2 {
    private c_2() {
    }

    /** The bool resource {@code resId} of the context's resources. */
    public static boolean b(Context context, int resId) {
        return context.getResources().getBoolean(resId);
    }
}
