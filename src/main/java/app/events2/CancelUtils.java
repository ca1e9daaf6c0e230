package app.events2;

import com.dralanor.scratch.core.event.c_2;

public abstract class CancelUtils {

    /**
     * A null subscription is ignored, so unset fields can be passed directly.
     */
    public static void cancelIfNotNull(c_2 subscription) {
        if (subscription != null) subscription.cancel();
    }
}
