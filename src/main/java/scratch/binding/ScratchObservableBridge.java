/*
 * Adapts a SCRATCHObservable to the data-binding Observable interface. Each added callback becomes
 * one subscription, and its token is stored under that callback. Every emitted value is reported
 * to the callback as a change on the sender. Removing a callback cancels its subscription and
 * forgets it.
 */
package scratch.binding;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ScratchObservableBridge implements Observable, Serializable {

    private final Observable sender;

    private final SCRATCHObservable scratchObservable;

    /**
     * Keyed by callback, so adding the same callback twice keeps a single subscription.
     */
    private Map<OnPropertyChangedCallback, SCRATCHObservable.CancellableToken> subscriptions = new ConcurrentHashMap<>();

    public ScratchObservableBridge(Observable sender, SCRATCHObservable scratchObservable) {
        this.sender = sender;
        this.scratchObservable = scratchObservable;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Skips a second subscription for a callback that is already registered.
        if (subscriptions.containsKey(callback)) {
            return;
        }

        SCRATCHObservable.CancellableToken cancellableToken = scratchObservable.subscribe(new CallbackObserver(sender, callback));
        subscriptions.put(callback, cancellableToken);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        SCRATCHObservable.CancellableToken cancellableToken = subscriptions.remove(callback);
        // Null means the callback was never added or was already removed, so there is nothing to
        // cancel.
        if (cancellableToken != null) {
            cancellableToken.cancel();
        }
    }

    // Forwards every emitted value as a generic property change of the sender.
    private static class CallbackObserver implements SCRATCHObservable.Observer2 {
        private final Observable sender;

        private final OnPropertyChangedCallback callback;

        public CallbackObserver(Observable sender, OnPropertyChangedCallback callback) {
            this.sender = sender;
            this.callback = callback;
        }

        @Override
        public void onNext(SCRATCHObservable.CancellableToken cancellableToken, Object receivedValue) {
            if (sender != null) {
                // Property id 0 names no single field. When the sender is null, the emission is
                // dropped and the callback is not called.
                callback.onPropertyChanged(sender, 0);
            }
        }
    }
}
