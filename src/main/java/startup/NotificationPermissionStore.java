package startup;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.StatefulObservable;

import consent.ConsentState;
import consent.ConsentStore;

/**
 * Publishes whether the app may post notifications; reset reads the system setting again.
 */
class NotificationPermissionStore implements ConsentStore {
    private final Context context;
    private final StatefulObservable<ConsentState> state = new StatefulObservable<>(true, ConsentState.NOT_DETERMINED);

    NotificationPermissionStore(Context context) {
        this.context = context;
        reset();
    }

    @Override
    public void reset() {
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        state.notifyEventIfChanged(enabled ? ConsentState.ACCEPTED : ConsentState.DENIED);
    }

    @Override
    public SCRATCHObservable<ConsentState> getObservable() {
        return state;
    }
}
